/*
 * Makes walking knights circle their target during the CIRCLE phase while their leader sends one
 * formation slot at a time in to strike. Each active tick advances timer, which both drives the
 * angle around the target and caps the run at maxTimer ticks. The leader's updateFormation orders
 * the next slot every 140 ticks. A knight marked as striking keeps its charge path until the
 * navigator finishes it, then rejoins the ring. The goal ends on five strike orders, timer expiry,
 * target loss or a phase change.
 */
package com.evravan.nightmarecraft.entities.goals.knights.darkknight;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase.FormationPhase;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase.FormationPosition;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class RoundArroundEnemyGoal extends Goal
{
    private KnightsEntityBase knight;
    private World world;

    private boolean shouldContinue = false;
    private float timer = 0;
    /**
     * Tick cap: timer rises by exactly one per active tick from zero, so the equality test ends
     * the goal after 4000 ticks.
     */
    private float maxTimer = 4000;

    /**
     * Index of the next formation slot to order in; the continue check fails once it reaches 5.
     */
    private int nextToAttack = 0;
    /**
     * Ticks since the last strike order; reset does not clear it, so a partial count carries into
     * the next run.
     */
    private int attackTimer = 0;

    private BlockPos circlePos;

    private double roundSpeed;
    private double attackSpeed;

    public RoundArroundEnemyGoal(KnightsEntityBase entity, double speed, double attackSpeed)
    {
        this.knight = entity;
        this.world = entity.field_70170_p;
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

        // Once the timer runs out or the target is lost, steering halts and the continue check
        // ends the goal.
        if(timer == maxTimer || knight.func_70638_az() == null)
            shouldContinue = false;

        if(shouldContinue)
        {
            timer ++;

            if(knight.isLeader())
                updateFormation();

            // A striking knight keeps the charge path the leader gave it and only drops the strike
            // flag once that path is done; it gets no ring point meanwhile.
            if(knight.isStrinking())
            {
                if (!knight.func_70661_as().func_226337_n_())
                    knight.setStrike(false);
            }
            else if (!knight.func_70661_as().func_226337_n_() || circlePos == null)
            {
                circlePos = getCirclePos(target);

                if(circlePos != null)
                {
                    knight.func_70661_as().func_75492_a(circlePos.func_177958_n() + 0.5F, circlePos.func_177956_o() + 0.5F, circlePos.func_177952_p() + 0.5F, roundSpeed);
                }
            }

            // Jumping when blocked sideways lets the knight climb one-block steps along the ring.
            if(knight.field_70123_F)
                knight.func_70683_ar().func_75660_a();
        }
    }

    private void updateFormation()
    {
        attackTimer ++;

        // Each order comes 140 leader ticks after the last: from a zero count, slots 0 to 4 are
        // sent at ticks 140 to 700, and the fifth makes the continue check fail.
        if(attackTimer == 140)
        {
            FormationPosition pos = FormationPosition.getFromInt(nextToAttack);

            KnightsEntityBase[] knights = knight.getAllKnightGroup();
            // Incremented even when no knight holds that slot, so an empty slot still uses one of
            // the five turns.
            nextToAttack ++;

            for(KnightsEntityBase entity : knights)
            {
                if(entity != null && entity.getFormationPosition() == pos && knight.func_70638_az() != null)
                {
                    entity.setStrike(true);
                    entity.func_70661_as().func_75497_a(knight.func_70638_az(), attackSpeed);
                    break;
                }
            }

            attackTimer = 0;
        }
    }

    public BlockPos getCirclePos(LivingEntity target)
    {
        knight.func_70661_as().func_75499_g();

        // The angle grows by 0.021 rad per tick, and each slot index adds 50 ticks of offset (1.05
        // rad) to spread knights round the ring; a full turn takes about 299 ticks.
        float angle = 0.021F * (timer + knight.getFormationPosition().index * 50);
        double extraX = (double) (getRadiusFromPos() * MathHelper.func_76126_a(angle));
        double extraZ = (double) (getRadiusFromPos() * MathHelper.func_76134_b(angle));

        // The point sits 15 blocks from the target horizontally and starts 20 blocks above the
        // knight before being passed to EntityHelper.getSurfaceLevel.
        BlockPos pos = EntityHelper.getSurfaceLevel(world, new BlockPos(target.func_226277_ct_() + 0.5 + extraX, knight.func_226278_cu_() + 20, target.func_226281_cx_() + 0.5 + extraZ));

        // Returns null when the block above the point equals the default water state; the tick
        // then sets no path and retries on the next tick.
        if(world.func_180495_p(pos.func_177984_a()) == Blocks.field_150355_j.func_176223_P())
            return null;

        return pos;
    }

    private void reset()
    {
        // Start and stop both call this, so each activation begins with timer and slot order at
        // zero.
        shouldContinue = true;
        timer = 0;

        knight.func_70661_as().func_75499_g();

        nextToAttack = 0;
    }

    @Override
    public boolean func_75253_b()
    {
        return shouldContinue && nextToAttack < 5 && knight.getFormationPhase() == FormationPhase.CIRCLE && knight.func_70638_az() != null;
    }

    private int getRadiusFromPos()
    {
        // Fixed ring radius of 15 blocks for every slot.
        return 15;
    }
}
