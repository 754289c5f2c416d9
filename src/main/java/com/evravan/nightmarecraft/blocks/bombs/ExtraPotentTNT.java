package com.evravan.nightmarecraft.blocks.bombs;

import com.evravan.nightmarecraft.entities.projectile.FallingBombEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.ExplosionContext;
import net.minecraft.world.World;

/**
 * Stronger TNT in four tiers. Fire, redstone or a detonator light it; it then falls and bounces as
 * a FallingBombEntity and blows up where the fuse runs out. The tier (0 to 3) raises the blast
 * power, and the tier's explosion context spares the blocks that tier may not break.
 */
public class ExtraPotentTNT extends FallingExplosiveBlock {
	/**
	 * Blast power of tier 0; vanilla TNT is 4.
	 */
	private static final float BASE_POWER = 6.0F;
	private static final float POWER_PER_TIER = 4.0F;

	private final int tier;

	public ExtraPotentTNT(ExplosionContext explosionContext, AbstractBlock.Properties properties, int tier) {
		super(explosionContext, properties);
		this.tier = tier;
		this.triggeredByFire = true;
		this.triggeredByRedstone = true;
		this.triggeredByDetonator = true;
	}

	public int getTier() {
		return this.tier;
	}

	public float getPower() {
		return BASE_POWER + POWER_PER_TIER * this.tier;
	}

	@Override
	protected Entity createIgnitedEntity(World world, BlockPos pos, BlockState state, @Nullable LivingEntity igniter, float fuseModifier) {
		return new FallingBombEntity(ModEntityTypes.EXTRA_POTENT_TNT.get(), state, world, pos, igniter, fuseModifier);
	}

	@Override
	public void explode(World world, BlockPos pos, BlockState state, @Nullable LivingEntity igniter) {
		if (!world.func_201670_d()) {
			world.func_230546_a_(igniter, (DamageSource) null, this.explosionContext, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, this.getPower(), false, Explosion.Mode.DESTROY);
		}
	}
}
