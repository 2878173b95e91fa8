// Stand-in for the game class that the mod's mixin targets; empty.
package net.minecraft;

public class class_1548 {
}
