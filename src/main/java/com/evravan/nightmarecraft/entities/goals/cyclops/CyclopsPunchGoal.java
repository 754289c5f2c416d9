/*
 * Gives the skeleton cyclops a punch attack by overriding the hooks of the shared static attack
 * goal. It won't start while the cyclops reports it is busy, it claims the TARGET flag, and it
 * plays the punch sound once on start in place of the empty playSound hook. Each hit strikes every
 * living entity in a small box around targetPos except the cyclops. Unblocked entities take 17
 * damage, blocking entities wear their active item instead, and both get a level-one potion
 * effect.
 */
package com.evravan.nightmarecraft.entities.goals.cyclops;

import com.evravan.nightmarecraft.entities.goals.global.BasicStaticAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;

public class CyclopsPunchGoal extends BasicStaticAttackGoal {
	
	protected SkeletonCyclopsEntity entity;
	
	public CyclopsPunchGoal(SkeletonCyclopsEntity entity, int animationKey, int animationLength, int nbAttack) {
		super(entity, animationKey, animationLength, nbAttack);
		this.entity = entity;
		this.dist = 4.0f;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	public boolean func_75250_a() {
		// Keeps this attack from starting on top of another action the cyclops reports.
		if (this.entity.isDoingThings())
			return false;
		return super.func_75250_a();
	}
	
	public void setAttack(boolean flag) {
		entity.setPunching(flag);
	}
	
	@Override
	public void func_75249_e() {
		super.func_75249_e();
		this.entity.func_184185_a(SoundInit.soundMap.get("cyclops_punch"), 1.5f, Helpers.getRandomPitch());
	}
	
	/**
	 * Left empty so the base goal's sound hook plays nothing; the punch sound comes from the start
	 * step instead.
	 */
	@Override
	public void playSound() { }
	
	@Override
	public void onAttack() {
		
		// The box spans targetPos-1 to targetPos+2 on each axis, a 3x3x3 volume; for example,
		// targetPos (10,64,10) gives (9,63,9) to (12,66,12).
		AxisAlignedBB box = new AxisAlignedBB(targetPos.func_72441_c(-1, -1, -1), targetPos.func_72441_c(2, 2, 2));
		
		for(LivingEntity e : this.world.func_217357_a(LivingEntity.class, box)) {
			if (e.equals(entity))
				continue;
			
			// Effect length in ticks: 200 (10 seconds) for a normal hit, raised to 300 (15
			// seconds) when the entity was blocking.
			int weaknessTime = 200;
			
			if (!e.func_184585_cz())
				e.func_70097_a(DamageSource.func_76358_a(entity), 17f);
			else {
				// A blocking entity takes no damage from this call; its active item loses 30
				// durability, and the break animation plays for the hand holding it if the item
				// breaks.
				e.func_184607_cu().func_222118_a(30, e, (playerIn) -> {
					playerIn.func_213334_d(e.func_184600_cs());
				});
				weaknessTime = 300;
			}
			
			// Applied whether or not the hit was blocked; amplifier 0 is the effect's lowest
			// level.
			e.func_195064_c(new EffectInstance(Effects.field_76421_d, weaknessTime, 0));
		}
		
	}
	
}
