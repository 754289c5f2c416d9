/*
 * Moves a mob toward one entity, which is kept by reference and by UUID so that it can be found
 * again after the reference dies. Each start check resolves the target, skips it when already
 * within distanceToReach and otherwise issues a navigation order. That order is either a one-point
 * straight path or a path the navigator works out itself. The mob can also turn its head to the
 * target.
 */
package com.evravan.nightmarecraft.entities.goals.missions;

import com.evravan.nightmarecraft.util.Helpers;
import com.google.common.collect.Lists;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/**
 * Has a mobentity follow a specific entity
 */
public class FollowEntityGoal extends Goal {
    private final MobEntity goalOwner;
    /**
     * The entity to follow
     */
    private Entity target;
    private final UUID targetUUID;
    /**
     * The speed with which the mob will approach the target
     */
    private final double speed;
    /**
     * Minimum distance (not squared) at which following begins; nearer than this, the start check
     * returns false.
     */
    private final double distanceToReach;
    /**
     * When true, the mob is sent along a one-point path to the target's block instead of a
     * computed route.
     */
    private final boolean onlyTakeStraightPaths;
    private final boolean stareAtTarget;

    public FollowEntityGoal(MobEntity goalOwner, Entity target, double speed, double distanceToReach, boolean onlyTakeStraightPaths, boolean stareAtTarget) {
        this.goalOwner = goalOwner;
        this.target = target;
        this.targetUUID = target.func_110124_au();
        this.speed = speed;
        this.distanceToReach = distanceToReach;
        this.onlyTakeStraightPaths = onlyTakeStraightPaths;
        this.stareAtTarget = stareAtTarget;
    }

    /**
     * Returns true only when a target is found and lies at least distanceToReach away; the
     * navigation order is issued on each such check.
     */
    public boolean func_75250_a() {
        if(this.target == null || !this.target.func_70089_S()) {
            // Re-resolves the target by UUID when no live reference is held. The owner's world must be
            // a ServerWorld, or the cast throws.
            this.target = Helpers.getWorldEntityByUUID((ServerWorld)goalOwner.field_70170_p, this.targetUUID);
        }

        // The target is null when the UUID lookup finds no entity.
        if(this.target == null) {
            return false;
        } else if(this.goalOwner.func_70032_d(this.target) < this.distanceToReach) {
            return false;
        } else {
            if(this.stareAtTarget)
                this.goalOwner.func_70671_ap().func_75651_a(this.target, (float)this.goalOwner.func_184649_cE() + 20.0F, (float)this.goalOwner.func_70646_bf());
            // A Path built from a single PathPoint at the target's block sends the mob straight at
            // it, without route finding around obstacles.
            if(this.onlyTakeStraightPaths) {
                BlockPos targetPos = this.target.func_233580_cy_();
                this.goalOwner.func_70661_as().func_75484_a(new Path(Lists.newArrayList(new PathPoint[]{new PathPoint(targetPos.func_177958_n(), targetPos.func_177956_o(), targetPos.func_177952_p())}), targetPos, true), this.speed);
            } else {
                // The navigator plans its own route to the target's exact coordinates.
                this.goalOwner.func_70661_as().func_75492_a(this.target.func_226277_ct_(), this.target.func_226278_cu_(), this.target.func_226281_cx_(), this.speed);
            }
            return true;
        }
    }

}
