/*
 * Makes a vampire pirate stalk a distant target and then strike from behind when it is noticed.
 * func_75250_a starts, with a 1-in-10 chance per check, only for a live target at squared distance
 * 36 or more. The goal runs until the target is gone or a suck time begins. Each func_75246_d call
 * closes far gaps by teleporting, walks toward the target, and, when the target can see the
 * vampire, either retreats at random or teleports to 1 behind the target.
 */
package com.evravan.nightmarecraft.entities.goals.vampire;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.hostile.VampirePirateEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

public class StalkPlayerGoal extends Goal {
	private final VampirePirateEntity owner;
	
	public StalkPlayerGoal(VampirePirateEntity vampirePirateEntity) {
		this.owner = vampirePirateEntity;
	}
	
	@Override
	public boolean func_75250_a() {
		return this.owner.func_70638_az() != null && this.owner.func_70638_az().func_70089_S() && this.owner.func_70681_au().nextInt(10) == 0 
				&& (this.owner.func_70068_e(this.owner.func_70638_az()) >= 36);
	}

	@Override
	public boolean func_75253_b() {
		// A positive suck time ends stalking, handing over to the bite.
		return this.owner.func_70638_az() != null && this.owner.func_70638_az().func_70089_S()
				&& this.owner.getSuckTime() <= 0;
	}

	@Override
	public void func_75249_e() {
		super.func_75249_e();
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = this.owner.func_70638_az();
		double distSq = this.owner.func_70068_e(target);
		// Past squared distance 105 the vampire first jumps to 10 behind the target.
		if (distSq > 105) {
			BlockPos behind = this.calculateBehindPos(target, 10);
			this.owner.teleportTo(behind.func_177958_n(), behind.func_177956_o(), behind.func_177952_p());
		}
		this.owner.setSneakWalking(true);
		// Pathing at speed 1 while the sneak-walking flag is set.
		this.owner.func_70661_as().func_75497_a(target, 1);
		if (this.canBeSeen(target)) {
			NightmareCraft.LOGGER.debug("tick canBeSeen == true");
			// nextInt(10) gives 0 to 9, and values 0, 1 and 2 pick retreat.
			if (this.owner.func_70681_au().nextInt(10) < 3) {//30% chance to retreat
				this.owner.teleportRandomly();
				NightmareCraft.LOGGER.debug("retreat");
			} else {
				NightmareCraft.LOGGER.debug("attack");
				BlockPos behind = this.calculateBehindPos(target, 1);
				this.owner.teleportTo(behind.func_177958_n(), behind.func_177956_o(), behind.func_177952_p());
			}
		}
	}

	/**
	 * Flattens the target's look vector and the vampire-to-target direction onto the horizontal
	 * plane, normalises both and adds them. Looking straight at the vampire makes them opposite,
	 * so the sum has length 0 and passes the check. Looking 90 degrees aside gives about 1.414,
	 * which fails the 1.4 limit. A block between the two pairs of eyes makes the method return
	 * false first.
	 */
	private boolean canBeSeen(LivingEntity target) {
		Vector3d playerLookVec = target.func_70040_Z();
		Vector3d fromVampToPlayer = target.func_213303_ch().func_178788_d(this.owner.func_213303_ch())
				.func_72432_b();// vector from vamp to player
		Vector3d result = new Vector3d(playerLookVec.field_72450_a, 0, playerLookVec.field_72449_c).func_72432_b().func_178787_e(new Vector3d(fromVampToPlayer.field_72450_a, 0, fromVampToPlayer.field_72449_c).func_72432_b());
		RayTraceContext context = new RayTraceContext(target.func_174824_e(0.0F),
				this.owner.func_174824_e(0.0F), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null);
		if (target.field_70170_p.func_217299_a(context).func_216346_c() == RayTraceResult.Type.BLOCK) {//did something block the line between target eyes and vamp eyes?
			return false;
		}
		return result.func_72433_c() < 1.4;
	}

	private BlockPos calculateBehindPos(LivingEntity target, int dist) {
		// Reversed look vector times dist; a target looking along +z with dist 10 gives a point 10
		// back on z, and BlockPos then takes the block containing it.
		Vector3d playerBackVec = target.func_70040_Z().func_216371_e().func_186678_a(dist);// negative look vector, scaled to make it longer
		Vector3d pos = target.func_213303_ch().func_178787_e(playerBackVec);// just behind player
		return new BlockPos(pos);
	}

}
