/*
 * Routes packets through PacketHandler.INSTANCE, with one method per target. The targets are
 * players near a point, every player in one dimension or in each world from ServerHelper, chosen
 * players, or the server. The server-side methods need a ServerWorld or ServerPlayerEntity.
 * sendToServer is the only method here that goes from client to server.
 */
package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.Collection;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.PacketDistributor;

public class PacketUtil {

    public static void playToAllNear(ServerWorld world, BlockPos pos, double distance, SimplePacket packetIn) {
        // The block's integer coordinates are the centre and distance is the radius. Only players
        // in the given world's dimension are considered.
        PacketHandler.INSTANCE.send(
                PacketDistributor.NEAR.with(
                        PacketDistributor.TargetPoint.p(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), distance, world.func_234923_W_())),
                packetIn);
    }

    public static void playToAll(SimplePacket packetIn) {
        // Sends one copy per world, addressed to that world's dimension.
        for (ServerWorld dimension : ServerHelper.getAllWorlds()) {
            PacketHandler.INSTANCE.send(PacketDistributor.DIMENSION.with(dimension::func_234923_W_), packetIn);
        }
    }

    public static void playToAll(ServerWorld dimension, SimplePacket packetIn) {
        PacketHandler.INSTANCE.send(PacketDistributor.DIMENSION.with(dimension::func_234923_W_), packetIn);
    }

    public static void sendToClient(Collection<ServerPlayerEntity> players, SimplePacket packetIn) {
        for (ServerPlayerEntity player : players) {
            sendToClient(player, packetIn);
        }
    }

    public static void sendToClient(ServerPlayerEntity player, SimplePacket packetIn) {
        PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packetIn);
    }

    public static void sendToServer(SimplePacket simplePacket) {
        PacketHandler.INSTANCE.sendToServer(simplePacket);
    }
}
