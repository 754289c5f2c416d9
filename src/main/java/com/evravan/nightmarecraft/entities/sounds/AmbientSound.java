/*
 * Plays an entity's sound on a repeating countdown gated by chance: each update advances tick, and
 * when it equals duration a one-in-luck roll decides whether to play the sound and restart from
 * zero.
 */
package com.evravan.nightmarecraft.entities.sounds;

import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundEvent;

public class AmbientSound {
    private int tick;
    private int duration;
    private SoundEvent sound;
    private int luck = 0;
    private LivingEntity entity;
    private float volume = 1.0F;

    public AmbientSound(LivingEntity entity, int duration, SoundEvent sound, int luck) {
        this.duration = duration;
        this.sound = sound;
        this.luck = luck;
        this.entity = entity;
        this.tick = this.duration;

        // luck is the bound passed to nextInt, which rejects non-positive bounds; 1 makes every
        // roll succeed.
        if (this.luck <= 0) {
            this.luck = 1;
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void update() {
        // Reached one update after a failed roll, e.g. duration 20, luck 3: tick goes to 21, then
        // resets to 17 and steps to 18, 19, 20, so the next roll comes four updates later.
        if (this.tick > this.duration) {
            this.tick = this.duration - this.luck;
        }

        this.tick++;

        if (this.tick == this.duration && this.entity.field_70170_p.field_73012_v.nextInt(this.luck) == 0) {
            this.entity.field_70170_p.func_184148_a(null, this.entity.func_226277_ct_(), this.entity.func_226278_cu_() + this.entity.func_213302_cg() / 2.0F, this.entity.func_226281_cx_(), this.sound, this.entity.func_184176_by(), this.volume, Helpers.getRandomPitch());

            this.tick = 0;
        }
    }
}
