/*
 * Shared base for the totem's goals that keeps the totem, its world and that world's random source
 * for subclasses.
 */
package com.evravan.nightmarecraft.entities.goals.eviltotem;

import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public abstract class EvilTotemBaseGoal extends Goal {

    protected EyeEvilTotemEntity totem;

    protected World world;

    protected Random rand;

    public EvilTotemBaseGoal(final EyeEvilTotemEntity totem) {
        this.totem = totem;
        this.world = totem.field_70170_p;
        this.rand = world.field_73012_v;
        // Every subclass claims the TARGET flag, so the goal selector runs at most one of them at
        // a time.
        this.func_220684_a(EnumSet.of(Flag.TARGET));
    }
}
