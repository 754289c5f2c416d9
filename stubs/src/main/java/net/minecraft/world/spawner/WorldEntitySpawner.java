// Stand-in for Minecraft 1.16.5: WorldEntitySpawner (spawn checks for natural spawning (no natural spawning runs)).
package net.minecraft.world.spawner;

import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

/**
 * Skips the game's world-border check; ground spawns here need air at both blocks over any non-air
 * block.
 */
public final class WorldEntitySpawner {
	public static boolean func_209382_a(EntitySpawnPlacementRegistry.PlacementType placeType, IWorldReader worldIn, BlockPos pos, EntityType<?> entityTypeIn) {
		if (placeType == EntitySpawnPlacementRegistry.PlacementType.NO_RESTRICTIONS) return true;
		if (entityTypeIn == null) return false;
		if (placeType == EntitySpawnPlacementRegistry.PlacementType.IN_WATER) return worldIn.func_204610_c(pos).func_206884_a(net.minecraft.tags.FluidTags.field_206959_a) && !worldIn.func_180495_p(pos.func_177984_a()).func_215686_e(worldIn, pos.func_177984_a());
		if (placeType == EntitySpawnPlacementRegistry.PlacementType.IN_LAVA) return worldIn.func_204610_c(pos).func_206884_a(net.minecraft.tags.FluidTags.field_206960_b);
		return !worldIn.func_180495_p(pos.func_177977_b()).func_196958_f() && worldIn.func_180495_p(pos).func_196958_f() && worldIn.func_180495_p(pos.func_177984_a()).func_196958_f();
	}
}
