/*
 * Gives a walking knight outside any formation an occasional stroll to a surface spot. That spot
 * comes from EntityHelper.getRandomPosSurface with range 10, and the knight walks there at speed
 * 1.4. The goal is one-shot, because the continue check always fails, so only the start step acts.
 */
package com.evravan.nightmarecraft.entities.goals.knights.darkknight;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase.FormationPhase;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WanderGoal extends Goal
{
    private KnightsEntityBase knight;
    private World world;
    private Random rand;

    private int luck;

    public WanderGoal(KnightsEntityBase entity, int luck)
    {
        this.knight = entity;
        this.world = entity.field_70170_p;
        this.rand = world.field_73012_v;
        this.luck = luck;
    }

    @Override
    public boolean func_75250_a()
    {
        // The odds are one in luck per check; luck must be positive, as nextInt rejects zero or
        // less.
        if(knight.getFormationPhase() == FormationPhase.NONE && rand.nextInt(luck) == 0)
            return true;

        return false;
    }

    @Override
    public void func_75249_e()
    {
        BlockPos p = EntityHelper.getRandomPosSurface(world, rand, knight.func_233580_cy_(), 10);

        knight.func_70661_as().func_75492_a(p.func_177958_n() + 0.5F, p.func_177956_o(), p.func_177952_p() + 0.5D, 1.4F);
    }

    @Override
    public boolean func_75253_b()
    {
        return false;
    }
}
