/*
 * Navigation for a mob that walks and swims. Paths come from WalkAndSwimNodeProcessor, following
 * is allowed everywhere, and positions are measured from mid-body. Straight shortcuts are tested
 * with a ray trace that stops at block colliders but ignores fluids.
 */
package com.evravan.nightmarecraft.entities.hostile.crocodile;

import net.minecraft.entity.MobEntity;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.pathfinding.WalkAndSwimNodeProcessor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SemiAquaticPathNavigator extends SwimmerPathNavigator {

    public SemiAquaticPathNavigator(MobEntity entitylivingIn, World worldIn) {
        super(entitylivingIn, worldIn);
    }

    @Override
    protected PathFinder func_179679_a(int p_179679_1_) {
        this.field_179695_a = new WalkAndSwimNodeProcessor();
        return new PathFinder(this.field_179695_a, p_179679_1_);
    }

    @Override
    protected boolean func_75485_k() {
        // Following a path is reported as possible at all times, on land as well as in water.
        return true;
    }

    @Override
    protected Vector3d func_75502_i() {
        return new Vector3d(this.field_75515_a.func_226277_ct_(), this.field_75515_a.func_226283_e_(0.5D), this.field_75515_a.func_226281_cx_());
    }

    @Override
    protected boolean func_75493_a(Vector3d posVec31, Vector3d posVec32, int sizeX, int sizeY, int sizeZ) {
        // The ray aims at half the mob's height above the end point; a miss means no solid block
        // lies in between.
        Vector3d vector3d = new Vector3d(posVec32.field_72450_a, posVec32.field_72448_b + this.field_75515_a.func_213302_cg() * 0.5D, posVec32.field_72449_c);
        return this.field_75513_b.func_217299_a(new RayTraceContext(posVec31, vector3d, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this.field_75515_a)).func_216346_c() == RayTraceResult.Type.MISS;
    }

    @Override
    public boolean func_188555_b(BlockPos pPos) {
        // A spot counts as standable when the block below it is not air.
        return !this.field_75513_b.func_180495_p(pPos.func_177977_b()).func_196958_f();
    }

    /**
     * Left empty, so calls to change swimming have no effect on this navigator.
     */
    @Override
    public void func_212239_d(boolean canSwim) {

    }

}
