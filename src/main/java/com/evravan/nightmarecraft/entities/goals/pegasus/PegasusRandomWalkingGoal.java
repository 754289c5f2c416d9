/*
 * Random walking for a pegasus that lets the parent's start check run only while the pegasus is
 * not flying, func_184188_bt() is empty and isEating() is false. The start step sends the
 * inherited fields field_75455_b, field_75456_c, field_75453_d and field_75454_e to the
 * navigator's func_75492_a.
 */
package com.evravan.nightmarecraft.entities.goals.pegasus;

import com.evravan.nightmarecraft.entities.passive.PegasusEntity;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;

public class PegasusRandomWalkingGoal extends RandomWalkingGoal {

    public PegasusRandomWalkingGoal(CreatureEntity creatureIn, double speedIn, int chance) {
        super(creatureIn, speedIn, chance);
    }
    
    @Override
    public boolean func_75250_a() {
        // The casts require the creature passed to the constructor to be a PegasusEntity, or a
        // ClassCastException is thrown here.
        if(!((PegasusEntity)field_75457_a).isFlying() && field_75457_a.func_184188_bt().isEmpty() && !((PegasusEntity)field_75457_a).isEating()) {
            return super.func_75250_a();
        }
        return false;
    }
    
    
    @Override
    public void func_75249_e() {
        field_75457_a.func_70661_as().func_75492_a(field_75455_b, field_75456_c, field_75453_d, field_75454_e);
    } 
}
