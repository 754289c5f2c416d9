/*
 * Tail swipe used on the ground at close range. Start picks a left or right swing, remembers the
 * target's block position and calls func_75499_g on the navigator. Each func_75246_d call then
 * keeps the dragon still and turned toward the target, and on call 16 hits every other living
 * entity around the remembered position. func_75253_b holds until timer reaches 30, and
 * func_75251_c resets both tail flags.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.firedragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FireDragonTailGoal extends Goal {

	private FireDragonEntity dragonEntity;
	private World world;
	private Random rand;

	/**
	 * Call count at which the hit lands, part way through the 30-call swing.
	 */
	private static final int ATTACK_KEY = 16;
	private static final int STOP_KEY = 30;

	private int timer = 0;
	private BlockPos attackPos;

	public FireDragonTailGoal(FireDragonEntity dragon) {
		this.dragonEntity = dragon;
		this.world = dragon.field_70170_p;
		this.rand = this.world.field_73012_v;
		this.func_220684_a(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		if(this.dragonEntity.cake != null) return false;
		if(this.dragonEntity.isEntityFlying() || this.dragonEntity.isDoingStuff()) return false;
		if(dragonEntity.func_70638_az() == null) return false;
		// Range is 1.2 times func_213311_cf, compared in squared form; inside it the swipe starts
		// five times in six (nextInt(6) != 0).
		double dist = dragonEntity.func_213311_cf() * 1.2;
		LivingEntity attacked = dragonEntity.func_70638_az(); 
		if(dragonEntity.func_70068_e(attacked) < dist * dist && dragonEntity.field_70170_p.field_73012_v.nextInt(6) != 0)
				return true;
		return false;
	}

	@Override
	public void func_75249_e() {
		if(rand.nextBoolean()) {
			dragonEntity.setTailRight(true);
		}else {
			dragonEntity.setTailLeft(true);
		}
		timer = 0;
		// Captured once, so the hit box uses this spot even if the target steps away before call
		// 16.
		attackPos = dragonEntity.func_70638_az().func_233580_cy_();
		dragonEntity.func_70661_as().func_75499_g();
		
		dragonEntity.func_184185_a(SoundInit.soundMap.get("dragon_tail_swipe"), 1, Helpers.getRandomPitch());
	}

	@Override
	public void func_75251_c() {
		dragonEntity.resetTails();
	}

	@Override
	public void func_75246_d() {
		// Navigation is stopped again and horizontal motion zeroed on every call, keeping the
		// vertical component, so the dragon stays put mid-swing but can still fall.
		dragonEntity.func_70661_as().func_75499_g();
		timer++;
		EntityHelper.setEntityMotion(dragonEntity, 0, dragonEntity.func_213322_ci().field_72448_b, 0);
		
		LivingEntity target = dragonEntity.func_70638_az();
		if(target != null)
			EntityHelper.faceEntity(dragonEntity, target, 180, 180);

		if(timer == ATTACK_KEY) {
			double px = attackPos.func_177958_n();
			double py = attackPos.func_177956_o();
			double pz = attackPos.func_177952_p();
			// The box spans -3 to +4 in x and z and -2 to +4 in y around the block position, about
			// 7 by 6 by 7 blocks.
			AxisAlignedBB box = new AxisAlignedBB(px - 3, py - 2, pz - 3, px + 4, py + 4, pz + 4);
			List<LivingEntity> list = world.func_217357_a(LivingEntity.class, box);
			for(LivingEntity entity : list) {
				if(entity == dragonEntity) continue;
				// Each hit entity gets effect field_76421_d for 20 * 60 = 1200 ticks at amplifier
				// 0, then 4 damage and a knockback away from the dragon.
				entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 20 * 60, 0));
				entity.func_70097_a(DamageSource.func_76358_a(dragonEntity), 4);
				EntityHelper.knockBackEntityFromOtherEntity(dragonEntity, entity, 2, 2);
			}
		}
	}

	@Override
	public boolean func_75253_b() {
		return timer < STOP_KEY;
	}
}
