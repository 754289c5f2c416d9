/*
 * Runs an action for players found inside any of a collection of Region3d areas. tick walks the
 * regions in collection order and each player of a region's world. It calls the action with the
 * first region that contains the player, so a player in overlapping regions fires once per tick.
 * frequency is read by TriggersController to pick the game times on which tick runs.
 */
package com.evravan.nightmarecraft.triggers;

import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class Trigger {

    private final Collection<Region3d> regions;
    private final BiConsumer<ServerPlayerEntity, Region3d> action;
    /**
     * Holds the players already handled in the current tick; it is cleared at the start of each
     * tick, so it never carries across ticks.
     */
    private final Set<ServerPlayerEntity> triggeredCache = new HashSet<>();
    private int frequency = 20;

    public Trigger(Region3d region, BiConsumer<ServerPlayerEntity, Region3d> action) {
        // mutable so that addRegion works on single-region triggers
        this(new ArrayList<>(Collections.singleton(region)), action);
    }

    public Trigger(Collection<Region3d> regions, BiConsumer<ServerPlayerEntity, Region3d> action) {
        this.regions = regions;
        this.action = action;
    }

    public void tick() {
        triggeredCache.clear();
        for (Region3d region : regions) {
            ServerWorld world = (ServerWorld) region.getWorld();
            for (ServerPlayerEntity player : world.func_217369_A()) {
                if (!triggeredCache.contains(player) && region.isInside(player)) {
                    action.accept(player, region);
                    triggeredCache.add(player);
                }
            }
        }
    }

    public Trigger addRegion(Region3d region) {
        regions.add(region); return this;
    }

    public int getFrequency() {
        return frequency;
    }

    public Trigger setFrequency(int frequency) {
        this.frequency = frequency; return this;
    }
}
