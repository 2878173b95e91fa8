// Stand-in for the game's sound categories: field_15251 hostile, field_15254 neutral (friendly mobs).
package net.minecraft;

public enum class_3419 {
    field_15251,
    field_15254
}
