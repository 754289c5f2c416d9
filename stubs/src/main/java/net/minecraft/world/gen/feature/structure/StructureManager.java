// Stand-in for Minecraft 1.16.5: StructureManager (finds structure starts in a world; none are ever generated here).
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class StructureManager {
	private final IWorld world;

	public StructureManager(IWorld world) {
		this.world = world;
	}

	public StructureStart<?> func_235010_a_(BlockPos pos, boolean insidePiece, Structure<?> structure) {
		return StructureStart.field_214630_a;
	}

	public boolean func_235005_a_() {
		return false;
	}
}
