/*
 * Holds the mute level and the last unmuted hostile and friendly volumes as fractions, and keeps
 * them as percentages in a text file in the Fabric config directory. The constructor loads the
 * file once, creating it when absent and resetting it when a line fails to parse. The client's
 * toggle handlers call the save methods before muting, and each save updates the fields and
 * rewrites the whole file.
 */
package com.pritaren.togglemobmute;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;

import net.fabricmc.loader.api.FabricLoader;

public class ToggleMobMuteConfig {
    /**
     * Fractions of full volume in memory, e.g. 0.25; these defaults stay when the file is missing,
     * unreadable, or lacks a key.
     */
    public double muteLevel = 0.0;
    public double friendlyLevel = 1.0;
    public double hostileLevel = 1.0;
    public File configFile;
    
    public ToggleMobMuteConfig() {
        Path configDir = FabricLoader.getInstance().getConfigDir();
        configFile = new File(configDir+"", "ToggleMobMute.txt");

        // A missing file is created from the default field values, which then stay in use.
        if (!configFile.exists()) {
            saveConfig();
        }else{
            try {

                BufferedReader bufferedReader = new BufferedReader(new FileReader(configFile));

                String readIn; ArrayList<String> fileLines = new ArrayList<>();
                while ((readIn = bufferedReader.readLine()) != null) {
                    fileLines.add(readIn);
                }
                bufferedReader.close();

                try {
                    // finding value on right side of equal sign
                    for(String line : fileLines){
                        // Lines match on the text before the first "=", so prose and blank lines
                        // match no key, and a later duplicate of a key overwrites an earlier one.
                        if(line.split("=")[0].equals("Mute-Level")){
                            // File values are percentages turned into a fraction rounded to two
                            // places: "Mute-Level=12.345" gives 0.12345, times 100 is 12.345,
                            // rounded to 12, so 0.12.
                            this.muteLevel = Math.round((Double.parseDouble(line.split("=")[1]) / 100.0) * 100.0) / 100.0;
                        }else if(line.split("=")[0].equals("Friendly-Level")){
                            this.friendlyLevel = Math.round((Double.parseDouble(line.split("=")[1]) / 100.0) * 100.0) / 100.0;
                        }else if(line.split("=")[0].equals("Hostile-Level")){
                            this.hostileLevel = Math.round((Double.parseDouble(line.split("=")[1]) / 100.0) * 100.0) / 100.0;
                        }
                    }

                    ToggleMobMute.log("Mute level set to "+this.muteLevel*100+" | Default is 0");

                    ToggleMobMute.log("Friendly level saved as "+this.friendlyLevel*100);
                    ToggleMobMute.log("Hostile level saved as "+this.hostileLevel*100);

                } catch (Exception e) {
                    // A key with no value (split yields no second element) or a non-numeric value
                    // lands here; the reset writes the current fields, which keep any values
                    // parsed before the failing line.
                    ToggleMobMute.log("Something is wrong with Toggle Mob Mute config file, resetting config file...");
                    try {
                        configFile.delete();
                        saveConfig();
                    } catch (Exception ex) {
                        ToggleMobMute.log("Config reset failed, delete config file to fix");
                        ex.printStackTrace();
                    }
                    e.printStackTrace();
                }

            } catch (IOException e) {
                // A read failure only prints the trace, leaving the file as is and the defaults in
                // place.
                e.printStackTrace();
            }
        }
    }

    /**
     * Every call truncates and rewrites the whole file from the current fields. The prose lines
     * contain no "=", so reading them back matches no key.
     */
    private void saveConfig() {
        // Values are written as percentages, the inverse of the constructor's parse, e.g. 0.5
        // becomes "Friendly-Level=50.0".
        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(configFile))) {

            bufferedWriter.write("Mute-Level="+this.muteLevel*100);
            bufferedWriter.newLine();

            bufferedWriter.newLine();

            bufferedWriter.write("'Mute Level' is the sound mobs will be at when they are toggled off, default is 0. [Number between 0-100]");
            bufferedWriter.newLine();

            bufferedWriter.newLine();

            bufferedWriter.write("Friendly-Level="+this.friendlyLevel*100);
            bufferedWriter.newLine();
            bufferedWriter.write("Hostile-Level="+this.hostileLevel*100);
            bufferedWriter.newLine();

            bufferedWriter.newLine();

            bufferedWriter.write("This part of the config just saves the level of toggled on mob sounds.");
            bufferedWriter.newLine();
            bufferedWriter.write("You can ignore this, it grabs the number from the in-game slider every time you toggle off mobs.");

        } catch (IOException e) {
            ToggleMobMute.log("Failed to make config file. Try reinstalling mod, contact examplemodder on discord for additional help");
            e.printStackTrace();
        }
    }

    /**
     * Rounds each level to two places, e.g. 0.734 to 0.73, then rewrites the file even if neither
     * field changed.
     */
    public void saveMobLevels(double hostileLevel, double friendlyLevel) {

        // a level already at the mute level keeps the previously saved value
        if (Math.round(hostileLevel * 100.0) / 100.0 != this.muteLevel) {
            this.hostileLevel = Math.round(hostileLevel * 100.0) / 100.0;
        }

        if (Math.round(friendlyLevel * 100.0) / 100.0 != this.muteLevel) {
            this.friendlyLevel = Math.round(friendlyLevel * 100.0) / 100.0;
        }

        saveConfig();
    }

    /**
     * Unlike saveMobLevels, this stores the level even when it equals the mute level; the client
     * calls it only after finding the channel not at the mute level.
     */
    public void saveHostileLevel(double hostileLevel) {
        this.hostileLevel = Math.round(hostileLevel * 100.0) / 100.0;
        saveConfig();
    }

    public void saveFriendlyLevel(double friendlyLevel) {
        this.friendlyLevel = Math.round(friendlyLevel * 100.0) / 100.0;
        saveConfig();
    }

}
