/*
 * Mixin targeting class_1548 that declares no injections, so it changes nothing.
 */
package com.pritaren.togglemobmute.mixin;

import net.minecraft.class_1548;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1548.class)
public class ToggleMobMuteMixin {
}
