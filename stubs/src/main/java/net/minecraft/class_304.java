// Stand-in for the game's key binding: bound to a key code (GLFW_KEY_UNKNOWN when unbound), it
// counts the presses of that key and hands them out one at a time.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_304 {
    public final String translationKey;
    public final String category;
    public int keyCode;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
        this.category = category;
    }

    public void press(int key) {
        if (key == keyCode && key != GLFW.GLFW_KEY_UNKNOWN) {
            timesPressed++;
        }
    }

    // was pressed: true once for each press, taking that press
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
