/*
 * Makes a vampire pirate bite a nearby target. func_75250_a needs a live target within squared
 * distance 36, a suck time of 0 and no teleport cooldown. func_75249_e plays a sound and tries to
 * teleport beside the target, and on success starts the suck animation and immobilises the target.
 * While the suck time stays positive, func_75246_d keeps the vampire looking at the target's eyes.
 * On the call where the suck time is 1 it applies the bite and then teleports away.
 */
package com.evravan.nightmarecraft.entities.goals.vampire;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.hostile.VampirePirateEntity;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

public class BitePlayerGoal extends Goal {

	VampirePirateEntity owner;
	
	public BitePlayerGoal(VampirePirateEntity vampirePirateEntity) {
		this.owner = vampirePirateEntity;
	}

	@Override
	public boolean func_75250_a() {
		// 36 is compared against the squared distance from func_70068_e; StalkPlayerGoal starts
		// only at 36 or more, so the two overlap only at exactly 36.
		boolean validTarget = this.owner.func_70638_az() != null && this.owner.func_70638_az().func_70089_S() && this.owner.func_70068_e(this.owner.func_70638_az()) <= 36;
		return validTarget && this.owner.getSuckTime() == 0 && !this.owner.cannotTeleportDueToCooldown();
	}
	
	@Override
	public void func_75249_e() {
		NightmareCraft.LOGGER.debug("BitePlayerGoal startExecuting");
		this.owner.field_70170_p.func_184133_a(null, this.owner.func_233580_cy_(), SoundInit.soundMap.get("vampire_pirate_attack"),
				this.owner.func_184176_by(), 1, Helpers.getRandomPitch());
		BlockPos target = this.owner.func_70638_az().func_233580_cy_();
		// The four neighbouring positions are tried in order, and the first successful
		// func_213373_a wins. If all four fail, the sound has still played but no animation or
		// immobility follows.
		List<BlockPos> positions = new ArrayList<BlockPos>();
		positions.add(target.func_177978_c());
		positions.add(target.func_177968_d());
		positions.add(target.func_177974_f());
		positions.add(target.func_177976_e());
		for (BlockPos pos : positions) {
			boolean success = this.owner.func_213373_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), true);
			if (success) {
				this.owner.startSuckAnim();
				// IMMOBILITY lasts 20 ticks.
				this.owner.func_70638_az().func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 20));
				return;
			}
		}
	}

	@Override
	public boolean func_75253_b() {
		// The goal ends as soon as the target is gone or dead or the suck time drops to 0.
		return (this.owner.func_70638_az() != null && this.owner.func_70638_az().func_70089_S() && this.owner.getSuckTime() > 0);
	}

	@Override
	public void func_75246_d() {
		// Reads func_70638_az without a null check, relying on func_75253_b having confirmed a
		// target.
		this.owner.func_200602_a(EntityAnchorArgument.Type.EYES, this.owner.func_70638_az().func_174824_e(0.0F));
		// The bite lands only on the call where getSuckTime reads 1.
		if (this.owner.getSuckTime() == 1) {
			NightmareCraft.LOGGER.debug("BitePlayerGoal handleBite");
			this.handleBite();
			// Keeps teleporting until the target is gone or beyond 49, for at most 10 tries. The
			// cooldown is cleared before each try so no attempt is skipped.
			int attempts = 0;
			while(attempts++ < 10 && this.owner.func_70638_az() != null && this.owner.func_70638_az().func_70089_S()
					&& this.owner.func_70068_e(this.owner.func_70638_az()) <= 49) {
				this.owner.clearTeleportCooldown();
				this.owner.teleportRandomly();
			}
		}
	}

	private void handleBite() {
		LivingEntity target = this.owner.func_70638_az();
		// Adds field_76436_u for 140 ticks at amplifier 4, then deals 6 damage through a
		// func_76348_h source. A further 20 damage follows only if func_233643_dh_ is then true.
		target.func_195064_c(new EffectInstance(Effects.field_76436_u, 140, 4));
		target.func_70097_a(DamageSource.func_76358_a(this.owner).func_76348_h(), 6f);
		if (target.func_233643_dh_()) {
			target.func_70097_a(DamageSource.func_76358_a(this.owner), 20f);
		}
	}

}
