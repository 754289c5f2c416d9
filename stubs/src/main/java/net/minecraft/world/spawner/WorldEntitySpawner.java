// Stand-in for Minecraft 1.16.5: WorldEntitySpawner (skeleton: members added as the mod needs them).
package net.minecraft.world.spawner;

public class WorldEntitySpawner {
}
