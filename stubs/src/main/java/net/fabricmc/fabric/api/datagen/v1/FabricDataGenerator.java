// Stand-in for Fabric API's data generator, handed to the datagen entrypoint; the mod adds no providers.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
