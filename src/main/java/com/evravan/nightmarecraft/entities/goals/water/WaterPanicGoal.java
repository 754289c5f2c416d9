/*
 * Plans an escape path away from the entity returned by func_70643_av. The direction is derived
 * from the gap between the creature and that entity's block position. The goal keeps no running
 * state: func_75253_b returns false, so any path set on the navigator during the start check is
 * left to run on its own.
 */
package com.evravan.nightmarecraft.entities.goals.water;

import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;

public class WaterPanicGoal extends Goal {
    protected CreatureEntity creature;
    protected double speed;

    public WaterPanicGoal(CreatureEntity creature, double speedIn) {
        this.creature = creature;
        this.speed = speedIn;
    }

    @Override
    public boolean func_75250_a() {
        if (this.creature.func_70643_av() == null) {
            return false;
        } else {
            return this.findRandomPosition();
        }
    }
    
    /**
     * Returns true as soon as the navigator accepts a path to a non-zero offset, one block below
     * the creature's height. If that entity is in the same x and z block column, delX and delZ are
     * 0, so every offset is zero and the result is false.
     */
    protected boolean findRandomPosition() {
        BlockPos pos = this.creature.func_70643_av().func_233580_cy_();
        // One tenth of the gap on each axis. For example, a creature at x 20 with that entity at x
        // 10 gives delX 1.0, so offsets of 15 to 24 blocks in +x.
        double delX = (this.creature.func_226277_ct_() - pos.func_177958_n()) / 10.0d;
        double delZ = (this.creature.func_226281_cx_() - pos.func_177952_p()) / 10.0d;
        Random rand = this.creature.field_70170_p.field_73012_v;
        double x = 0;
        double z = 0;
        int iteration = 0;
        
        do {
            // Check if it can pathfind to that point
            if (this.creature.func_70661_as().func_75492_a(this.creature.func_226277_ct_() + x , this.creature.func_226278_cu_() - 1, this.creature.func_226281_cx_() + z, this.speed)) {
                // The first pass tries offset zero, which can never return true. It only prepares
                // the first random offset.
                if (x != 0 || z != 0) {
                    return true;
                }
            }
            // If it didnt work, try a random point further away from the attacker
            x = (15 + rand.nextInt(10)) * delX;
            z = (15 + rand.nextInt(10)) * delZ;
        } while(++iteration != 25);
        
        return false;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
}
