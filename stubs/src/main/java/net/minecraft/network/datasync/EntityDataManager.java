// Stand-in for Minecraft 1.16.5: EntityDataManager (skeleton: members added as the mod needs them).
package net.minecraft.network.datasync;

public class EntityDataManager {
}
