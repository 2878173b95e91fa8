/*
 * Mod entry point that, on initialization, builds the shared config (which reads or creates its
 * file) and registers three key bindings through Fabric's KeyBindingHelper, storing them in static
 * fields. The client tick handler reads these statics and the config, so onInitialize must have
 * run first or they are still null.
 */
package com.pritaren.togglemobmute;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToggleMobMute implements ModInitializer {

	public static ToggleMobMuteConfig config;

	public static final String MOD_ID = "toggle-mob-mute";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_304 hostileKey;
	public static class_304 friendlyKey;
	public static class_304 bothKey;

	@Override
	public void onInitialize() {
		LOGGER.info("Enjoy Toggle Mob Mute!");

		config = new ToggleMobMuteConfig();

		// The hostile and friendly bindings start unbound (GLFW_KEY_UNKNOWN); only the combined
		// binding gets a default key, M.
		hostileKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.toggle-mob-mute.hostile-key",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_UNKNOWN,
				"key.toggle-mob-mute.category"
		));

		friendlyKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.toggle-mob-mute.friendly-key",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_UNKNOWN,
				"key.toggle-mob-mute.category"
		));

		bothKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.toggle-mob-mute.both-key",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_M,
				"key.toggle-mob-mute.category"
		));
	}

	public static void log(String log) {
		LOGGER.info(log);
	}
}
