/*
 * Steers a mob around the nearest player holding worryItem. Each check finds such players within
 * searchDistance and measures the mob's angle around the chosen player. It then paths to a point
 * circleRadius from the player, offset 15 from that angle, at circleSpeed. func_75250_a does all
 * the work and returns false, so the goal never runs and the move is reissued on every check.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.Optional;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class CircleAroundPlayerHoldingItemGoal extends Goal {
    /**
     * At 1, the modulo test in func_75250_a always passes, so every check searches.
     */
    public static final int checkFrequency = 1;

    public final MobEntity goalOwner;
    public final Item worryItem;
    public final double searchDistance;
    public final double circleRadius;
    public final double circleSpeed;

    public CircleAroundPlayerHoldingItemGoal(MobEntity goalOwner, Item worryItem, double searchDistance, double circleRadius, double circleSpeed) {
        this.goalOwner = goalOwner;
        this.worryItem = worryItem;
        this.searchDistance = searchDistance;
        this.circleRadius = circleRadius;
        this.circleSpeed = circleSpeed;
    }

    @Override
    public boolean func_75250_a() {
        if(ServerHelper.getGameTime() % checkFrequency == 0) {
            // The reduce keeps the strictly nearer of each pair, so on a tie the later player
            // wins.
            Optional<PlayerEntity> closestWorryPlayer = goalOwner.field_70170_p.
                    func_217357_a(PlayerEntity.class, Helpers.getExpandedFromOriginAABB(goalOwner.func_213303_ch(), searchDistance)).
                    stream().filter(e -> Helpers.isHoldingItem(e, worryItem)).
                    reduce((first, second) -> goalOwner.func_70032_d(first) < goalOwner.func_70032_d(second) ? first : second);

            if(closestWorryPlayer.isPresent()) {
                PlayerEntity player = closestWorryPlayer.get();
                Vector3d hostPos = goalOwner.func_213303_ch();
                Vector3d playerPos = player.func_213303_ch();
                // A point one unit along +x from the player is passed with playerPos and hostPos
                // to getVerticalDegs as the reference for the angle.
                Vector3d pos1 = playerPos.func_72441_c(1, 0, 0);
                double currDegs = Helpers.getVerticalDegs(pos1, playerPos, hostPos);
                // The 15 added to currDegs sets how far past the mob's current angle the next path
                // point lies.
                Vector3d goalPos = Helpers.offsetVector3dInRadius(player.func_213303_ch(), circleRadius, currDegs + 15);

                goalOwner.func_70661_as()
                        .func_75484_a(goalOwner.func_70661_as().func_179680_a(new BlockPos(goalPos), 1), circleSpeed);
            }
        }

        return false;
    }
}
