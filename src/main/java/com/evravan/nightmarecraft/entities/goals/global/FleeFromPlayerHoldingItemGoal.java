/*
 * Sends a mob away from the nearest player holding worryItem within alertDistance. Checks run only
 * when ServerHelper.getGameTime() is a multiple of checkFrequency. On a check, func_75250_a points
 * from the player through the mob, scales the horizontal part by random factors between 5 and 15,
 * and paths to that spot at fleeSpeed. It returns false, so the goal never runs and the flight is
 * reissued on the next check.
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

public class FleeFromPlayerHoldingItemGoal extends Goal {
    public static final int checkFrequency = 5;

    public final MobEntity goalOwner;
    public final Item worryItem;
    public final double alertDistance;
    public final double fleeSpeed;

    public FleeFromPlayerHoldingItemGoal(MobEntity goalOwner, Item worryItem, double alertDistance, double fleeSpeed) {
        this.goalOwner = goalOwner;
        this.worryItem = worryItem;
        this.alertDistance = alertDistance;
        this.fleeSpeed = fleeSpeed;
    }

    @Override
    public boolean func_75250_a() {
        if(ServerHelper.getGameTime() % checkFrequency == 0) {
            Optional<PlayerEntity> closestWorryPlayer = goalOwner.field_70170_p.
                    func_217357_a(PlayerEntity.class, Helpers.getExpandedFromOriginAABB(goalOwner.func_213303_ch(), alertDistance)).
                    stream().filter(e -> Helpers.isHoldingItem(e, worryItem)).
                    reduce((first, second) -> goalOwner.func_70032_d(first) < goalOwner.func_70032_d(second) ? first : second);

            if(closestWorryPlayer.isPresent()) {
                PlayerEntity player = closestWorryPlayer.get();
                Vector3d hostPos = goalOwner.func_213303_ch();
                Vector3d playerPos = player.func_213303_ch();
                // Example: a mob at (0, 64, 0) and a player at (-3, 64, 0) give direction (1, 0,
                // 0). With a random x factor of 8, the mob paths toward (8, 64, 0). The y part is
                // scaled by 1, and x and z get separate random factors, so diagonal escapes lean
                // toward one axis.
                Vector3d fleePos = hostPos.func_178787_e(
                    hostPos.func_178788_d(playerPos)
                        .func_72432_b()
                        .func_216372_d(
                                5 + (Math.random() * 10),
                                1,
                                5 + (Math.random() * 10)
                        )
                );

                goalOwner.func_70661_as()
                        .func_75484_a(goalOwner.func_70661_as().func_179680_a(new BlockPos(fleePos), 1), fleeSpeed);
            }
        }

        return false;
    }
}
