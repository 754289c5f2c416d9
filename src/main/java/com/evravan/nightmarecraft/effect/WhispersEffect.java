/*
 * Plays a whisper sound on the entity, then waits a random delay measured by TimeHelper before the
 * next one.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.TimeHelper;

import java.util.Random;

import net.minecraft.entity.LivingEntity;

public class WhispersEffect extends ShroomEffect {
    /**
     * The timer and delay live on the effect object, so every entity ticking through it shares one
     * schedule.
     */
    private final TimeHelper timer = new TimeHelper();
    private long delay = -1L;

    public WhispersEffect() {
        super(0, true);
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if (!timer.hasPassed(delay))
            return;

        entity.func_184185_a(SoundInit.soundMap.get("whisper"), 1.0f, Helpers.getRandomPitch());

        Random rng = new Random();
        // The next delay is drawn between 60000 and 299999 in TimeHelper's units, and the timer
        // restarts from now.
        delay = rng.nextInt(240000) + 60000;
        timer.reset();
    }
}
