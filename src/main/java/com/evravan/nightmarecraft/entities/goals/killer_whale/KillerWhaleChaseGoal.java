/*
 * Sends the killer whale's navigator toward its target when the target is alive and between
 * distance squared 36 and 10000 (6 to 100 blocks), at the value func_233637_b_ returns. The path
 * is set once at start, because no tick method refreshes it.
 */
package com.evravan.nightmarecraft.entities.goals.killer_whale;

import com.evravan.nightmarecraft.entities.hostile.KillerWhaleEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;

public class KillerWhaleChaseGoal extends Goal
{

    private final KillerWhaleEntity killerWhale;

    public KillerWhaleChaseGoal(KillerWhaleEntity killerWhale)
    {
        this.killerWhale = killerWhale;
    }

    @Override
    public boolean func_75250_a()
    {
        final LivingEntity target = this.killerWhale.func_70638_az();
        if (target != null && target.func_70089_S())
        {
            final double distanceSq = target.func_70068_e(this.killerWhale);
            // Start requires more than 6 blocks, but func_75253_b requires more than 8, so at 7
            // blocks (49) the goal can start and then fail its continue check.
            return distanceSq > 36.0D && distanceSq < 10000.0D;
        }
        return false;
    }

    @Override
    public boolean func_75253_b()
    {
        final LivingEntity target = this.killerWhale.func_70638_az();
        if (target != null && target.func_70089_S())
        {
            final double distanceSq = target.func_70068_e(this.killerWhale);
            // Within 8 blocks the chase ends, and KillerWhaleBiteGoal's 10-block start check
            // already accepts the target at that range.
            return distanceSq > 64.0D && distanceSq < 10000.0D;
        }
        return false;
    }

    @Override
    public void func_75249_e()
    {
        this.killerWhale.func_70661_as().func_75497_a(this.killerWhale.func_70638_az(),
                this.killerWhale.func_233637_b_(Attributes.field_233821_d_));
    }
}
