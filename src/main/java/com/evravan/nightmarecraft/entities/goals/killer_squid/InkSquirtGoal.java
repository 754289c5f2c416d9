/*
 * Fires ink at the squid's attack target on a cooldown. func_75250_a allows it only when the
 * target exists, is alive and is in water, the squid is not grabbing, and field_70173_aa has
 * passed the stored timer. func_75249_e then zeroes the squid's movement, turns it toward the
 * target's eyes, calls squirtInk and pushes the timer forward.
 */
package com.evravan.nightmarecraft.entities.goals.killer_squid;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.hostile.KillerSquidEntity;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.ai.goal.Goal;

public class InkSquirtGoal extends Goal
{

    private final int INTERVAL = 60;

    private final KillerSquidEntity attacker;

    private int timer;

    public InkSquirtGoal(KillerSquidEntity attackerIn)
    {
        this.attacker = attackerIn;

        // Starting at 0 means the first squirt is allowed as soon as field_70173_aa is above 0.
        this.timer = 0;
    }

    private void resetTimer()
    {
        // With field_70173_aa at 100, timer becomes 160, and timerDone stays false until
        // field_70173_aa reaches 161.
        this.timer = this.attacker.field_70173_aa + INTERVAL;
    }

    private boolean timerDone()
    {
        return this.attacker.field_70173_aa > this.timer;
    }

    @Override
    public boolean func_75250_a()
    {
        boolean validTarget = this.attacker.func_70638_az() != null
                && this.attacker.func_70638_az().func_70089_S() && this.attacker.func_70638_az().func_70090_H();

        return validTarget && timerDone() && !this.attacker.isGrabbing();
    }

    @Override
    public void func_75249_e()
    {
        NightmareCraft.LOGGER.debug("InkSquirtGoal");

        this.attacker.setMovementVector(0.0f, 0.0f, 0.0f);

        this.attacker.func_200602_a(EntityAnchorArgument.Type.EYES,
                this.attacker.func_70638_az().func_174824_e(0.0f));

        this.attacker.squirtInk(this.attacker.func_70638_az());

        resetTimer();
    }
}
