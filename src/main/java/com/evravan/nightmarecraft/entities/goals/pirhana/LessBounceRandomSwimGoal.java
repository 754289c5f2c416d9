/*
 * Random swim goal that is blocked while func_70638_az() is non-null. Its target point comes from
 * RandomPositionGenerator with ranges 10 and 2, and it is redrawn until the block at that point
 * passes func_196957_g for PathType.WATER.
 */
package com.evravan.nightmarecraft.entities.goals.pirhana;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.pathfinding.PathType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class LessBounceRandomSwimGoal extends RandomWalkingGoal {
    public LessBounceRandomSwimGoal(CreatureEntity creature, double speed, int chancePerSecond) {
        super(creature, speed, chancePerSecond);
    }

    @Override
    public boolean func_75250_a() {
        if (this.field_75457_a.func_70638_az() != null) {
            return false;
        }
        return super.func_75250_a();
    }

    @Override
    public boolean func_75253_b() {
        if (this.field_75457_a.func_70638_az() != null) {
            return false;
        }
        return super.func_75253_b();
    }

    @Nullable
    @Override
    protected Vector3d func_190864_f() {
        // If the generator returns null, the loop condition fails at once and null is returned
        // unchanged.
        Vector3d vector3d = RandomPositionGenerator.func_75463_a(this.field_75457_a, 10, 2);
        // retry up to 10 times until the chosen position is pathable water
        for(int i = 0; vector3d != null && !this.field_75457_a.field_70170_p.func_180495_p(new BlockPos(vector3d)).func_196957_g(this.field_75457_a.field_70170_p, new BlockPos(vector3d), PathType.WATER) && i++ < 10; vector3d = RandomPositionGenerator.func_75463_a(this.field_75457_a, 10, 2)) {
        }

        // The loop allows at most 10 redraws (11 samples in total, with i reaching 10), after
        // which the last sample is returned whether or not it passed the water check.
        return vector3d;
    }
}
