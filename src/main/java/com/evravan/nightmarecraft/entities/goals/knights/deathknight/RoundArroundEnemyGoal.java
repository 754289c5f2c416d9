/*
 * Flying version of the circling attack: in the CIRCLE phase each death knight steers round a ring
 * of radius 15 blocks, 10 blocks above its target, by setting its motion directly. The leader
 * orders one formation slot in every 20 ticks, giving it a random strike type and a fly-manager
 * path to the target. A striking knight keeps that path until the manager has none left, then
 * resumes circling. The goal ends on five orders, timer expiry, target loss or a phase change.
 */
package com.evravan.nightmarecraft.entities.goals.knights.deathknight;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.knights.DeathKnightsEntity;
import com.evravan.nightmarecraft.entities.hostile.knights.DeathKnightsEntity.Strike;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase.FormationPhase;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase.FormationPosition;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class RoundArroundEnemyGoal extends Goal
{
    private DeathKnightsEntity knight;
    private Random rand;

    private boolean shouldContinue = false;
    private float timer = 0;
    /**
     * Cap on timer, which rises by one per active tick from zero, so the goal ends after 4000
     * ticks.
     */
    private float maxTimer = 4000;

    private int nextToAttack = 0;
    private int attackTimer = 0;

    private BlockPos circlePos;

    private double roundSpeed;
    private double attackSpeed;

    public RoundArroundEnemyGoal(DeathKnightsEntity entity, double speed, double attackSpeed)
    {
        this.knight = entity;
        this.rand = knight.field_70170_p.field_73012_v;
        this.roundSpeed = speed;
        this.attackSpeed = attackSpeed;
    }

    @Override
    public boolean func_75250_a()
    {
        if(knight.getFormationPhase() == FormationPhase.CIRCLE && knight.func_70638_az() != null)
            return true;
        else
            return false;
    }

    @Override
    public void func_75249_e()
    {
        reset();
    }

    @Override
    public void func_75251_c()
    {
        reset();
    }

    @Override
    public void func_75246_d()
    {
        LivingEntity target = knight.func_70638_az();

        // Timer expiry or target loss stops all steering, and the continue check then fails.
        if(timer == maxTimer || knight.func_70638_az() == null)
            shouldContinue = false;

        if(shouldContinue)
        {
            timer ++;

            if(knight.isLeader())
                updateFormation();

            if(knight.isStrinking())
            {
                if (!knight.getFlyManager().hasPath())
                    knight.setStrike(false);
            }
            else
            {
            	// A waypoint is kept until it is reached; a new one is computed only after arrival
            	// clears the old one, and the knight does not move on the tick that computes it.
            	if (circlePos == null)
            		circlePos = getCirclePos(target);
            	else
            	{
                	// Any fly path is dropped each tick, so it cannot override the motion set
                	// below.
                	knight.getFlyManager().clearPath();
    				
    				double speed = 0.55D;

    				double dx = circlePos.func_177958_n() + 0.5F - knight.func_226277_ct_();
    				// Adding half the knight's height raises the aim point by that amount.
    				double dy = circlePos.func_177956_o() + 0.5F - knight.func_226278_cu_() + knight.func_213302_cg() / 2;
    				double dz = circlePos.func_177952_p() + 0.5F - knight.func_226281_cx_();
    				
    				double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
    				
    				// Normalising gives a fixed speed of 0.55 blocks per tick toward the point;
    				// for example, dx 3, dy 0, dz 4 gives dist 5 and motion 0.33, 0, 0.44.
    				double mx = dx / dist * speed;
    				double my = dy / dist * speed;
    				double mz = dz / dist * speed;
    				
    				knight.func_213293_j(mx, my, mz);

    				EntityHelper.faceBlock(knight, circlePos, 80f, 80f);
    				
    				// The arrival radius is 0.6 times width plus height: a knight 1 wide and 2
    				// tall arrives within 1.8 blocks, and clearing the point makes the next tick
    				// pick a new one.
    				if (dist < (knight.func_213311_cf() + knight.func_213302_cg()) * 0.6D)
    				{
    					circlePos = null;
    				}
            	}
            }
        }
    }

    private void updateFormation()
    {
        attackTimer ++;
        
        // The leader orders one slot every 20 ticks, so slots 0 to 4 are sent by tick 100 from a
        // zero count, and the goal then ends.
        if(attackTimer >= 20)
        {
            FormationPosition pos = FormationPosition.getFromInt(nextToAttack);

            KnightsEntityBase[] knights = knight.getAllKnightGroup();
            // Incremented even when no knight fills the slot.
            nextToAttack ++;

            for(KnightsEntityBase entity : knights)
            {
                if(entity != null && entity.getFormationPosition() == pos && knight.func_70638_az() != null)
                {
                    entity.setStrike(true);
                    ((DeathKnightsEntity) entity).setStrikeType(Strike.getRandomStrike(rand));
                    ((DeathKnightsEntity) entity).getFlyManager().setPath(knight.func_70638_az().func_233580_cy_(), attackSpeed);
                    break;
                }
            }

            attackTimer = 0;
        }
    }

    public BlockPos getCirclePos(LivingEntity target)
    {
        // The angle advances 1/40 rad per tick, and each slot index adds 50 ticks of offset (1.25
        // rad); one full turn takes about 251 ticks.
        float angle = (1f / 40f) * (timer + knight.getFormationPosition().index * 50);
        double extraX = (double) (getRadiusFromPos() * MathHelper.func_76126_a(angle));
        double extraZ = (double) (getRadiusFromPos() * MathHelper.func_76134_b(angle));

        // No surface or water check is made here: the point is simply 10 blocks above the target's
        // y at the ring offset.
        return new BlockPos(target.func_226277_ct_() + 0.5 + extraX, target.func_226278_cu_() + 10, target.func_226281_cx_() + 0.5 + extraZ);
    }

    private void reset()
    {
        shouldContinue = true;
        timer = 0;

        // Only the flight path is cleared; the held waypoint and the attack tick count survive
        // into the next run.
        knight.getFlyManager().clearPath();

        nextToAttack = 0;
    }

    @Override
    public boolean func_75253_b()
    {
        return shouldContinue && nextToAttack < 5 && knight.getFormationPhase() == FormationPhase.CIRCLE && knight.func_70638_az() != null;
    }

    private int getRadiusFromPos()
    {
        return 15;
    }
}
