/*
 * Three-phase leap for the dire werewolf. It is tried only in killer mode with a target, when
 * doingThing is false and func_233570_aj_ holds, and func_70068_e to the target must lie strictly
 * between 64 and 225. Starting fixes the target position and a facing point beyond it.
 * func_75246_d then runs START, AIR and STOP in turn and faces that point on every call. When STOP
 * ends, other living entities nearby get IMMOBILITY and forceRelentless is set, so RelentlessGoal
 * may start even while doingThing is true.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.effects.ImpactBlockWave;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

public class DireWereWoflLeapGoal extends BasicDireWereWolfGoal {

	private boolean shouldContinue = false;
	private int JUMP_START_ANIMATION_TIMER = 0, JUMP_END_ANIMATION_TIMER = 0;
	private int JUMP_START_ANIMATION_TIME = 13, JUMP_END_ANIMATION_TIME = 21;
	private Vector3d target;
	private Vector3d posToFace;
	private PHASE phase;

	ImpactBlockWave waveImpact;

	public DireWereWoflLeapGoal(DireWereWolfEntity entityIn) {
		super(entityIn);
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = wolf.func_70638_az();
		if (!wolf.isKillerMode()) {
			return false;
		}
		if (target != null && !wolf.doingThing() && wolf.func_233570_aj_()) {
			// ATTACK_AMOUNT must be positive, since nextInt rejects a bound of zero; with
			// ATTACK_AMOUNT 3 the leap passes on one check in six.
			if (rand.nextInt((wolf.ATTACK_AMOUNT * 2)) == 0) {
				if (wolf.func_70068_e(target) > 64 && wolf.func_70068_e(target) < 225) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void func_75249_e() {
		// The position is captured once, so the jump aims at where the target stood when the leap
		// began, even if it moves during START.
		target = wolf.func_70638_az().func_213303_ch();

		// Face a point beyond the target, along the jump direction
		Vector3d depost = EntityHelper.normalizeDist(wolf.func_213303_ch(), target).func_186678_a(10);
		posToFace = target.func_178787_e(depost);

		phase = PHASE.START;
		shouldContinue = true;
		JUMP_START_ANIMATION_TIMER = 0;
		JUMP_END_ANIMATION_TIMER = 0;
		wolf.func_70661_as().func_75499_g();
		wolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_leap"), wolf.soundVolume, Helpers.getRandomPitch());
	}

	@Override
	public void func_75251_c() {
		wolf.setLeap(false, false, false);
	}

	@Override
	public void func_75246_d() {
		if (phase == PHASE.START) {
			updatePhase1();
		} else if (phase == PHASE.AIR) {
			updatePhase2();
		} else {
			updatePhase3();
		}
		EntityHelper.facePos(wolf, posToFace.field_72450_a, posToFace.field_72448_b, posToFace.field_72449_c, 360, 360);
	}

	public void updatePhase1() {
		wolf.setLeap(true, false, false);
		JUMP_START_ANIMATION_TIMER += 1;
		if (JUMP_START_ANIMATION_TIMER >= JUMP_START_ANIMATION_TIME) {
			phase = PHASE.AIR;
			// nextFloat lies in [0, 1), so randX falls in (1.4, 1.5]: a draw of 0 gives 1 - (-5 /
			// 10) = 1.5, and a draw of 0.5 gives 1.45.
			float randX = 1 - (((rand.nextFloat() - 5) / 10));
			Vector3d posToJump = EntityHelper.normalizeDist(wolf.func_213303_ch(), target).func_186678_a(randX);
			// Only the horizontal parts of the scaled vector are kept; the vertical motion is
			// always 1.
			EntityHelper.setEntityMotion(wolf, new Vector3d(posToJump.field_72450_a, 1, posToJump.field_72449_c));
			wolf.func_230245_c_(false);
		}
	}

	public void updatePhase2() {
		wolf.setLeap(false, true, false);
		if (world.func_180495_p(wolf.func_233580_cy_().func_177977_b()).func_200132_m()) {
			wolf.func_230245_c_(true);
		}
		// Any one of the four checks being true moves to STOP and plays the landing sound;
		// otherwise AIR repeats on each call.
		if (wolf.func_233570_aj_() || wolf.func_180799_ab() || wolf.func_70090_H() || wolf.func_70617_f_()) {
			phase = PHASE.STOP;
			wolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_landing"), wolf.soundVolume,
					Helpers.getRandomPitch());
		}
	}

	public void updatePhase3() {
		wolf.setLeap(false, false, true);
		JUMP_END_ANIMATION_TIMER += 1;
		if (JUMP_END_ANIMATION_TIMER >= JUMP_END_ANIMATION_TIME) {
			shouldContinue = false;
			wolf.setLeap(false, false, false);
			// The box spans 6 x 4 x 6 around the wolf, from 1 below its position to 3 above.
			AxisAlignedBB box = new AxisAlignedBB(
					wolf.func_213303_ch().func_72441_c(-3, -1, -3),
					wolf.func_213303_ch().func_72441_c(3, 3, 3)
					);
			for (LivingEntity l : world.func_217357_a(LivingEntity.class, box)) {
				if (!l.equals(wolf)) {
					l.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 12, 0));
					// forceRelentless is set only when at least one other entity is in the box;
					// RelentlessGoal clears it when it stops.
					wolf.forceRelentless = true;
				}
			}

		}
	}

	@Override
	public boolean func_75253_b() {
		return shouldContinue;
	}

	private static enum PHASE {
		START, AIR, STOP;
	}

}
