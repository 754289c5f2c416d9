/*
 * Drives a shark that circles its target in water, then charges and bites. It counts ticks while
 * circling at a random radius and direction. When the counter reaches a random limit, it chases
 * the target with an effect applied, and on reaching bite range it enters a grab phase that pins
 * the shark beside the target and keeps biting for up to `maxGrab` ticks. `reset()` then rolls a
 * new circle. The goal sets the shark's `swimAround` flag while active and relies on the shark's
 * biting flag to space out damage.
 */
package com.evravan.nightmarecraft.entities.goals.water.shark;

import com.evravan.nightmarecraft.entities.hostile.SharkEntity;
import com.evravan.nightmarecraft.init.ModEffects;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

public class SwimAroundGoal extends Goal {
	
	SharkEntity shark;
	float timer = 0;
	float radius = 5;
	float maxTimer = 40;
	boolean clockwise = false;
	
	private Random rand;
	
	private boolean isGrabbing = false;
	private int timerGrab = 0;
	private int maxGrab = 60;
	
	public SwimAroundGoal(SharkEntity shark) {
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		this.shark = shark;
		rand = shark.field_70170_p.field_73012_v;
	}
	
	@Override
	public boolean func_75250_a() {
		return this.shark.func_70638_az() != null;
	}

	@Override
	public boolean func_75253_b() {
		return this.shark.func_70638_az() != null;
	}

	@Override
	public void func_75249_e() {
		reset();
		shark.swimAround = true;
	}
	
	@Override
	public void func_75251_c() {
		reset();
		shark.swimAround = false;
	}
	
	@Override
	public void func_75246_d() {
		LivingEntity attacked = shark.func_70638_az();
		// Nothing happens while `func_70090_H()` is false for the target, so every timer holds its
		// value until it is true again.
		if(attacked == null || !attacked.func_70090_H())
			return;
		
		double dist = shark.func_70032_d(attacked);
		if(isGrabbing) {
			this.timerGrab++;
			// Once the grab passes 60 ticks, `reset()` ends it and also sets timer to 0 with a new
			// `maxTimer`, so circling starts over before the next charge.
			if(this.timerGrab > this.maxGrab) {
				reset();
			}
			
			shark.func_70625_a(attacked, 30, 30);
			
			double x = shark.func_226277_ct_() - attacked.func_226277_ct_();
			double z = shark.func_226281_cx_() - attacked.func_226281_cx_();
			// A horizontal unit vector from the target toward the shark, scaled to 1.5. It places
			// the shark 1.5 blocks from the target's centre on whichever side it already is.
			Vector3d vec = new Vector3d(x,0,z).func_72432_b().func_216372_d(1.5f, 1.5f, 1.5f);
			
            // Outside 2.8 blocks the grab keeps counting toward its limit but neither moves the
            // shark nor bites.
            if(dist < 2.8) {
				// Keep the shark clamped to the side of the grabbed target
				this.shark.func_70634_a(attacked.func_226277_ct_() + vec.field_72450_a, attacked.func_226278_cu_() + attacked.func_213302_cg() / 2, attacked.func_226281_cx_() + vec.field_72449_c);
				attackEntity(attacked);
            }
		}
		else if(timer >= maxTimer) {
			// Charge phase, reached once timer reaches `maxTimer`. The 10-tick effect is reapplied
			// every tick of the charge, so it lasts only while charging.
			shark.func_70625_a(attacked, 30, 30);
			shark.func_70661_as().func_75497_a(attacked, 1.5f);
			shark.func_195064_c(new EffectInstance(Effects.field_206827_D, 10, 0, false, false));
			if(dist < 2.8) {
				attackEntity(attacked);
				this.isGrabbing = true;
				this.timerGrab = 0;
			}
		}
		else if(dist <= 25) {			
			// The circle advances only within 25 blocks. Targets farther away are approached
			// directly by the last branch, and the timer does not move.
			this.timer += 1;
			
			BlockPos circlePos = getSharkCirclePos(attacked);
			// When the circle point is not water, `getSharkCirclePos` returns null and the move is
			// skipped, though the timer has already advanced.
			if(circlePos != null)
				shark.func_70661_as().func_75492_a(circlePos.func_177958_n() + 0.5f, circlePos.func_177956_o() + 0.5f, circlePos.func_177952_p() + 0.5f, 1);
		}
		else {
			shark.func_70625_a(attacked, 30, 30);
			shark.func_70661_as().func_75497_a(attacked, 1.0f);
		}
	}
	
	public BlockPos getSharkCirclePos(LivingEntity target) {
		// The angle grows by 0.017 radians per tick, about one degree. For example, at timer 100
		// with radius 5, the offset is 5·sin(1.7) ≈ 4.96 on x and 5·cos(1.7) ≈ -0.64 on z.
		float angle = (0.017f * (clockwise ? -timer : timer));
        double extraX = radius * MathHelper.func_76126_a(angle);
        double extraZ = radius * MathHelper.func_76134_b(angle);
		// The y coordinate is the shark's own, so the circle stays level with the shark rather
		// than with the target.
		BlockPos ground = new BlockPos(target.func_226277_ct_() + 0.5f + extraX, shark.func_226278_cu_(), target.func_226281_cx_() + 0.5f + extraZ);
		if(shark.field_70170_p.func_204610_c(ground).func_206884_a(FluidTags.field_206959_a))
			return ground;
		else return null;
	}
	
	private void attackEntity(LivingEntity entity) {
		// Damage and immobility apply only while `getBiting()` is false, and `setBitting()`
		// follows each bite. This stops the per-tick grab calls from dealing 6 damage on every
		// tick.
		if(!shark.getBiting()) {
			entity.func_70097_a(DamageSource.func_76358_a(shark), 6f);
			// Immobility lasts 60 ticks when the shark is in rage and 40 otherwise.
			entity.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), shark.rage ? 60 : 40, 0, false, false));
			shark.setBitting();
		}
	}
	
	private void reset() {
		timer = 0;
		// In rage the charge comes after 40 to 79 ticks, otherwise after 100 to 219. The radius
		// falls between 5 and just under 10.
		maxTimer = shark.rage ? 40 + rand.nextInt(40) : 100 + rand.nextInt(120);
		radius = 5 + rand.nextFloat() * 5;
		clockwise = rand.nextBoolean();
		
		isGrabbing = false;
		timerGrab = 0;
	}
}
