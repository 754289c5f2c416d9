/*
 * Makes the boar charge a target that is at least 7 blocks away, then hits it once on contact.
 * Starting the goal sets the charging flag. Each tick it checks for contact within 2.5 blocks,
 * then deals damage, applies slowness and knocks the target back. After the hit it clears charging
 * and the path. Because continuing depends only on the navigator still having a path, clearing it
 * ends the charge.
 */
package com.evravan.nightmarecraft.entities.goals.boar;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.BoarEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

public class BoarChargeGoal extends Goal {

    protected BoarEntity entity;
    protected double speed;

    public BoarChargeGoal(BoarEntity boar, double speed) {
        this.entity = boar;
        this.speed = speed;
    }

    @Override
    public boolean func_75250_a() {
        if(this.entity.isDoingStuff()) {
            return false;
        }

        LivingEntity attackTarget = this.entity.func_70638_az();

        if(attackTarget == null) {
            return false;
        }

        // Closer than 7 blocks is left to the melee attack goal, which stops itself beyond 7, so
        // the two goals split the range.
        if((this.entity.func_70032_d(attackTarget) < 7.0F)) {
            return false;
        }

        return this.entity.func_70661_as().func_75497_a( attackTarget, this.speed);
    }

    public void func_75249_e() {

        this.entity.setCharging(true);
    }

    public void func_75246_d() {

        LivingEntity attackTarget = this.entity.func_70638_az();

        if(attackTarget == null) {
            this.entity.func_70661_as().func_75499_g();

        } else {
            double dist = this.entity.func_70032_d(attackTarget);
            if(dist < 2.5D) {
                // A target that is not blocking takes the full 90 damage.
                if( !attackTarget.func_184585_cz()) {
                    attackTarget.func_70097_a( DamageSource.func_76358_a( this.entity ), 90.0F );
                } else {
                    // When the target blocks with its active item, that item takes 10 durability
                    // damage and breaks its animation on the active hand, and the target still
                    // takes 90 / 2 / 2 = 22.5 damage.
                    attackTarget.func_184607_cu().func_222118_a(10, attackTarget, playerIn -> playerIn.func_213334_d(attackTarget.func_184600_cs()));
                    attackTarget.func_70097_a( DamageSource.func_76358_a( this.entity ), (90.0F / 2.0F) / 2.0F);
                }

                // Slowness lasts 600 ticks (30 seconds) at amplifier 1, which is level II.
                attackTarget.func_195064_c(new EffectInstance(Effects.field_76421_d, 600, 1));

                // The X and Z differences are divided by the full 3D distance, so the push points
                // away from the boar and is at most 0.25 horizontally with a fixed 0.5 upward.
                double x = (attackTarget.func_226277_ct_() - this.entity.func_226277_ct_()) / dist;
                double z = (attackTarget.func_226281_cx_() - this.entity.func_226281_cx_()) / dist;

                EntityHelper.setEntityMotion(attackTarget,x * 0.25D, 0.5D, z * 0.25D);

                this.entity.setCharging(false);
                this.entity.func_70661_as().func_75499_g();
            }
        }

    }

    public void func_75251_c() {
        this.entity.setCharging(false);
    }

    /**
     * The charge continues as long as the navigator still has a path; the clear after a hit or a
     * lost target ends it.
     */
    public boolean func_75253_b() {
        return this.entity.func_70661_as().func_226337_n_();
    }
}
