// Stand-in for Minecraft 1.16.5: EntitySpawnPlacementRegistry (skeleton: members added as the mod needs them).
package net.minecraft.entity;

public class EntitySpawnPlacementRegistry {
	public static class PlacementType {
	}
}
