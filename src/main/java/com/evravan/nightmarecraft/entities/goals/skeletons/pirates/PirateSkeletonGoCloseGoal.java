/*
 * Lets a pirate skeleton with no weapon in hand walk straight at its attack target. Only the start
 * check is overridden, and the path it sets up is what the goal runs on. The MOVE flag stops other
 * MOVE-flagged goals in the same selector from running alongside it.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.pirates;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class PirateSkeletonGoCloseGoal extends GoCloseGoal {

    /**
     * Typed as PirateSkeletonBaseEntity so isDoingThing and hasWeaponInHand can be called. It
     * holds the same object that is passed to super.
     */
    protected PirateSkeletonBaseEntity creature;

    public PirateSkeletonGoCloseGoal(PirateSkeletonBaseEntity tall, double speed) {
        super(tall, speed);
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        this.creature = tall;
    }

    @Override
    public boolean func_75250_a() {
        if (creature.func_70661_as().func_226337_n_()) {
            return false;
        }

        // The hasWeaponInHand test is the reverse of PirateSkeletonGoCloseWithWeaponGoal, so the
        // two goals split skeletons by whether they hold a weapon.
        if (creature.func_70638_az() == null || creature.isDoingThing() || creature.hasWeaponInHand()) {
            return false;
        }

        LivingEntity target = creature.func_70638_az();
        // The goal starts only if a path to the target's current coordinates could be set at the
        // inherited speed.
        return creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
    }
}
