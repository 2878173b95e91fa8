// Stand-in for the game with Fabric Loader, doing the host's part: runs the entrypoints that
// fabric.mod.json names, lists the key bindings, then takes one line a tick from standard input
// (a letter or digit presses that key, "bind TRANSLATION_KEY KEY" rebinds,
// "slider hostile|friendly LEVEL" sets a sound slider). Started with "datagen", it runs the
// data generation entrypoints instead.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3419;
import org.lwjgl.glfw.GLFW;

public class Launcher {
    static final JsonObject MOD = read("fabric.mod.json");

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("datagen")) {
            run("fabric-datagen");
            return;
        }
        run("main");
        run("client");
        JsonObject lang = read("assets/" + MOD.get("id").getAsString() + "/lang/en_us.json");
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            System.out.println(lang.get(binding.translationKey).getAsString() + " [" + lang.get(binding.category).getAsString() + "]: "
                    + (binding.keyCode == GLFW.GLFW_KEY_UNKNOWN ? "not bound" : String.valueOf((char) binding.keyCode)));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println(handle(line));
        }
    }

    /** Creates and runs each entrypoint of that kind that fabric.mod.json names. */
    public static void run(String kind) throws ReflectiveOperationException {
        for (JsonElement name : MOD.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
            switch (kind) {
                case "main" -> ((ModInitializer) entrypoint).onInitialize();
                case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                default -> ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
            }
        }
    }

    /** Takes one input line, runs one client tick and gives the hostile and friendly levels. */
    public static String handle(String line) {
        String[] words = line.trim().split("\\s+");
        class_310 client = class_310.method_1551();
        class_315 options = client.field_1690;
        if (words[0].equals("bind") && words.length == 3) {
            for (class_304 binding : KeyBindingHelper.BINDINGS) {
                if (binding.translationKey.equals(words[1])) {
                    binding.keyCode = Character.toUpperCase(words[2].charAt(0));
                }
            }
        } else if (words[0].equals("slider") && words.length == 3) {
            options.method_45578(words[1].equals("hostile") ? class_3419.field_15251 : class_3419.field_15254)
                    .method_41748(Double.parseDouble(words[2]));
        } else if (words[0].length() == 1 && Character.isLetterOrDigit(words[0].charAt(0))) {
            for (class_304 binding : KeyBindingHelper.BINDINGS) {
                binding.press(Character.toUpperCase(words[0].charAt(0)));
            }
        }
        ClientTickEvents.END_CLIENT_TICK.fire(client);
        return "hostile " + options.method_1630(class_3419.field_15251) + ", friendly " + options.method_1630(class_3419.field_15254);
    }

    static JsonObject read(String resource) {
        try (Reader reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }
}
