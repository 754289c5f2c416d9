/*
 * Sends an underling with no func_70638_az() target back toward the nearest ChieftanEntity inside
 * a box extending 25 blocks each way. The start check scans the box, keeps the candidate with the
 * smallest func_70068_e value, and accepts it only when that value exceeds 50. The tick issues a
 * path order to a random surface column within 7 blocks of the chief on x and z. The continue
 * check always returns false, so each activation ends at its next continue check.
 */
package com.evravan.nightmarecraft.entities.goals.raider;

import com.evravan.nightmarecraft.entities.hostile.raiders.ChieftanEntity;
import com.evravan.nightmarecraft.entities.hostile.raiders.RaiderBaseEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

public class FollowChiefGoal extends Goal {
    private final RaiderBaseEntity underlings;
    private World world;
    private Random rand;
    private ChieftanEntity chief;
    private final double moveSpeed;

    public FollowChiefGoal(RaiderBaseEntity underlings, double speed) {
        this.underlings = underlings;
        world = underlings.func_130014_f_();
        // Randomness comes from the world's field_73012_v instance, captured once at construction.
        this.rand = world.field_73012_v;
        moveSpeed = speed;
    }

    @Override
    public boolean func_75250_a() {
        if (underlings.func_70638_az() != null) {
            return false;
        }
        AxisAlignedBB box = new AxisAlignedBB(underlings.func_226277_ct_() - 25, underlings.func_226278_cu_() - 25, underlings.func_226281_cx_() - 25, underlings.func_226277_ct_() + 25, underlings.func_226278_cu_() + 25, underlings.func_226281_cx_() + 25);
        List<ChieftanEntity> around = world.func_217357_a(ChieftanEntity.class, box);
        double dist = Double.MAX_VALUE;
        ChieftanEntity temp = null;
        for (int i = 0; i < around.size(); i++) {
            ChieftanEntity candidate = around.get(i);
            // The comparison is strict, so ties keep the earlier candidate in the list.
            if (dist > underlings.func_70068_e(candidate)) {
                dist = underlings.func_70068_e(candidate);
                temp = candidate;
            }
        }
        // An empty list leaves temp null, and an underling whose value is 50 or less starts
        // nothing.
        if (temp != null && dist > (50d)) {
            chief = temp;
            return true;
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75251_c() {
        chief = null;
    }

    @Override
    public void func_75246_d() {
        // rand.nextInt(15) - 7 gives -7..7; for example, a chief at x 100.6 with an offset of 3
        // yields 103 after the int cast truncates.
        int x = (int) (chief.func_226277_ct_() + (rand.nextInt(15) - 7));
        int z = (int) (chief.func_226281_cx_() + (rand.nextInt(15) - 7));
        // y is read from the WORLD_SURFACE heightmap at that column, not taken from the chief's
        // own height.
        int y = world.func_201676_a(Heightmap.Type.WORLD_SURFACE, x, z);
        underlings.func_70661_as().func_75492_a(x, y, z, moveSpeed);
    }
}
