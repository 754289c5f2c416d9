/*
 * Leads a creeper to blocks in a given tag and makes it explode once one is close by. The start
 * check first asks Forge whether the creeper may destroy blocks at the destination, then counts
 * down a delay field before searching. A successful search resets that delay to 20; a failed one
 * sets it from func_203109_a. func_179488_a decides which positions count as destinations. After
 * each parent tick, findTarget looks for a tagged block at or around the creeper, and any hit
 * calls explode through the accessor.
 */
package com.evravan.nightmarecraft.entities.goals.other;

import com.evravan.nightmarecraft.mixin.CreeperEntityAccessor;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkStatus;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.common.ForgeHooks;

public class ExplodeBlocksGoal extends MoveToBlockGoal {

	private final ITag<Block> blocks;
	private final CreeperEntity entity;

	public ExplodeBlocksGoal(ITag<Block> blocks, CreatureEntity creature, double speedIn, int length) {
		super(creature, speedIn, 24, length);
		this.blocks = blocks;
		// The cast throws ClassCastException for any creature that is not a CreeperEntity, so only
		// creepers can be given this goal.
		this.entity = (CreeperEntity) creature;
	}

	@Override
	public boolean func_75250_a() {
		if (!ForgeHooks.canEntityDestroy(entity.field_70170_p, field_179494_b, entity)) {
			return false;
		} else if (this.field_179496_a > 0) {
			--this.field_179496_a;
			return false;
		} else if (this.func_220729_m()) {
			this.field_179496_a = 20;
			return true;
		} else {
			this.field_179496_a = this.func_203109_a(field_179495_c);
			return false;
		}
	}

	private boolean func_220729_m() {
		// Because && binds before ||, this is true when a destination is already set and still
		// holds a tagged block, or else when func_179489_g succeeds.
		return this.field_179494_b != null && this.func_179488_a(this.field_179495_c.field_70170_p, this.field_179494_b)
				|| this.func_179489_g();
	}

	@Override
	public void func_75251_c() {
		super.func_75251_c();
		this.entity.field_70143_R = 1.0F;
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void func_75249_e() {
		super.func_75249_e();
	}

	public double func_203110_f() {
		return 2.0D;
	}

	@Override
	public void func_75246_d() {
		super.func_75246_d();
		World world = entity.field_70170_p;
		BlockPos entityPosition = entity.func_233580_cy_();
		BlockPos target = this.findTarget(entityPosition, world);

		if (target != null) {
			((CreeperEntityAccessor) this.field_179495_c).$explode();
		}
	}

	@Nullable
	private BlockPos findTarget(BlockPos entityPos, IBlockReader worldIn) {
		// Already standing in a target block
		if (worldIn.func_180495_p(entityPos).func_235714_a_(blocks)) {
			return entityPos;
		}

		BlockPos.Mutable mutable = new BlockPos.Mutable();
		int x, y, z;

		// Find a target block nearby
		for (x = -1; x <= 1; ++x) {
			for (y = -1; y <= 2; ++y) {
				for (z = -1; z <= 1; ++z) {
					mutable.func_181079_c(entityPos.func_177958_n() + x, entityPos.func_177956_o() + y, entityPos.func_177952_p() + z);

					if (worldIn.func_180495_p(mutable).func_235714_a_(blocks)) {
						// The mutable position is reused on every pass, so a fixed copy is
						// returned.
						return mutable.func_185334_h();
					}
				}
			}
		}

		return null;
	}

	@Override
	protected boolean func_179488_a(IWorldReader worldIn, BlockPos pos) {
		// Shifting right by 4 turns block coordinates into chunk coordinates; x = 37 gives chunk
		// 2. Passing false returns null for a chunk that is not available instead of loading it,
		// and that counts as no target.
		IChunk ichunk = worldIn.func_217353_a(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4, ChunkStatus.field_222617_m, false);
		if (ichunk == null) {
			return false;
		} else {
			return ichunk.func_180495_p(pos).func_235714_a_(blocks);
		}
	}

}
