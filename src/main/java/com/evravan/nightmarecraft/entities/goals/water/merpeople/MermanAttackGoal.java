/*
 * Area attack for a MermanSoldier, built on BasicStaticAttackGoal. It starts when the soldier is
 * not sitting and has a target for which func_70089_S is true and func_70032_d is below 4.5. The
 * attack flag is routed to setAttacking. Each attack hits every LivingEntity in a box around the
 * soldier's block position, except players and merpeople, with knockback through EntityHelper and
 * 10 damage.
 */
package com.evravan.nightmarecraft.entities.goals.water.merpeople;

import com.evravan.nightmarecraft.entities.goals.global.BasicStaticAttackGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleEntity;
import com.evravan.nightmarecraft.entities.passive.merpeople.MermanSoldier;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class MermanAttackGoal extends BasicStaticAttackGoal {
    /**
     * Reach limit compared against func_70032_d to the target. It is only a start condition; the
     * area hit uses its own box.
     */
    private float dist = 4.5f;

    public MermanAttackGoal(MermanSoldier entity, int animationKey, int animationLength, int nbAttack) {
        super(entity, animationKey, animationLength, nbAttack);
    }

    
    @Override
    public boolean func_75250_a() {
        // The entity field comes from the superclass, so it is cast back. The constructor accepts
        // only MermanSoldier, which keeps the cast valid.
        if (((MermanSoldier)this.entity).isSitting()) {return false;}
        if (this.entity.func_70638_az() == null) {return false;}
        LivingEntity target = this.entity.func_70638_az();
        return this.entity.func_70032_d(target) < this.dist && target.func_70089_S();
    }

    
    @Override
    public void setAttack(boolean flag) {
        ((MermanSoldier)this.entity).setAttacking(flag);
    }

    @Override
    public void onAttack() {
        // Find nearby entities
        BlockPos center = this.entity.func_233580_cy_();
        // Create a cube around the entity
        AxisAlignedBB box1 = new AxisAlignedBB(center.func_177982_a(2, 2, 2), center.func_177982_a(-2, -2, -2));
        List<LivingEntity> close = this.world.func_225317_b(LivingEntity.class, box1);
        for(LivingEntity e : close) {
            // Ignore certain kind of entities
            if (e instanceof PlayerEntity || e instanceof MermanSoldier || e instanceof MerPeopleEntity) {
                continue;
            }

            // Do knockback + damage
            EntityHelper.knockBackEntityFromOtherEntity(this.entity, e, 0.2d, 0.4f);
            e.func_70097_a(DamageSource.func_76358_a(this.entity), 10f);
        }
    }

    @Override
    public void playSound() {
        
    }
    
}
