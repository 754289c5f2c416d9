/*
 * Sends the worm at the block above the target's starting position with controller acceleration
 * 1.2, toggling jaw flags by range and facing. Each tick it deals 200000 damage to non-IWorm
 * living entities in a box just ahead. func_75250_a needs a target beyond 30, with doingThings
 * false and isInGround true. func_75246_d stops the run once the target is null, fails
 * func_70089_S, or the controller has no destination. func_75251_c restores acceleration 1.0 and
 * clears setRushing.
 */
package com.evravan.nightmarecraft.entities.goals.worm;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.worm.IWorm;
import com.evravan.nightmarecraft.entities.hostile.worm.WormEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class RushOnTargetWormGoal extends Goal {
    private WormEntity worm;
    private World world;
    private Random rand;

    /**
     * Read by func_75253_b. It is set true on start and cleared by func_75246_d.
     */
    private boolean shouldContinue;

    public RushOnTargetWormGoal(WormEntity worm) {
        this.worm = worm;
        this.world = worm.field_70170_p;
        this.rand = world.field_73012_v;
        this.shouldContinue = false;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        if(worm.func_70638_az() != null && !worm.doingThings() && worm.isInGround()) {
            return worm.func_70032_d(worm.func_70638_az()) > 30.0F;
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        worm.setRushing(true);
        // The destination is fixed here. func_75246_d never updates it, so the rush heads to where
        // the target stood at start.
        worm.getController().setDestination(worm.func_70638_az().func_233580_cy_().func_177984_a());
        shouldContinue = true;
        worm.getController().setAcceleration(1.2F);
    }

    @Override
    public void func_75251_c() {
        worm.setRushing(false);
        // Undoes the 1.2 set in func_75249_e.
        worm.getController().setAcceleration(1.0F);
        worm.setCloseJaw(true);
    }

    @Override
    public void func_75246_d() {
        // Either stop condition only clears shouldContinue. The rest of this tick, the jaw update
        // and the damage box, still runs.
        if(worm.func_70638_az() == null || !worm.func_70638_az().func_70089_S()) {
            shouldContinue = false;
        }
        if(!worm.getController().hasDestination()) {
            shouldContinue = false;
        }
        LivingEntity e = worm.func_70638_az();
        if(e != null) {
            // The jaws close inside func_213311_cf squared. For example, a func_213311_cf of 0.6
            // closes them once func_70068_e drops below 0.36.
            if(e.func_70068_e(worm) < e.func_213311_cf() * e.func_213311_cf()) {
                worm.setOpeningJaw(false);
                worm.setCloseJaw(true);
            } else if(EntityHelper.isFacingEntity(worm, e, 25.0F) && e.func_70068_e(worm) < 400.0) {
                worm.setOpeningJaw(true);
                worm.setCloseJaw(false);
            } else {
                worm.setOpeningJaw(false);
                worm.setCloseJaw(true);
            }
        }
        float radius = 2.5F;
        // func_70040_Z scaled by 1.25 shifts the box ahead. With radius 2.5 the corners sit at
        // (-2.5, 0, -2.5) and (2.5, 5, 2.5) around that point.
        Vector3d vec = worm.func_70040_Z().func_186678_a(1.25);
        Vector3d pos1 = worm.func_213303_ch().func_72441_c(-radius, 0, -radius).func_72441_c(vec.field_72450_a, 0, vec.field_72449_c);
        Vector3d pos2 = worm.func_213303_ch().func_72441_c(radius, radius * 2.0F, radius).func_72441_c(vec.field_72450_a, 0, vec.field_72449_c);
        AxisAlignedBB box = new AxisAlignedBB(pos1, pos2);
        for(LivingEntity e2 : world.func_217357_a(LivingEntity.class, box)) {
            if(!(e2 instanceof IWorm)) {
                e2.func_70097_a(DamageSource.func_76358_a(worm), 200000.0F);
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        return this.shouldContinue;
    }
}
