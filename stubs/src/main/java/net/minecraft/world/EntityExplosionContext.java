// Stand-in for Minecraft 1.16.5: EntityExplosionContext (explosion context that asks the exploding entity).
package net.minecraft.world;

import java.util.Optional;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;

public class EntityExplosionContext extends ExplosionContext {
	public final Entity field_234889_a_;

	public EntityExplosionContext(Entity entity) {
		this.field_234889_a_ = entity;
	}

	/**
	 * Unlike Minecraft, this stub never asks the entity about resistance or whether a block
	 * breaks.
	 */
	@Override
	public Optional<Float> func_230312_a_(Explosion explosion, IBlockReader reader, BlockPos pos, BlockState state, FluidState fluid) {
		return super.func_230312_a_(explosion, reader, pos, state, fluid);
	}

	@Override
	public boolean func_230311_a_(Explosion explosion, IBlockReader reader, BlockPos pos, BlockState state, float power) {
		return super.func_230311_a_(explosion, reader, pos, state, power);
	}
}
