package com.evravan.nightmarecraft.blocks.bombs;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ExplosionContext;
import net.minecraft.world.World;

/**
 * Bomb that, once set off, turns into a falling entity with a fuse (like primed TNT). The entity
 * calls explode on this block when its fuse runs out. The explosion context decides which blocks
 * the blast may break.
 */
public abstract class FallingExplosiveBlock extends ExplosiveBlock {
	protected final ExplosionContext explosionContext;

	public FallingExplosiveBlock(ExplosionContext explosionContext, AbstractBlock.Properties properties) {
		super(properties);
		this.explosionContext = explosionContext;
	}

	/**
	 * The entity that carries this bomb state until it explodes.
	 */
	protected abstract Entity createIgnitedEntity(World world, BlockPos pos, BlockState state, @Nullable LivingEntity igniter, float fuseModifier);

	@Override
	public void ignite(World world, BlockPos pos, BlockState state, @Nullable LivingEntity igniter, float fuseModifier) {
		if (!world.func_201670_d()) {
			world.func_217377_a(pos, false);
			world.func_217376_c(this.createIgnitedEntity(world, pos, state, igniter, fuseModifier));
		}
	}

	public ExplosionContext getExplosionContext() {
		return this.explosionContext;
	}
}
