/*
 * Leads a follower along block waypoints, moving the guide only while the follower stays within
 * followRange. In range, the guide advances pos when close to the current waypoint and sends its
 * navigator there. Out of range, it stops and may look at the follower. The start check always
 * returns false, so each poll of the selector drives one step. After the last waypoint every poll
 * does nothing.
 */
package com.evravan.nightmarecraft.entities.goals.missions;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.math.BlockPos;

/**
 * Has a mobentity lead a specific entity through a predefined path
 */
public class GuideThroughPathGoal extends Goal {

    // Settings
	public final MobEntity guide;
    public final LivingEntity follower;
    public final List<BlockPos> path;
    public final double speed;
    public final double followRange;
    public final boolean onlyTakeStraightPaths;

    // pathing
    private int pos = 0;

    public GuideThroughPathGoal(MobEntity guide, LivingEntity follower, List<BlockPos> path, double speed, double followRange, boolean onlyTakeStraightPaths) {
        this.guide = guide;
        this.follower = follower;
        this.path = path;
        this.speed = speed;
        this.followRange = followRange;
        this.onlyTakeStraightPaths = onlyTakeStraightPaths;
    }

    @Override
    public boolean func_75250_a() {
        if(this.pos < this.path.size()) {
            PathNavigator nav = this.guide.func_70661_as();
            // Plain distance, not squared, so followRange is in blocks.
            if(this.guide.func_70032_d(follower) < this.followRange) {
                BlockPos currGoal = this.path.get(this.pos);
                // A waypoint counts as reached when the squared distance is under max(6.9,
                // width²). Example: a guide 0.6 wide uses 6.9, or about 2.6 blocks.
                if(this.guide.func_70092_e(currGoal.func_177958_n(), currGoal.func_177956_o(), currGoal.func_177952_p())
                   < Math.max(6.9, this.guide.func_213311_cf()*this.guide.func_213311_cf())) {// close enough!
                    this.pos++;
                    if(this.pos >= this.path.size()) {// the mob is at the end
                        return false;
                    }
                    // if this is reached, then the mob isn't at the end. Obtain the new position.
                    currGoal = this.path.get(this.pos);
                }
                // A path is sent when the navigator reports none, and also on about 99% of other
                // polls. The route is therefore redone almost every poll.
                if(!nav.func_226337_n_() || this.guide.func_70681_au().nextFloat() > 0.01F) {
                    if(this.onlyTakeStraightPaths) {
                        nav.func_75484_a(new Path(Lists.newArrayList(new PathPoint[]{new PathPoint(currGoal.func_177958_n(), currGoal.func_177956_o(), currGoal.func_177952_p())}), currGoal, true), this.speed);
                    } else {
                        nav.func_75484_a(nav.func_225464_a(ImmutableSet.of(currGoal), 0, false, 0), this.speed);
                    }
                }
            } else {// they are too far, stop the mob from moving
                // Navigation stops every poll while the follower is out of range, so the guide
                // waits in place.
                nav.func_75499_g();
                // On about 75% of polls the guide looks at the follower, and only when its sensing
                // reports the follower visible.
                if(this.guide.func_70681_au().nextFloat() > 0.25F) {
                    if(this.guide.func_70635_at().func_75522_a(this.follower)) {
                        this.guide.func_70671_ap().func_220674_a(this.follower.func_213303_ch());
                    }
                }
            }
        }
        return false;
    }
}
