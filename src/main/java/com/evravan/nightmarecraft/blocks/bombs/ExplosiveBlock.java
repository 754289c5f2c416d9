package com.evravan.nightmarecraft.blocks.bombs;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/**
 * Base of the mod's bombs. A subclass says what sets it off (fire, redstone, a bound detonator) by
 * setting the triggeredBy flags in its constructor, and what the blast does in explode. Setting it
 * off goes through ignite, which by default explodes at once; falling bombs spawn their entity
 * there instead.
 */
public abstract class ExplosiveBlock extends Block {
	protected boolean triggeredByFire = false;
	protected boolean triggeredByRedstone = false;
	protected boolean triggeredByDetonator = false;

	public ExplosiveBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	/**
	 * The blast itself. Called with the bomb's own state; the block may already be gone.
	 */
	public abstract void explode(World world, BlockPos pos, BlockState state, @Nullable LivingEntity igniter);

	/**
	 * Sets the bomb off. fuseModifier scales the fuse of bombs that have one (1 is the normal fuse).
	 */
	public void ignite(World world, BlockPos pos, BlockState state, @Nullable LivingEntity igniter, float fuseModifier) {
		this.explode(world, pos, state, igniter);
	}

	/**
	 * Called on both sides when a detonator is used on this block.
	 */
	public void onDetonatorBind(World world, BlockPos pos) {
	}

	public boolean canBeTriggeredByDetonator() {
		return this.triggeredByDetonator;
	}

	public boolean canBeTriggeredByFire() {
		return this.triggeredByFire;
	}

	public boolean canBeTriggeredByRedstone() {
		return this.triggeredByRedstone;
	}

	@Override
	public void catchFire(BlockState state, World world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
		if (this.triggeredByFire && !world.func_201670_d()) {
			this.ignite(world, pos, state, igniter, 1.0F);
		}
	}

	@Override
	public void func_220082_b(BlockState state, World worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
		// Placed against an already powered block.
		if (oldState.func_177230_c() != state.func_177230_c() && this.triggeredByRedstone && !worldIn.func_201670_d() && worldIn.func_175640_z(pos)) {
			this.ignite(worldIn, pos, state, null, 1.0F);
		}
	}

	@Override
	public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
		if (this.triggeredByRedstone && !worldIn.func_201670_d() && worldIn.func_175640_z(pos)) {
			this.ignite(worldIn, pos, state, null, 1.0F);
		}
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		ItemStack stack = player.func_184586_b(handIn);
		if (this.triggeredByFire && stack.func_77973_b() == Items.field_151033_d) {
			if (!worldIn.func_201670_d()) {
				this.catchFire(state, worldIn, pos, hit.func_216354_b(), player);
				if (!player.func_184812_l_()) {
					stack.func_222118_a(1, player, p -> p.func_213334_d(handIn));
				}
			}
			return ActionResultType.func_233537_a_(worldIn.func_201670_d());
		}
		return super.func_225533_a_(state, worldIn, pos, player, handIn, hit);
	}
}
