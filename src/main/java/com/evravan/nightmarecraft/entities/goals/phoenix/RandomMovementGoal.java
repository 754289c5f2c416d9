/*
 * Makes an idle phoenix wander. With no target, no attack or rain under way and func_70781_l()
 * false, about one call in 30 starts a move. func_75249_e asks RandomPositionGenerator for a point
 * around the vector from func_70676_i(0) and sends the navigator a path to it at the speed given
 * to the constructor. The goal claims the MOVE flag, so it does not run alongside other goals that
 * hold that flag.
 */
package com.evravan.nightmarecraft.entities.goals.phoenix;

import com.evravan.nightmarecraft.entities.passive.PhoenixEntity;

import java.util.EnumSet;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class RandomMovementGoal extends Goal {
    private PhoenixEntity creature;
    private World world;
    private Random rand;

    double speed;

    public RandomMovementGoal(PhoenixEntity creature, double speedIn) {
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        this.creature = creature;
        this.world = creature.field_70170_p;
        this.rand = world.func_201674_k();
        this.speed = speedIn;
    }

    @Override
    public boolean func_75250_a() {
        return !creature.hasTarget() && !creature.isAttacking() && !creature.isRaining() && !creature.func_70781_l() && this.rand.nextInt(30) == 0;
    }

    @Override
    public void func_75249_e() {
        Vector3d vector3d = this.getRandomLocation();
        if (vector3d != null) {
            // The path is built by func_179680_a with 0 as its second argument, and a null
            // location skips the move entirely.
            this.creature.func_70661_as().func_75484_a(this.creature.func_70661_as().func_179680_a(new BlockPos(vector3d), 0), this.speed);
        }
    }

    @Nullable
    private Vector3d getRandomLocation() {
        Vector3d vector3d = this.creature.func_70676_i(0.0F);
        // One call in five uses func_226338_a_ with 16, 4 and -2; the rest use func_226340_a_ with
        // 32 and 6. Both restrict the point to an angle of π/2 around the vector.
        if (rand.nextInt(5) == 0)
            return RandomPositionGenerator.func_226338_a_(this.creature, 16, 4, -2, vector3d, (double)((float)Math.PI / 2F));
        else
            return RandomPositionGenerator.func_226340_a_(this.creature, 32, 6, vector3d, (float)Math.PI / 2F, 2, 1);
    }
}
