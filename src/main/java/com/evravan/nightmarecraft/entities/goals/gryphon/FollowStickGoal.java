/*
 * Follow goal built on TemptGoal that applies only to tamed gryphons, calling setLanding each time
 * the start check succeeds.
 */
package com.evravan.nightmarecraft.entities.goals.gryphon;

import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonEntity;

import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.item.crafting.Ingredient;

public class FollowStickGoal extends TemptGoal {
    protected final GryphonEntity field_75284_a;

    public FollowStickGoal(GryphonEntity creatureIn, double speedIn, boolean scaredByPlayerMovementIn, Ingredient temptItemsIn) {
        super(creatureIn, speedIn, scaredByPlayerMovementIn, temptItemsIn);
        field_75284_a = creatureIn;
    }

    @Override
    public boolean func_75250_a() {
        // isTamed is tested first, so the superclass check never runs for an untamed gryphon.
        if (field_75284_a.isTamed() && super.func_75250_a()) {
            field_75284_a.setLanding();
            return true;
        }

        return false;
    }
}
