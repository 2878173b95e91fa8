// Stand-in for the game's options: one sound slider per category, starting at 1.0.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_315 {
    private final Map<class_3419, class_7172<Double>> soundSliders = new EnumMap<>(class_3419.class);

    // the slider of a sound category
    public class_7172<Double> method_45578(class_3419 category) {
        return soundSliders.computeIfAbsent(category, c -> new class_7172<>(1.0));
    }

    // the current level of a sound category
    public double method_1630(class_3419 category) {
        return method_45578(category).value;
    }
}
