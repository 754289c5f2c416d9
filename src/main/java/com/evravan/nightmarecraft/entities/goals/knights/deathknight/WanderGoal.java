/*
 * Idle flight for death knights outside any formation, started at random once in luck checks. A
 * follower tries random nearby points and flies to the first one within 15 blocks of its leader. A
 * leader flies to a single random point with no such limit. The continue check always fails, so
 * only the start step acts.
 */
package com.evravan.nightmarecraft.entities.goals.knights.deathknight;

import com.evravan.nightmarecraft.entities.hostile.knights.DeathKnightsEntity;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase.FormationPhase;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WanderGoal extends Goal
{
    private DeathKnightsEntity knight;
    private World world;
    private Random rand;

    private int luck;

    public WanderGoal(DeathKnightsEntity entity, int luck)
    {
        this.knight = entity;
        this.world = entity.field_70170_p;
        this.rand = world.field_73012_v;
        this.luck = luck;
    }

    @Override
    public boolean func_75250_a()
    {
        // luck must be positive, as nextInt rejects zero or less.
        if(knight.getFormationPhase() == FormationPhase.NONE && rand.nextInt(luck) == 0)
            return true;

        return false;
    }

    @Override
    public void func_75249_e()
    {
    	int iterration = 0;
    	
    	if (!knight.isLeader())
        {
        	KnightsEntityBase leader = knight.getLeader();
            
            if (leader != null)
            {
            	// Up to 25 tries are made; if all fall outside the leader range, or the knight has
            	// no leader, no path is set this time.
            	while (iterration < 25)
                {
                	iterration++;
                	
                	// Offsets span -7 to 7 on x and z and -4 to 3 on y around the knight's block.
                	BlockPos p = knight.func_233580_cy_().func_177982_a(rand.nextInt(15) - 7, rand.nextInt(8) - 4, rand.nextInt(15) - 7);
                    
                    // 225 is 15 squared, so the point's block centre must lie within 15 blocks of
                    // the leader.
                    if (leader.func_70092_e(p.func_177958_n() + 0.5F, p.func_177956_o() + 0.5F, p.func_177952_p() + 0.5F) < 225)
                    {
                    	knight.getFlyManager().setPath(p, 0.5D);
                        
                        return;
                    }
                }
            }
        }
        else
        {
            // A leader takes its first random point as is, at the same flight speed of 0.5.
            BlockPos p = knight.func_233580_cy_().func_177982_a(rand.nextInt(15) - 7, rand.nextInt(8) - 4, rand.nextInt(15) - 7);
            
            knight.getFlyManager().setPath(p, 0.5D);
        }
    }

    @Override
    public boolean func_75253_b()
    {
        return false;
    }
}
