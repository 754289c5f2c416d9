/*
 * Base class for the skeleton boss stage managers. It holds fixed coordinates for the room, throne
 * and soldier posts, plus the room box built from them. Its helpers list the players inside that
 * box and test for a player, with func_70089_S true, in the room or near the throne.
 */
package com.evravan.nightmarecraft.entities.boss.skeletonboss.manager;

import com.evravan.nightmarecraft.entities.boss.BossManager;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class SkeletonBossManager extends BossManager {
    protected SkeletonBossEntity boss;

    protected Vector3d roomCenter = new Vector3d(2232.5, 158, -711.5);
    protected Vector3d thronePos = new Vector3d(2286.5, 162, -717);
    protected Vector3d soldier1Pos = new Vector3d(2277, 158, -711);
    protected Vector3d soldier2Pos = new Vector3d(2277, 158, -724);
    protected AxisAlignedBB roomAABB;

    public SkeletonBossManager(SkeletonBossEntity boss, World world) {
        super(boss, world);
        this.boss = boss;
        // zoneRadius must be set before roomAABB is built: with 80 the box spans x 2152.5 to
        // 2312.5, y 156 to 164 and z -791.5 to -631.5.
        zoneRadius = 80;
        roomAABB = new AxisAlignedBB(roomCenter.func_72441_c(-zoneRadius, -2, -zoneRadius),
                roomCenter.func_72441_c(zoneRadius, 6, zoneRadius));
    }

    public AxisAlignedBB getRoomAABB() {
        return roomAABB;
    }

    protected List<PlayerEntity> getAllPlayersInRoom() {
        return world.func_217357_a(PlayerEntity.class, getRoomAABB());
    }

    protected List<ServerPlayerEntity> getAllServerPlayersInRoom() {
        return world.func_217357_a(ServerPlayerEntity.class, getRoomAABB());
    }

    protected boolean isPlayerInRoom() {
        for (PlayerEntity player : getAllPlayersInRoom())
            if (player.func_70089_S())
                return true;

        return false;
    }

    // Create another AABB for the zone in front of the throne
    public boolean isPlayerInFrontOfThrone() {
        // Reaches 20 blocks each way around thronePos and from 9 below to 6 above it: x 2266.5 to
        // 2306.5, y 153 to 168, z -737 to -697.
        AxisAlignedBB box = new AxisAlignedBB(thronePos.func_72441_c(-20, -9, -20), thronePos.func_72441_c(20, 6, 20));
        for (PlayerEntity player : world.func_217357_a(PlayerEntity.class, box)) {
            if (player.func_70089_S())
                return true;
        }

        return false;
    }

}
