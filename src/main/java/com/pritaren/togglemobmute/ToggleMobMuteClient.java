package com.pritaren.togglemobmute;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_3419;

/**
 * Each key toggles a mob category between the config mute level and the level saved the last time
 * it was muted.
 */
public class ToggleMobMuteClient implements ClientModInitializer {
    class_310 client = class_310.method_1551();

    @Override
    public void onInitializeClient() {

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (ToggleMobMute.hostileKey.method_1436()) {
                HostileKeyPressed();
            }
            if (ToggleMobMute.friendlyKey.method_1436()) {
                FriendlyKeyPressed();
            }
            if (ToggleMobMute.bothKey.method_1436()) {
                BothKeyPressed();
            }
        });
    }

    private void HostileKeyPressed() {
        // The volume is rounded to two decimals because muteLevel is stored that way. For example,
        // 0.004 rounds to 0.0 and counts as muted at the default.
        if (Math.round(client.field_1690.method_1630(class_3419.field_15251) * 100.0) / 100.0 == ToggleMobMute.config.muteLevel) { // if hostile sounds are already muted
            client.field_1690.method_45578(class_3419.field_15251).method_41748(ToggleMobMute.config.hostileLevel); // unmute hostile sounds
        } else { // if hostile sounds aren't muted
            // Saving must come before muting, or the saved level would become the mute level
            // itself.
            ToggleMobMute.config.saveHostileLevel(client.field_1690.method_1630(class_3419.field_15251)); // save current hostile sound level
            client.field_1690.method_45578(class_3419.field_15251).method_41748(ToggleMobMute.config.muteLevel); // mute hostile sounds
        }
    }

    private void FriendlyKeyPressed() {
        if (Math.round(client.field_1690.method_1630(class_3419.field_15254) * 100.0) / 100.0 == ToggleMobMute.config.muteLevel) { // if friendly sounds are already muted
            client.field_1690.method_45578(class_3419.field_15254).method_41748(ToggleMobMute.config.friendlyLevel); // unmute friendly sounds
        } else { // if friendly sounds aren't muted
            ToggleMobMute.config.saveFriendlyLevel(client.field_1690.method_1630(class_3419.field_15254)); // save current friendly sound level
            client.field_1690.method_45578(class_3419.field_15254).method_41748(ToggleMobMute.config.muteLevel); // mute friendly sounds
        }
    }

    private void BothKeyPressed() {
        // Restores only when both categories are muted. If only one is, both get muted, and
        // saveMobLevels keeps the earlier saved level of the one already muted.
        if (Math.round(client.field_1690.method_1630(class_3419.field_15251) * 100.0) / 100.0 == ToggleMobMute.config.muteLevel && // if hostile mobs are muted
                Math.round(client.field_1690.method_1630(class_3419.field_15254) * 100.0) / 100.0 == ToggleMobMute.config.muteLevel) { // and friendly sounds are already muted
            client.field_1690.method_45578(class_3419.field_15251).method_41748(ToggleMobMute.config.hostileLevel); // unmute hostile sounds
            client.field_1690.method_45578(class_3419.field_15254).method_41748(ToggleMobMute.config.friendlyLevel); // and unmute friendly sounds
        } else { // if hostile/passive sounds are not already muted
            ToggleMobMute.config.saveMobLevels(client.field_1690.method_1630(class_3419.field_15251), client.field_1690.method_1630(class_3419.field_15254)); // save current hostile and passive sound level
            client.field_1690.method_45578(class_3419.field_15251).method_41748(ToggleMobMute.config.muteLevel); // mute hostile sounds
            client.field_1690.method_45578(class_3419.field_15254).method_41748(ToggleMobMute.config.muteLevel); // mute friendly sounds
        }
    }
}
