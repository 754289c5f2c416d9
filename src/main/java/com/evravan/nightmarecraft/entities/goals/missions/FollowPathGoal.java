/*
 * Walks a mob through a list of block waypoints using its navigator. The start check always
 * returns false and does the work as it is polled. Each poll takes the waypoint at pos and moves
 * to the next one when the mob is close enough. It sends a new path only when the navigator
 * reports none in progress. After the last waypoint, later polls run the end action once the mob
 * is near the final point, then set arrived.
 */
package com.evravan.nightmarecraft.entities.goals.missions;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.math.BlockPos;

/**
 * Has a mobentity follow a predefined path
 */
public class FollowPathGoal extends Goal {

    // Settings
    public final MobEntity guide;
    public final List<BlockPos> path;
    public final double speed;
    public final double widthScale;
    /**
     * Scratch values rewritten by reachedGoalPos.
     */
    private double dist;
    private double width;
    public final boolean onlyTakeStraightPaths;
    public final boolean flying;
    private Consumer<MobEntity> endAction;
    /**
     * Set only in the end-action branch, so with no end action the goal keeps checking the final
     * waypoint indefinitely.
     */
    private boolean arrived = false;
    private BlockPos currGoal;

    // pathing
    private int pos = 0;

    public FollowPathGoal(MobEntity guide, List<BlockPos> path, double speed, boolean onlyTakeStraightPaths, double widthScale) {
        this.guide = guide;
        this.path = path;
        this.speed = speed;
        this.onlyTakeStraightPaths = onlyTakeStraightPaths;
        this.flying = (guide.func_70605_aq() instanceof IFlyingAnimal);// It's up to the mob to make sure that their navigator is valid for their movement type
        this.widthScale = widthScale;
    }

    public FollowPathGoal(MobEntity guide, List<BlockPos> path, double speed, boolean onlyTakeStraightPaths) {
        this(guide, path, speed, onlyTakeStraightPaths, 1);
    }

    @Override
    public boolean func_75250_a() {
        if(this.arrived)
            return false;
        // Once pos passes the last index, currGoal still holds the final waypoint, and the else
        // branch tests it.
        if(this.pos < this.path.size()) {
            PathNavigator nav = this.guide.func_70661_as();
            this.currGoal = path.get(this.pos);
            if(this.reachedGoalPos()) {// close enough!
                this.pos++;
                // Reaching the final waypoint only advances pos; the end action waits for a later
                // poll.
                if(this.pos >= this.path.size()) {// the mob is at the end
                    return false;
                }
                // if this is reached, then the mob isn't at the end. Obtain the new position.
                this.currGoal = path.get(this.pos);
            }
            // A path is issued only when the navigator does not report one in progress, so an
            // active route is not restarted on each poll.
            if(!nav.func_226337_n_()) {
                if(this.onlyTakeStraightPaths) {
                    nav.func_75484_a(new Path(Lists.newArrayList(new PathPoint[]{new PathPoint(currGoal.func_177958_n(), currGoal.func_177956_o(), currGoal.func_177952_p())}), currGoal, true), this.speed);
                } else {
                    // The navigator works out a route to currGoal.
                    nav.func_75484_a(nav.func_225464_a(ImmutableSet.of(currGoal), 0, false, 0), this.speed);
                }
            }
        } else if(this.endAction != null && this.reachedGoalPos()) {
            // Navigation stops before the end action runs, and arrived makes this happen only
            // once.
            this.guide.func_70661_as().func_75499_g();
            this.endAction.accept(this.guide);
            this.arrived = true;
        }
        return false;
    }

    /**
     * Sets an action that runs once the entity has reached the end of the path.
     */
    public FollowPathGoal setEndAction(Consumer<MobEntity> endAction) {
        this.endAction = endAction;
        return this;
    }

    /**
     * Uses the waypoint's integer corner coordinates, not the block centre. The threshold is
     * max(6.9, (width × widthScale)²); for example width 2 at scale 1.5 gives 9, or a reach of 3
     * blocks.
     */
    public boolean reachedGoalPos() {
        dist = this.guide.func_70092_e(this.currGoal.func_177958_n(), this.currGoal.func_177956_o(), this.currGoal.func_177952_p());
        width = this.guide.func_213311_cf();
        width *= this.widthScale;
        width *= width;
        return dist < Math.max(6.9, width);
    }
}
