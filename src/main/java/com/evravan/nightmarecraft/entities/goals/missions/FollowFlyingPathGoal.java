/*
 * Flies a mob through a list of waypoints by setting its motion directly rather than using the
 * navigator. On the first poll the mob gets no-clip and no gravity. Each poll after that aims it
 * at the current waypoint and moves on to the next one once it is close enough. After the last
 * waypoint, flight is switched off, the end action runs once and arrived stops further work. The
 * start check always returns false, so all of this happens while the selector polls the goal.
 */
package com.evravan.nightmarecraft.entities.goals.missions;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Has a mobentity fly through a predefined path
 */
public class FollowFlyingPathGoal extends Goal {

    // Settings
    public final MobEntity guide;
    public final List<Vector3d> path;
    public final double speed;
    public final double widthScale;

    // internal flags
    private double dist;
    /**
     * Scratch values rewritten by reachedGoalPos; dist is a squared distance and width a squared,
     * scaled width.
     */
    private double width;
    private Consumer<MobEntity> endAction;
    /**
     * Guards the one-time flight setup; arrived blocks every later poll after the path is done.
     */
    private boolean started = false;
    private boolean arrived = false;

    // pathing
    private Vector3d currGoal;
    private final PathNavigator nav;
    /**
     * Index of the next waypoint to load, not of currGoal.
     */
    private int pos = 0;

    public FollowFlyingPathGoal(MobEntity guide, List<Vector3d> path, double speed, double widthScale) {
        this.guide = guide;
        this.path = path;
        this.speed = speed;
        this.widthScale = widthScale;
        this.nav = guide.func_70661_as();
    }

    public FollowFlyingPathGoal(MobEntity guide, List<Vector3d> path, double speed) {
        this(guide, path, speed, 1);
    }

    @Override
    public boolean func_75250_a() {
        if(this.arrived)
            return false;
        if(!this.started) {
            this.prepareForFlight();
            this.started = true;
        }
        // Any navigator path is stopped so that it does not compete with the motion set below.
        if(nav.func_226337_n_())
            nav.func_75499_g();

        // On the first poll currGoal is null, so waypoint 0 is loaded. With an empty path the
        // flight is prepared and then ended on the same poll.
        if(currGoal == null || this.reachedGoalPos()) {
            if(!this.loadNextGoal()) {
                this.finishFlight();
                if(this.endAction != null)
                    this.endAction.accept(this.guide);
                this.arrived = true;
                return false;
            }
        }
        // Motion is the unit vector toward the waypoint times speed. Example: speed 0.5 gives a
        // motion vector of length 0.5 whatever the distance.
        Vector3d goalMotion = currGoal.func_178788_d(guide.func_213303_ch()).func_72432_b().func_216372_d(speed, speed, speed);
        this.guide.func_213317_d(goalMotion);
        this.guide.func_200602_a(EntityAnchorArgument.Type.EYES, this.currGoal);

        return false;
    }

    // Sets the next currGoal, returns true if it was set.
    public boolean loadNextGoal() {
        if(this.pos < this.path.size()) {
            this.currGoal = path.get(this.pos);
            this.pos++;
            return true;
        }
        return false;
    }

    public void prepareForFlight() {
        this.guide.field_70145_X = true;
        this.guide.func_189654_d(true);
    }

    public void finishFlight() {
        this.guide.field_70145_X = false;
        this.guide.func_189654_d(false);
    }

    /**
     * Sets an action that runs once the entity has reached the end of the path.
     */
    public FollowFlyingPathGoal setEndAction(Consumer<MobEntity> endAction) {
        this.endAction = endAction;
        return this;
    }

    /**
     * Compares squared distance with max(6.9, (width × widthScale)²). Example: width 0.6 at scale
     * 1 gives 0.36, so 6.9 applies and a waypoint counts as reached within about 2.6 blocks; width
     * 3 gives 9, or 3 blocks.
     */
    public boolean reachedGoalPos() {
        dist = this.guide.func_70092_e(this.currGoal.func_82615_a(), this.currGoal.func_82617_b(), this.currGoal.func_82616_c());
        width = this.guide.func_213311_cf();
        width *= this.widthScale;
        width *= width;
        return dist < Math.max(6.9, width);
    }
}
