/*
 * Searches once for a group leader of the given type near a knight that has none, and links the
 * knight to the first match. The start check runs only while hasLeader is false, and the start
 * step does the whole search. The continue check always returns false, so the goal ends right
 * after that single search.
 */
package com.evravan.nightmarecraft.entities.goals.knights;

import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase;

import java.util.List;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class FindLeaderGoal<T extends KnightsEntityBase> extends Goal
{
    private KnightsEntityBase knight;
    private World world;
    private Class<T> leaderClass;
    /**
     * Half the side of the search cube: the box runs from 50 blocks below to 50 above the knight's
     * block on each axis.
     */
    private static final int radius = 50;

    public FindLeaderGoal(KnightsEntityBase entity, Class<T> leaderClass)
    {
        this.knight = entity;
        this.world = entity.field_70170_p;
        this.leaderClass = leaderClass;
    }

    @Override
    public boolean func_75250_a()
    {
        return !knight.hasLeader();
    }

    @Override
    public void func_75249_e()
    {
        AxisAlignedBB box = new AxisAlignedBB(knight.func_233580_cy_().func_177982_a(-radius, -radius, -radius), knight.func_233580_cy_().func_177982_a(radius, radius, radius));
        List<T> knights = world.func_217357_a(leaderClass, box);

        for(KnightsEntityBase entity : knights)
        {
            // The first entity in list order wins if it is a leader, is not this knight and has
            // the same group id.
            if(entity.isLeader() && !entity.func_70028_i(knight) && entity.getGROUP_ID() == knight.getGROUP_ID())
            {
                knight.setLeader(entity);

                return;
            }
        }

        // Reached only when nothing matched, so setHasLeader is called instead of setLeader.
        knight.setHasLeader();
    }

    @Override
    public boolean func_75253_b()
    {
        return false;
    }
}
