package com.evravan.nightmarecraft.entities.goals.gryphon;

import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonEntity;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GryphonLandGoal extends Goal {
    private GryphonEntity mob;
    private World world;
    private Random random;
    private BlockPos toLand;

    public GryphonLandGoal(GryphonEntity entity) {
        this.mob = entity;
        this.world = entity.field_70170_p;
        this.random = world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {

        toLand = null;

        toLand = getLandingSpot();

        if (this.mob.isFlying() && this.mob.shouldLand() && this.mob.func_70661_as().func_75492_a(toLand.func_177958_n(), toLand.func_177956_o(), toLand.func_177952_p(), 1.0f)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void func_75246_d() {
        // Within 10 of the spot, the flying flag is dropped and the path is cleared.
        if (this.mob.func_70092_e(toLand.func_177958_n(), toLand.func_177956_o(), toLand.func_177952_p()) < 10) {
            this.mob.setFlying(false);
            this.mob.func_70661_as().func_75499_g();
        }
    }

    public boolean func_75253_b() {
        return !this.mob.func_70661_as().func_75500_f();
    }

    // Picks a nearby column and returns a spot 3 blocks above its highest solid block below the mob
    protected BlockPos getLandingSpot() {
        // nextInt(50) - 25 spans -25 to 24, so the spot lies up to 25 blocks away on
        // either side of the mob along x and z.
        int x = (int) (this.mob.func_226277_ct_() + (random.nextInt(50) - 25));
        int z = (int) (this.mob.func_226281_cx_() + (random.nextInt(50) - 25));
        int y = 0;

        // Scans down from the mob's height to 1. If no block matches, y stays 0.
        for (int i = (int) this.mob.func_226278_cu_(); i > 0; i--) {
            if (this.world.func_180495_p(new BlockPos(x, i, z)).func_200132_m()) {
                y = i + 3;
                break;
            }
        }

        return new BlockPos(x, y, z);
    }
}
