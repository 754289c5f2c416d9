/*
 * Moves the worm in two legs through its controller, first to a point derived from the target's
 * func_233580_cy_() with func_177981_b(11), then to a point 20 lower and pushed along its facing.
 * Each tick it deals 10000 damage to every non-IWorm living entity in a small box ahead of it.
 * func_75250_a raises func_70637_d as soon as it qualifies. func_75251_c lowers that flag, clears
 * the destination and resets the jaw flags.
 */
package com.evravan.nightmarecraft.entities.goals.worm;

import com.evravan.nightmarecraft.entities.hostile.worm.IWorm;
import com.evravan.nightmarecraft.entities.hostile.worm.WormEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class JumpOnTargetWormGoal extends Goal {
    private WormEntity worm;
    private World world;
    private Random rand;

    /**
     * path[0] holds the first-leg destination. path[1] is built from path[0] when the first leg
     * ends.
     */
    private BlockPos[] path = new BlockPos[3];
    private PHASE phase;
    private boolean shouldContinue;
    /**
     * Minimum func_70032_d to the target, exclusive, for func_75250_a. In func_75246_d a local
     * float radius of 2.0 shadows it.
     */
    private int radius = 28;

    public JumpOnTargetWormGoal(WormEntity worm) {
        this.worm = worm;
        this.world = worm.field_70170_p;
        this.rand = world.field_73012_v;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        if(worm.func_70638_az() != null && !worm.doingThings() && worm.isInGround() &&
                worm.func_70032_d(worm.func_70638_az()) > radius) {
            // Setting func_70637_d inside the check raises the flag the moment the goal qualifies,
            // before func_75249_e runs.
            worm.func_70637_d(true);
            return true;
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        LivingEntity target = worm.func_70638_az();
        phase = PHASE.MOTION_UP;
        shouldContinue = true;
        path[0] = target.func_233580_cy_().func_177981_b(11);
        worm.getController().setDestination(path[0]);
    }

    @Override
    public void func_75251_c() {
        worm.func_70637_d(false);
        worm.getController().setDestination(null);
        worm.setCloseJaw(true);
        worm.setOpeningJaw(false);
    }

    @Override
    public void func_75246_d() {
        // The controller losing its destination marks the end of a leg. After MOTION_UP the second
        // leg is planned. After MOTION_DOWN, shouldContinue goes false and func_75253_b ends the
        // goal.
        if(!worm.getController().hasDestination()) {
            if(phase == PHASE.MOTION_UP) {
                phase = PHASE.MOTION_DOWN;
                // vec comes from field_70125_A and field_70177_z and is scaled by 15. Only its x
                // and z parts shift path[1], while y is fixed at -20 relative to path[0].
                Vector3d vec = Vector3d.func_189986_a(worm.field_70125_A, worm.field_70177_z).func_186678_a(15d);
                path[1] = path[0].func_177963_a(vec.field_72450_a, -20, vec.field_72449_c);
                worm.getController().setDestination(path[1]);
            } else {
                shouldContinue = false;
            }
        }
        float radius = 2.0F;
        Vector3d vec = worm.func_70040_Z();
        // The box corners are offset by (-2, 0, -2) and (2, 4, 2) from func_213303_ch(), both
        // shifted by the x and z of func_70040_Z, giving a 4 by 4 by 4 region just ahead of the
        // worm.
        Vector3d pos1 = worm.func_213303_ch().func_72441_c(-radius, 0, -radius).func_72441_c(vec.field_72450_a, 0, vec.field_72449_c);
        Vector3d pos2 = worm.func_213303_ch().func_72441_c(radius, radius * 2.0F, radius).func_72441_c(vec.field_72450_a, 0, vec.field_72449_c);
        AxisAlignedBB box = new AxisAlignedBB(pos1, pos2);
        for(LivingEntity e : world.func_217357_a(LivingEntity.class, box)) {
            // IWorm instances, including the worm itself, are skipped. Everything else takes 10000
            // damage on every tick it stays in the box.
            if(!(e instanceof IWorm)) {
                e.func_70097_a(DamageSource.func_76358_a(worm), 10000.0F);
            }
        }
        LivingEntity target = worm.func_70638_az();
        // The jaws switch to open within 15 of the target. Only func_75251_c sets them back to
        // closed.
        if(target != null && worm.func_70032_d(worm.func_70638_az()) < 15.0F) {
            worm.setCloseJaw(false);
            worm.setOpeningJaw(true);
        }
    }

    @Override
    public boolean func_75253_b() {
        return this.shouldContinue;
    }

    private enum PHASE {
        MOTION_UP,
        MOTION_DOWN
    }
}
