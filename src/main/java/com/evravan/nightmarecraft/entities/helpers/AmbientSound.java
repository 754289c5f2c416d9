/*
 * Plays a sound from an entity's mid-height each time an update call counts up to the duration. A
 * 1-in-luck roll decides whether it actually plays on that call.
 */
package com.evravan.nightmarecraft.entities.helpers;

import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundEvent;

public class AmbientSound {

	private int tick;
	private int duration;
	private SoundEvent sound;
	private int luck = 0;

	private LivingEntity entity;

	private float volume = 1f;

	public AmbientSound(LivingEntity entity, int duration, SoundEvent sound, int luck) {
		this.duration = duration;
		this.sound = sound;
		this.luck = luck;
		this.entity = entity;

		tick = duration;

		// Clamped to at least 1 because the roll calls nextInt(luck).
		if (this.luck <= 0)
			this.luck = 1;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	/**
	 * With duration 100 and luck 5, the first call leaves tick at 101. The second call resets it
	 * to 95 and then 96, and the sixth reaches 100 and rolls. A miss retries six calls later,
	 * while a hit restarts the count from 0.
	 */
	public void update() {
		if (tick > duration)
			tick = duration - luck;

		tick++;
		if (tick == duration && entity.field_70170_p.field_73012_v.nextInt(luck) == 0) {
			entity.field_70170_p.func_184148_a(null, entity.func_226277_ct_(),
					entity.func_226278_cu_() + entity.func_213302_cg() / 2, entity.func_226281_cx_(), sound,
					entity.func_184176_by(), volume, Helpers.getRandomPitch());
			tick = 0;
		}
	}

}
