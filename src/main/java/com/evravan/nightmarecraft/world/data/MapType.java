/*
 * Game modes for a map, each with a player capacity worked out from the world when asked. isFull
 * compares that capacity with the current player count.
 */
package com.evravan.nightmarecraft.world.data;

import java.util.function.Function;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public enum MapType {
    NOT_SET,

    SURVIVAL(world -> {
        MinecraftServer server = world.func_73046_m();

        // Capacity is 1 when there is no server or func_71264_H() is true, otherwise no limit.
        return (server == null || server.func_71264_H()) ? 1 : Integer.MAX_VALUE;
    }),

    ZOMBIE_APOCALYPSE(4),

    DEATHMATCH(world -> world instanceof ServerWorld ? WorldData.getForWorld((ServerWorld) world).getDeathMatchMode().getPlayerCapacity() : Integer.MAX_VALUE),

    LOBBY;

    private static final int MAX_PLAYERS = 200;

    private final Function<World, Integer> playerCapacity;

    MapType() {
        // This works because MAX_PLAYERS is a compile-time constant, so it has its value before
        // the enum constants are built.
        this(MAX_PLAYERS);
    }

    MapType(int playerCapacity) {
        this(world -> playerCapacity);
    }

    MapType(Function<World, Integer> playerCapacity) {
        this.playerCapacity = playerCapacity;
    }

    public int getPlayerCapacity(World world) {
        return playerCapacity.apply(world);
    }

    public boolean isFull(World world) {
        System.out.println(world);
        System.out.println("exist: " + world.func_217369_A().size());
        System.out.println("capacity: " + getPlayerCapacity(world));
        // For example, ZOMBIE_APOCALYPSE is full once func_217369_A() holds 4 or more entries.
        return world.func_217369_A().size() >= getPlayerCapacity(world);
    }
}
