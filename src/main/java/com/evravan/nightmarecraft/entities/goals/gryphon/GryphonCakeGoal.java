/*
 * Leads an untamed gryphon for which canCake holds to a GRYPHON_CAKE block. func_75250_a reuses
 * the entity's stored cake position or searches for one. It then asks a flying gryphon to land and
 * declines, and otherwise starts navigation to the block center. func_75246_d faces the block and,
 * once close, stops navigation and clears shouldContinue, which ends the goal. The entity's cake
 * field is shared, since the other gryphon goals refuse to run while it is set.
 */
package com.evravan.nightmarecraft.entities.goals.gryphon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonEntity;
import com.evravan.nightmarecraft.init.ModBlocks;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GryphonCakeGoal extends Goal {
    private GryphonEntity mob;
    private World world;
    private Random random;
    private static final int radius = 13;
    private boolean shouldContinue = false;

    public GryphonCakeGoal(GryphonEntity entity) {
        this.mob = entity;
        this.world = entity.field_70170_p;
        this.random = world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        if (!this.mob.isTamed() && this.mob.canCake()) {
            if (this.mob.cake != null) {
                // The gryphon is already near the stored cake (func_70092_e to the block corner
                // below 5), so nothing starts.
                if (this.mob.func_70092_e(this.mob.cake.func_177958_n(), this.mob.cake.func_177956_o(), this.mob.cake.func_177952_p()) < 5) {
                    return false;
                }
            } else {
                this.mob.cake = getLandingSpot();

                if (this.mob.cake == null)
                    return false;
            }

            if (this.mob.isFlying()) {
                this.mob.setLanding();
                return false;
            } else {
                return this.mob.func_70661_as().func_75492_a(this.mob.cake.func_177958_n() + 0.5f, this.mob.cake.func_177956_o() + 0.5f, this.mob.cake.func_177952_p() + 0.5f, 1.0);
            }
        } else {
            return false;
        }
    }

    @Override
    public void func_75249_e() {
        shouldContinue = true;
    }

    @Override
    public void func_75246_d() {
        if (this.mob.cake == null) {
            shouldContinue = false;
        } else {
            EntityHelper.faceBlock(this.mob, this.mob.cake, 30.0f, 30.0f);

            if (this.mob.func_70092_e(this.mob.cake.func_177958_n() + 0.5, this.mob.cake.func_177956_o() + 0.5, this.mob.cake.func_177952_p() + 0.5) < 9) {
                this.mob.func_70661_as().func_75499_g();
                shouldContinue = false;
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        return shouldContinue;
    }

    protected BlockPos getLandingSpot() {
        // Scans a 27 by 27 by 27 cube (radius 13 each way, 19683 positions). It returns the first
        // match in x, then y, then z order rather than the closest one, and null if none is found.
        for (int i = -radius; i <= radius; i++) {
            for (int j = -radius; j <= radius; j++) {
                for (int k = -radius; k <= radius; k++) {
                    // The (int) cast truncates toward zero, so a coordinate such as -3.7 lands on
                    // -3, not -4.
                    int x = (int) (i + this.mob.func_226277_ct_());
                    int y = (int) (j + this.mob.func_226278_cu_());
                    int z = (int) (k + this.mob.func_226281_cx_());
                    BlockPos pos = new BlockPos(x, y, z);
                    if (this.world.func_180495_p(pos).func_177230_c() == ModBlocks.GRYPHON_CAKE.get()) {
                        return pos;
                    }
                }
            }
        }

        return null;
    }
}
