package com.evravan.nightmarecraft.blocks.traps.tileentity;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

/**
 * Priority 0 goal given to a mob caught in a trap: while the trap still holds it, the mob claims
 * every control flag and stands still, so no other goal moves, turns or jumps it.
 */
public class DoNothingGoal extends Goal {
	private final MobEntity mob;
	private final BaseTrapTileEntity trap;

	public DoNothingGoal(MobEntity mob, BaseTrapTileEntity trap) {
		this.mob = mob;
		this.trap = trap;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP, Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		return !this.trap.func_145837_r() && this.trap.isThisEntityTrapped(this.mob);
	}

	@Override
	public void func_75249_e() {
		this.mob.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75246_d() {
		// Keep the mob where it was caught.
		this.mob.func_70661_as().func_75499_g();
		this.mob.func_213317_d(this.mob.func_213322_ci().func_216372_d(0.0D, 1.0D, 0.0D));
	}
}
