/*
 * Wakes a sleeping totem when its target comes within attack range, and puts it back to sleep
 * after a stretch with no target. Starting the goal resets both counters, flags the totem as
 * awaking and plays the awake sound. Each tick advances the animation counter, and after 20 ticks
 * the goal stops, clearing the awaking flag and flagging the totem awake.
 */
package com.evravan.nightmarecraft.entities.goals.eviltotem;

import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.util.SoundCategory;

/**
 * Way to wake the eyeTotem, for it to start attacking the player
 */
public class EvilTotemAwakeGoal extends EvilTotemBaseGoal {

    private int ANIMATION_DURATION = 20;

    private int animation_timer = 0;

    private int timer = 0;

    public EvilTotemAwakeGoal(final EyeEvilTotemEntity totem) {
        super(totem);
    }

    @Override
    public boolean func_75250_a() {
        if (totem.func_70638_az() != null) {
            return (!totem.isAwake()) && totem.isInAttackRange(totem.func_70638_az());
        } else {
            // With no target, each start check is counted. Once the count passes 50 and the totem
            // is idle, it goes back to sleep and the count restarts. A busy totem keeps the count
            // above 50, so the next check tries again.
            timer++;
            if (timer > 50) {
                if (!totem.isDoingThing()) {
                    totem.setAwake(false);

                    timer = 0;
                    if (totem.canProcessQueue()) {
                        totem.startIdleSound();
                    }
                    return false;
                }
            }
            return false;
        }
    }

    @Override
    public void func_75249_e() {
        this.timer = 0;
        this.animation_timer = 0;
        totem.setAwaking(true);
        totem.field_70170_p.func_184133_a(null, this.totem.func_233580_cy_(), SoundInit.soundMap.get("evil_totem_awake"),
                SoundCategory.HOSTILE, totem.func_70599_aP(), Helpers.getRandomPitch());
    }

    @Override
    public void func_75246_d() {
        this.animation_timer++;
    }

    @Override
    public void func_75251_c() {
        totem.setAwaking(false);
        totem.setAwake(true);
    }

    @Override
    public boolean func_75253_b() {
        return animation_timer < ANIMATION_DURATION;
    }
}
