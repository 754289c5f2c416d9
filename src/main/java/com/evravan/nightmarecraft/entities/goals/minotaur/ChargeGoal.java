/*
 * Charges a target at least range (10) away. func_75250_a fixes the target's block position in
 * toCharge, and on a call where field_70177_z does not yet match the heading to it, only turns the
 * minotaur and declines. Once started, func_75246_d drives the minotaur toward that fixed point
 * each tick, lifting it over blocks, clearing blocks, striking nearby entities and restarting a
 * looping sound by packet. This goes on until func_75253_b sees shouldContinue cleared, stops the
 * sound and sets IDLE.
 */
package com.evravan.nightmarecraft.entities.goals.minotaur;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.network.client.S2CStopStoppableSound;
import com.evravan.nightmarecraft.util.PacketUtil;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;

public class ChargeGoal extends MinotaurBaseGoal {
	private final int range = 10;
	private final int soundLength = 57; //ticks between restarts of the looping sound
	private int soundTimer = 0;
	private BlockPos toCharge;
	private Boolean shouldContinue;
	private double motionX;
	private double motionZ;
	
	private double dist = 0;
	
	public ChargeGoal(MinotaurEntity entity) {
		super(entity);
	}

	public boolean func_75250_a() {
		//run method when minotaur is doing nothing
		if(minotaur.isAnimationDone() && minotaur.getAnimation() != MinotaurEntity.Animation.CHARGE) {
			LivingEntity attack = minotaur.func_70638_az();
			if (attack == null) {
				return false;
			}

			// dist is the root of func_70068_e, so a target 12 away passes this check and one 8
			// away returns false.
			dist = Math.sqrt(minotaur.func_70068_e(attack));

			if (dist < range) {
				return false;
			}
			
			// The target's block position is captured once, and the charge runs to this fixed
			// point even if the target moves afterwards.
			toCharge = new BlockPos(minotaur.func_70638_az().func_233580_cy_());
			
			//turn before charging
			if(minotaur.field_70177_z != EntityHelper.rotateFromPos(minotaur, toCharge.func_177958_n() + 0.5f, toCharge.func_177952_p() + 0.5f)) {
				// A call that sees a mismatch only sets field_70177_z and returns false, so the
				// goal starts on a later call once the heading already matches.
				minotaur.field_70177_z = EntityHelper.rotateFromPos(minotaur, toCharge.func_177958_n() + 0.5f, toCharge.func_177952_p() + 0.5f);
				return false;
			}

			return true;
		}
		else 
			return false;
	}

	public void func_75249_e() {
		shouldContinue = true;
		minotaur.resetTimer();
		soundTimer = 0;
		minotaur.setAnimation(MinotaurEntity.Animation.CHARGE);
		minotaur.func_70661_as().func_75499_g();
	}

	public void func_75246_d() {
		//run when goal is active
		
		dist = Math.sqrt(minotaur.func_70092_e(toCharge.func_177958_n(), minotaur.func_226278_cu_(), toCharge.func_177952_p()));
		motionX = ((toCharge.func_177958_n()+0.5) - minotaur.func_226277_ct_())/(dist);
		motionZ = ((toCharge.func_177952_p()+0.5) - minotaur.func_226281_cx_())/(dist);
		
		//stop once close to the target position
		if (minotaur.func_70092_e(toCharge.func_177958_n() + 0.5f, minotaur.func_226278_cu_(), toCharge.func_177952_p() + 0.5f) < 16) {
			shouldContinue = false;
		}
		
		//lift the minotaur over a solid block in its path
		for (int i = 2; i < 3; i++) {
			// Only i = 2 runs, so the probed block lies 2 along x and 2 along z in the signs of
			// the motion: motionX -0.6 and motionZ 0.8 probe offset (-2, 0, 2), and a solid block
			// there moves the minotaur up 1.5.
			int prevX = (motionX < 0 ? -i : i);
			int prevZ = (motionZ < 0 ? -i : i);
			if(world.func_180495_p(minotaur.func_233580_cy_().func_177982_a(prevX, 0, prevZ)).func_200132_m()) {
				minotaur.func_70634_a(minotaur.func_226277_ct_(), minotaur.func_226278_cu_() + 1.5, minotaur.func_226281_cx_());
				break;
			}
		}
		
		//sound
		if (soundTimer % soundLength == 0) {
			PacketUtil.playToAllNear((ServerWorld) world, minotaur.func_233580_cy_(), 16.0D, new S2CPlayStoppableSound(minotaur.func_110124_au(), minotaur.func_233580_cy_(), SoundInit.soundMap.get("minotaur_charge_loop").getRegistryName(), minotaur.func_184176_by().toString(), 1, 1));
		}

		soundTimer++;
				
		// Only horizontal motion is replaced; the current vertical velocity is kept.
		minotaur.func_213293_j(motionX * 0.5, minotaur.func_213322_ci().field_72448_b, motionZ * 0.5);
		EntityHelper.faceBlock(minotaur, toCharge, 30, 30);
		minotaur.func_70671_ap().func_220679_a(toCharge.func_177958_n() + 0.5f, toCharge.func_177956_o(), toCharge.func_177952_p() + 0.5f);
		breakBlock();
		hitEntity();
	}

	/**
	 * Hits every LivingEntity within 2 horizontally and up to 5 above, skipping all MinotaurEntity
	 * instances rather than only this one. Each takes a quarter of the base value of
	 * Attributes.field_233823_f_ and is pushed along the horizontal line away from the minotaur,
	 * 0.5 upward.
	 */
	private void hitEntity() {
		AxisAlignedBB box = new AxisAlignedBB(minotaur.func_226277_ct_() - 2, minotaur.func_226278_cu_(), minotaur.func_226281_cx_() - 2, 
				minotaur.func_226277_ct_() + 2, minotaur.func_226278_cu_() + 5, minotaur.func_226281_cx_() + 2);
		List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, box);
		for(LivingEntity entityIn : entities) {
			if(!(entityIn instanceof MinotaurEntity)) {
				entityIn.func_70097_a(DamageSource.func_76358_a(minotaur), (float) minotaur.func_110148_a(Attributes.field_233823_f_).func_111125_b() / 4);
				double dist = minotaur.func_70032_d(entityIn);
				double vx = (entityIn.func_226277_ct_() - minotaur.func_226277_ct_())/dist;
				double vz = (entityIn.func_226281_cx_() - minotaur.func_226281_cx_())/dist;
				EntityHelper.setEntityMotion(entityIn, vx, 0.5, vz);
				entityIn.func_195064_c(new EffectInstance(Effects.field_76440_q, 20, 0));
				entityIn.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 4));
			}
		}
	}

	private void breakBlock() {
		// Only while this game rule is true; i and j run -2 to 2 and k 0 to 6, so 5 by 7 by 5,
		// 175 positions each tick.
		if(world.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
			for(int i = -2; i < 3; i++) {
				for(int j = -2; j < 3; j++) {
					// Offsets are taken from the minotaur's current block position, so the cleared
					// volume moves with it each tick, starting at its own level.
					for (int k = 0; k < 7; k++)
						world.func_225521_a_(minotaur.func_233580_cy_().func_177982_a(i, k, j), false, minotaur);
				}
			}
		}
	}

	public boolean func_75253_b() {
		//decide whether the goal keeps running; reset state when it ends
		if (!shouldContinue) {
			minotaur.resetTimer();
			soundTimer = 0;
			// The stop packet goes to all players, not just the 16 radius the play packets used,
			// and is keyed by the same func_110124_au() value.
			PacketUtil.playToAll((ServerWorld) world, new S2CStopStoppableSound(minotaur.func_110124_au()));
			minotaur.setAnimation(MinotaurEntity.Animation.IDLE);
		}
		return shouldContinue;
	}
}
