/*
 * Lets a creature wander to random positions. When func_70638_az is null and the navigator's
 * func_75500_f is true, the start check passes with probability chance. The start step picks a
 * position from RandomPositionGenerator around the look vector and gives the navigator a path to
 * it. The goal continues while the navigator's func_226337_n_ holds. Every constructor claims the
 * MOVE flag, and arguments left out keep the defaults speed 1.0 and chance 0.1.
 */
package com.evravan.nightmarecraft.entities.goals.flying;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class WanderGoal extends Goal {
    private CreatureEntity creature;
    private World world;
    private Random rand;

    private double speed = 1.0D;
    private float chance = 0.1f;

    public WanderGoal(CreatureEntity creature, double speed, float chance) {
        // Claiming MOVE keeps this goal from running at the same time as other goals that also
        // claim MOVE.
        func_220684_a(EnumSet.of(Flag.MOVE));
        this.creature = creature;
        this.world = creature.field_70170_p;
        this.rand = world.func_201674_k();
        this.speed = speed;
        this.chance = chance;
    }

    public WanderGoal(CreatureEntity creature, double speed) {
        func_220684_a(EnumSet.of(Flag.MOVE));
        this.creature = creature;
        this.world = creature.field_70170_p;
        this.rand = world.func_201674_k();
        this.speed = speed;
    }

    public WanderGoal(CreatureEntity creature) {
        func_220684_a(EnumSet.of(Flag.MOVE));
        this.creature = creature;
        this.world = creature.field_70170_p;
        this.rand = world.func_201674_k();
    }

    public boolean func_75250_a() {
        if (creature.func_70638_az() != null)
            return false;

        // Any nextFloat above chance fails the check, so chance 0.1 passes about one check in ten
        // and chance 1 passes every check once the other tests pass.
        if (!creature.func_70661_as().func_75500_f() || rand.nextFloat() > chance)
            return false;

        return true;
    }

    @Override
    public boolean func_75253_b() {
        return creature.func_70661_as().func_226337_n_();
    }

    @Override
    public void func_75249_e() {
        Vector3d location = getRandomLocation();

        // A null position leaves navigation untouched, and the continue check then depends only on
        // what the navigator already holds.
        if (location != null)
            creature.func_70661_as().func_75484_a(
                    creature.func_70661_as().func_179680_a(new BlockPos(location), 1),
                    speed);
    }

    protected Vector3d getRandomLocation() {
        Vector3d look = creature.func_70676_i(0);
        int range = 8;
        Vector3d randomPos = RandomPositionGenerator.func_226340_a_(creature, 8, 7, look, ((float) Math.PI / 2F), 2, 1);
        // The first generator call (8, 7, a quarter-turn angle, 2, 1) is tried first. A null
        // result falls back to the second call with 8, 4, -2 and the same angle.
        return randomPos != null ? randomPos : RandomPositionGenerator.func_226338_a_(creature, 8, 4, -2, look, ((float) Math.PI / 2F));
    }
}
