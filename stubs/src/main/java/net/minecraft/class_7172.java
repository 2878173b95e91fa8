// Stand-in for the game's option slider; method_41748 sets its value.
package net.minecraft;

public class class_7172<T> {
    T value;

    public class_7172(T value) {
        this.value = value;
    }

    public void method_41748(T value) {
        this.value = value;
    }
}
