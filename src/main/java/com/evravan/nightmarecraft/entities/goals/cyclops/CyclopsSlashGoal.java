/*
 * Gives the skeleton cyclops a slash attack on the shared static attack goal, built like the punch
 * goal but with no potion effect. It won't start while the cyclops is busy, it plays the slash
 * sound on start, and it sends the attack state to the cyclops's slashing flag. Each hit damages
 * every living entity in a 3x3x3 box around targetPos except the cyclops.
 */
package com.evravan.nightmarecraft.entities.goals.cyclops;

import com.evravan.nightmarecraft.entities.goals.global.BasicStaticAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;

public class CyclopsSlashGoal extends BasicStaticAttackGoal {

	protected SkeletonCyclopsEntity entity;
	
	public CyclopsSlashGoal(SkeletonCyclopsEntity entity, int animationKey, int animationLength, int nbAttack) {
		super(entity, animationKey, animationLength, nbAttack);
		this.entity = entity;
		this.dist = 4.0f;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}
	
	public boolean func_75250_a() {
		if (this.entity.isDoingThings())
			return false;
		return super.func_75250_a();
	}
	
	public void func_75249_e() {

		super.func_75249_e();
		
		this.entity.func_184185_a(SoundInit.soundMap.get("cyclops_slash"), 1.5f, Helpers.getRandomPitch());
	}
	
	public void playSound() { }
	
	public void setAttack(boolean flag) {
		entity.setSlashing(flag);
	}
	
	public void onAttack() {
		
		// The box spans targetPos-1 to targetPos+2 per axis, e.g. (9,63,9) to (12,66,12) for
		// targetPos (10,64,10).
		AxisAlignedBB box = new AxisAlignedBB(targetPos.func_72441_c(-1, -1, -1), targetPos.func_72441_c(2, 2, 2));
		
		for(LivingEntity e : this.world.func_217357_a(LivingEntity.class, box)) {
			if (e.equals(entity))
				continue;
			
			// Unblocked entities take 20 damage; blocking entities still take 10 after their
			// active item loses 30 durability.
			if (!e.func_184585_cz())
				e.func_70097_a(DamageSource.func_76358_a(entity), 20);
			else {
				e.func_184607_cu().func_222118_a(30, e, (playerIn) -> {
					playerIn.func_213334_d(e.func_184600_cs());
				});
				e.func_70097_a(DamageSource.func_76358_a(entity), 10);
			}
		}
		
	}
	
}
