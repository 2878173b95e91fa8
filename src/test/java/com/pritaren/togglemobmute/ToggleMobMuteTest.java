package com.pritaren.togglemobmute;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.lwjgl.glfw.GLFW;
import standin.Launcher;

/** Runs the mod as the launcher joins it: entrypoints from fabric.mod.json, key presses, client ticks. */
class ToggleMobMuteTest {
    /**
     * Each test gets a fresh directory, and newGame points the config folder into it.
     */
    @TempDir
    Path game;

    @BeforeEach
    void newGame() {
        System.setProperty("game.dir", game.toString());
        // The registry and the listener list are static and outlive a test, so without clearing
        // them each start would add another set of bindings and tick handlers.
        KeyBindingHelper.BINDINGS.clear();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        for (class_3419 category : class_3419.values()) {
            // The client is a single instance, so a level set by one test would otherwise leak
            // into the next.
            class_310.method_1551().field_1690.method_45578(category).method_41748(1.0);
        }
    }

    static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("ToggleMobMute.txt");
    }

    static List<String> start(String... configLines) throws Exception {
        // With no lines, no file is written, which tests the mod creating its own default config.
        if (configLines.length > 0) {
            Files.write(configFile(), List.of(configLines));
        }
        Launcher.run("main");
        Launcher.run("client");
        return Files.readAllLines(configFile());
    }

    @Test
    void startRegistersKeysAndWritesDefaultConfig() throws Exception {
        List<String> config = start();
        // Bindings are registered in this order, and only the both-key has a default key, M.
        assertEquals(List.of("key.toggle-mob-mute.hostile-key", "key.toggle-mob-mute.friendly-key", "key.toggle-mob-mute.both-key"),
                KeyBindingHelper.BINDINGS.stream().map(binding -> binding.translationKey).toList());
        assertEquals(List.of(GLFW.GLFW_KEY_UNKNOWN, GLFW.GLFW_KEY_UNKNOWN, GLFW.GLFW_KEY_M),
                KeyBindingHelper.BINDINGS.stream().map(binding -> binding.keyCode).toList());
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            assertEquals("key.toggle-mob-mute.category", binding.category);
        }
        assertTrue(config.containsAll(List.of("Mute-Level=0.0", "Friendly-Level=100.0", "Hostile-Level=100.0")), config.toString());
    }

    @Test
    void configReadsPercentagesAndTheLaterRepeatedKey() throws Exception {
        // Values are percentages: 5 gives 0.05 and 37.5 gives 0.38, rounded to two places. The
        // blank and prose lines are skipped, and the later Friendly-Level (40) wins.
        start("Mute-Level=5", "", "A prose line.", "Hostile-Level=37.5", "Friendly-Level=20", "Friendly-Level=40");
        assertEquals(0.05, ToggleMobMute.config.muteLevel);
        assertEquals(0.38, ToggleMobMute.config.hostileLevel);
        assertEquals(0.4, ToggleMobMute.config.friendlyLevel);
    }

    @Test
    void configWithoutValueIsRewrittenKeepingKeysReadBefore() throws Exception {
        // Hostile-Level was read before the empty Mute-Level and keeps 40. Mute and Friendly, not
        // yet read, fall back to their defaults.
        List<String> config = start("Hostile-Level=40", "Mute-Level=", "Friendly-Level=30");
        assertTrue(config.containsAll(List.of("Mute-Level=0.0", "Friendly-Level=100.0", "Hostile-Level=40.0")), config.toString());
    }

    @ParameterizedTest
    @CsvSource({"hostile, H, 'hostile 0.0, friendly 1.0', Hostile-Level=55", "friendly, F, 'hostile 1.0, friendly 0.0', Friendly-Level=55"})
    void keyTogglesItsCategory(String category, String key, String muted, String saved) throws Exception {
        start();
        Launcher.handle("bind key.toggle-mob-mute." + category + "-key " + key);
        String before = Launcher.handle("slider " + category + " 0.55");
        assertEquals(muted, Launcher.handle(key));
        assertTrue(Files.readString(configFile()).contains(saved));
        assertEquals(before, Launcher.handle(key));
    }

    @Test
    void allMobsKeyMutesBothUnlessBothAreMuted() throws Exception {
        start();
        Launcher.handle("slider hostile 0.8");
        Launcher.handle("slider friendly 0.5");
        assertEquals("hostile 0.0, friendly 0.0", Launcher.handle("M"));
        assertTrue(Files.readAllLines(configFile()).containsAll(List.of("Hostile-Level=80.0", "Friendly-Level=50.0")));
        assertEquals("hostile 0.8, friendly 0.5", Launcher.handle("M"));

        Launcher.handle("bind key.toggle-mob-mute.hostile-key H");
        // With only hostile muted, M still mutes both. It then restores friendly's new 0.3 and
        // hostile's earlier 0.8.
        assertEquals("hostile 0.0, friendly 0.5", Launcher.handle("H"));
        Launcher.handle("slider friendly 0.3");
        assertEquals("hostile 0.0, friendly 0.0", Launcher.handle("M"));
        assertEquals("hostile 0.8, friendly 0.3", Launcher.handle("M"));
    }

    @Test
    void dataGenerationEntrypointRuns() {
        assertDoesNotThrow(() -> Launcher.run("fabric-datagen"));
    }

    @Test
    void mutedMeansAtTheMuteLevelAfterRounding() throws Exception {
        start();
        Launcher.handle("bind key.toggle-mob-mute.hostile-key H");
        Launcher.handle("slider hostile 0.7");
        Launcher.handle("H");
        // 0.004 rounds to 0.0, the mute level, so it counts as muted, and H restores 0.7.
        Launcher.handle("slider hostile 0.004");
        assertEquals("hostile 0.7, friendly 1.0", Launcher.handle("H"));

        // The temp directory stays the same, but start overwrites the config with only
        // Mute-Level=5.
        newGame();
        start("Mute-Level=5");
        Launcher.handle("bind key.toggle-mob-mute.hostile-key H");
        assertEquals("hostile 0.05, friendly 1.0", Launcher.handle("H"));
        // 0.05 equals the mute level, so the second press unmutes to the default 100 percent.
        assertEquals("hostile 1.0, friendly 1.0", Launcher.handle("H"));
    }
}
