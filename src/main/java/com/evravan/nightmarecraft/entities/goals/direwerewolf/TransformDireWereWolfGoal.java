/*
 * Turns a badly hurt dire werewolf into killer mode. func_75250_a starts the goal when the wolf is
 * idle, has a target, and its func_110143_aJ is below 0.2 times func_110138_aP. func_75246_d
 * advances a timer; at 30 it summons thunder on the wolf's block and plays a sound. func_75253_b
 * stops the goal at 35. func_75251_c then sets killer mode and lowers the transformation flag.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

public class TransformDireWereWolfGoal extends BasicDireWereWolfGoal {
	private int ANIMATION_TIMER = 0;
	private int ANIMATION_TIME = 35;
	private int ANIMATION_KEY = 30;

	public TransformDireWereWolfGoal(DireWereWolfEntity wolf) {
		super(wolf);
	}

	@Override
	public boolean func_75250_a() {
		// While killer mode is on, the goal never starts. Losing the target is the only place here
		// that switches killer mode off.
		if (this.wolf.isKillerMode()) {
			if (this.wolf.func_70638_az() == null) {
				this.wolf.setKillerMode(false);
			}
			return false;
		}
		// With func_110138_aP at 100 the threshold is 20, so 19.5 passes and 20 does not.
		return !this.wolf.doingThing() && this.wolf.func_110143_aJ() < this.wolf.func_110138_aP() * 0.2F
				&& this.wolf.func_70638_az() != null;
	}

	@Override
	public void func_75249_e() {
		this.wolf.setTransformation(true);
		this.wolf.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75251_c() {
		// Killer mode is set whenever the goal ends, including an end before the thunder tick.
		this.wolf.setKillerMode(true);
		this.wolf.setTransformation(false);
	}

	@Override
	public void func_75246_d() {
		ANIMATION_TIMER++;

		if (this.ANIMATION_TIMER == this.ANIMATION_KEY) {
			EntityHelper.summonThunder(this.world, this.wolf.func_233580_cy_());
			this.wolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_stuck_lightning"), this.wolf.soundVolume,
					Helpers.getRandomPitch());
		}
	}

	@Override
	public boolean func_75253_b() {
		return this.ANIMATION_TIMER < this.ANIMATION_TIME;
	}

}
