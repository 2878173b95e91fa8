// Stand-in for the game's input utility; class_307 is the key type, field_1668 the keyboard.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
