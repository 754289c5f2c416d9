// Stand-in for Minecraft 1.16.5: DimensionSavedDataManager (skeleton: members added as the mod needs them).
package net.minecraft.world.storage;

public class DimensionSavedDataManager {
}
