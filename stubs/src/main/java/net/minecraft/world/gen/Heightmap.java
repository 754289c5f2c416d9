// Stand-in for Minecraft 1.16.5: Heightmap (the height maps of a chunk).
package net.minecraft.world.gen;

public class Heightmap {
	/** Height maps are computed from the blocks on request, so there is nothing to update. */
	public static void func_222690_a(net.minecraft.world.chunk.IChunk chunk, java.util.Set<Heightmap.Type> types) {
	}

	public static enum Type {
		WORLD_SURFACE_WG, WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES;
	}
}
