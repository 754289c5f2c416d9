/*
 * Ground navigation for a wide mob: a path node counts as reached within three quarters of the
 * mob's width on x and z and under a block in height. It can also move past a node early once the
 * mob has passed it on the way to the next node.
 */
package com.evravan.nightmarecraft.entities.hostile.crocodile;

import net.minecraft.entity.MobEntity;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;

public class GroundPathNavigatorWide extends GroundPathNavigator {

    public GroundPathNavigatorWide(MobEntity entitylivingIn, World worldIn) {
        super(entitylivingIn, worldIn);
    }

    @Override
    protected void func_75508_h() {
        Vector3d vector3d = this.func_75502_i();
        // The acceptance radius scales with width; width 2 gives 1.5 blocks either side of the
        // node's centre.
        this.field_188561_o = this.field_75515_a.func_213311_cf() * 0.75f;
        Vector3i vector3i = this.field_75514_c.func_242948_g();
        double xDist = Math.abs(this.field_75515_a.func_226277_ct_() - (vector3i.func_177958_n() + 0.5D));
        double yDist = Math.abs(this.field_75515_a.func_226278_cu_() - vector3i.func_177956_o());
        double zDist = Math.abs(this.field_75515_a.func_226281_cx_() - (vector3i.func_177952_p() + 0.5D));
        boolean flag = (xDist < this.field_188561_o) && (zDist < this.field_188561_o) && (yDist < 1.0D);
        if (flag || (this.field_75515_a.func_233660_b_(this.field_75514_c.func_237225_h_().field_186287_m)) && this.func_234112_b_(vector3d)) {
            this.field_75514_c.func_75875_a();
        }

        this.func_179677_a(vector3d);
    }

    private boolean func_234112_b_(Vector3d vec) {
        // Returns true only when a next node exists, the mob is within 2 blocks of the current
        // node, and the step to the next node and the mob's offset point the same way (positive
        // dot product). That means the mob is already past the current node.
        if (this.field_75514_c.func_75873_e() + 1 >= this.field_75514_c.func_75874_d()) {
            return false;
        } else {
            Vector3d vector3d = Vector3d.func_237492_c_(this.field_75514_c.func_242948_g());
            if (!vec.func_237488_a_(vector3d, 2.0D)) {
                return false;
            } else {
                Vector3d vector3d1 = Vector3d.func_237492_c_(this.field_75514_c.func_242947_d(this.field_75514_c.func_75873_e() + 1));
                Vector3d vector3d2 = vector3d1.func_178788_d(vector3d);
                Vector3d vector3d3 = vec.func_178788_d(vector3d);
                return vector3d2.func_72430_b(vector3d3) > 0.0D;
            }
        }
    }
}
