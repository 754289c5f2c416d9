/*
 * Walks the brachiosaurus toward its attack target when it is idle and not already close. The
 * start check sends the first path request itself, and the start hook sets a 500-tick budget. Each
 * tick re-paths if the target has strayed from the path's end and jumps when blocked sideways. It
 * clears the path on arrival, on timeout or when the target is lost, and the cleared path ends the
 * goal through the continue check.
 */
package com.evravan.nightmarecraft.entities.goals.brachiosaurus;

import com.evravan.nightmarecraft.entities.hostile.BrachiosaurusEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BrachiosaurusGoCloseGoal extends Goal {
    protected BrachiosaurusEntity creature;
    protected World world;
    protected Random random;

    /**
     * Block the navigator is heading to; the tick refreshes it from the navigator.
     */
    protected BlockPos target_dest;
    protected int timer = 0;
    protected double speed = 0;
    protected Path path;

    public BrachiosaurusGoCloseGoal(BrachiosaurusEntity creature, double speed) {
        this.creature = creature;
        world = creature.field_70170_p;
        random = world.field_73012_v;
        this.speed = speed;
        // Only the MOVE flag is claimed, so goals that use other flags can run alongside this one.
        func_220684_a(EnumSet.of(Flag.MOVE));
    }

    @Override
    public void func_75249_e() {
        LivingEntity target = creature.func_70638_az();
        if (target != null) {
            target_dest = new BlockPos(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
        }
        // Tick budget: once it reaches 0 the tick clears the path and the continue check fails.
        timer = 500;
    }

    @Override
    public void func_75251_c() {
        creature.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        timer--;
        // This overwrites the value set at start, so it always follows the navigator's current
        // path end, which may be null.
        target_dest = creature.func_70661_as().func_208485_j();

        LivingEntity target = creature.func_70638_az();

        // When the body hits a wall sideways it jumps to climb the obstacle.
        if (creature.field_70123_F) {
            creature.func_70683_ar().func_75660_a();
        }

        if (target != null && target_dest != null) {
            // Re-path when the target has moved away from the current destination
            if (target.func_70092_e(target_dest.func_177958_n(), target_dest.func_177956_o(), target_dest.func_177952_p())
                    > creature.func_213311_cf() * creature.func_213311_cf()) {
                // The test above compares a squared distance with the width squared, so it
                // re-paths once the target is more than one body width from the destination; with
                // width 4 that is beyond 4 blocks.
                creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
            }

            // This test compares a squared distance with the unsquared width, so with width 4 the
            // path clears within 2 blocks of the destination block's centre. An expired timer also
            // lands here.
            if (creature.func_70092_e(
                            target_dest.func_177958_n() + 0.5f, target_dest.func_177956_o() + 0.5, target_dest.func_177952_p() + 0.5)
                    < creature.func_213311_cf() || timer <= 0) {
                creature.func_70661_as().func_75499_g();
            }
            // The path also stops once the body is within 1 block of the target itself.
            if (creature.func_70032_d(target) < 1) {
                creature.func_70661_as().func_75499_g();
            }
        } else {
            creature.func_70661_as().func_75499_g();
        }
    }

    @Override
    public boolean func_75253_b() {
        return creature.func_70661_as().func_226337_n_() && timer > 0;
    }

    @Override
    public boolean func_75250_a() {
        if (creature.func_70661_as().func_226337_n_()) {
            return false;
        }
        LivingEntity target = creature.func_70638_az();
        if (target == null) {
            return false;
        }

        if (creature.isDoingStuff()) return false;

        // The goal does not start while the two are within 1.2 times their combined widths; widths
        // 4 and 0.6 give 5.52 blocks.
        if (target.func_70032_d(creature) < (creature.func_213311_cf() + target.func_213311_cf()) * 1.2f) return false;

        // The goal starts only if the navigator accepted a path to the target, so a path is
        // already running when the start hook fires.
        return creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
    }
}
