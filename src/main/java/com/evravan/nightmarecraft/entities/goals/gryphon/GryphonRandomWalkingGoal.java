/*
 * Random wander goal for gryphons that stays idle while the gryphon is flying, carries passengers,
 * or has a cake or nest set, and otherwise defers to RandomWalkingGoal.
 */
package com.evravan.nightmarecraft.entities.goals.gryphon;

import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonEntity;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;

public class GryphonRandomWalkingGoal extends RandomWalkingGoal {
    public GryphonRandomWalkingGoal(CreatureEntity creatureIn, double speedIn, int chance) {
        super(creatureIn, speedIn, chance);
    }

    @Override
    public boolean func_75250_a() {
        // The casts need the creature passed to the constructor to be a GryphonEntity, or this
        // throws ClassCastException.
        if (((GryphonEntity) this.field_75457_a).isFlying() || !this.field_75457_a.func_184188_bt().isEmpty() || ((GryphonEntity) this.field_75457_a).cake != null || ((GryphonEntity) this.field_75457_a).nest != null) {
            return false;
        }

        return super.func_75250_a();
    }

    @Override
    public void func_75249_e() {
        this.field_75457_a.func_70661_as().func_75492_a(this.field_75455_b, this.field_75456_c, this.field_75453_d, this.field_75454_e);
    }
}
