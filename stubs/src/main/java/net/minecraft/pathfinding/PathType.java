// Stand-in for Minecraft 1.16.5: PathType (land, water or air).
package net.minecraft.pathfinding;

public enum PathType {
	LAND, WATER, AIR;
}
