/*
 * Raises the kissing flag on a MerPeopleKissEntity. func_75250_a always returns true, so the goal
 * is eligible at every check, and starting it calls setKissing(true). No code here ever clears the
 * flag.
 */
package com.evravan.nightmarecraft.entities.goals.water.merpeople;

import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleKissEntity;

import net.minecraft.entity.ai.goal.Goal;

public class KissGoal extends Goal {
    private MerPeopleKissEntity entity;

    public KissGoal(MerPeopleKissEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        return true;
    }

    @Override
    public void func_75249_e() {
        super.func_75249_e();
        this.entity.setKissing(true);
    }
}
