/*
 * Builds a one-stage light mission that triggers in ambushArea. On entry, the stage first hands
 * the current state of saveArea to WorldStateData under the mission name. It then sets off four
 * DESTROY-mode explosions around boomPos and finally creates a skeleton cyclops at cyclopsPos,
 * passing it the mission player. All positions and both regions derive from cyclopsPos, so moving
 * it shifts the whole event.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SKA_Fortress_SkeletonCyclopsEruption extends LightMissionBuilder {
    // Entity placement location
    public static final PosAndRotation cyclopsPos = new PosAndRotation(
            2316.2154594883523, 105.75097023213394, -1314.2503875912114, 48.413696f, -2.4502566f);

    /**
     * Derived from cyclopsPos, so the blasts and both regions follow any change to the cyclops
     * placement.
     */
    public static final Vector3d boomPos = cyclopsPos.pos.func_72441_c(0, 3, 0);
    /**
     * Horizontal distance of each blast from boomPos, applied along +x, -x, +z and -z.
     */
    public static final double expansionAmount = 8;
    /**
     * Strength passed to every explosion call; with expansionAmount it also sizes saveArea, as
     * (int)(8 + 16) = 24, against 20 for ambushArea.
     */
    public static final int explosionRadius = 16;

    /**
     * Both regions share the same centre. The saved area reaches as far as the outermost blast
     * edge, so it covers the trigger area and all terrain the blasts can reach.
     */
    final Region3d ambushArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20);
    final Region3d saveArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, (int) (expansionAmount + explosionRadius));

    /**
     * Looked up once when the builder is constructed; the stage uses it for the explosions and the
     * cyclops spawn.
     */
    final ServerWorld overworld = ServerHelper.getWorld(Helpers.OVERWORLD_DIM);

    @Override
    public String getName() {
        return "ska_fortress_skeleton_cyclops_eruption";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        Lists.newArrayList(new Region3d[]{ambushArea, ambushArea});
        // The mission starts only from ambushArea, the same region its single stage uses.
        return Collections.singleton(ambushArea);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Created without stages; the one stage is attached through addStage, and the result is
        // cast back to LightMission.
        LightMission mission = new LightMission(getName(), player);

        // Setting up stage 1 of the mission
        return (LightMission) mission.addStage(new Stage("calm_before_the_storm", ambushArea, stage -> {
            // Helpers.getAreaState(saveArea) is evaluated here, before any explosion, so what is
            // passed in reflects the terrain at the moment the stage began.
            WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(saveArea));

            // For a boomPos x of X, the first blast sits at X + 8 and the second at X - 8, and the
            // next two shift z the same way; every blast has strength 16 and the DESTROY mode.
            overworld.func_217385_a(null, boomPos.field_72450_a + expansionAmount, boomPos.field_72448_b, boomPos.field_72449_c, explosionRadius,
                    Explosion.Mode.DESTROY);
            overworld.func_217385_a(null, boomPos.field_72450_a - expansionAmount, boomPos.field_72448_b, boomPos.field_72449_c, explosionRadius,
                    Explosion.Mode.DESTROY);
            overworld.func_217385_a(null, boomPos.field_72450_a, boomPos.field_72448_b, boomPos.field_72449_c + expansionAmount, explosionRadius,
                    Explosion.Mode.DESTROY);
            overworld.func_217385_a(null, boomPos.field_72450_a, boomPos.field_72448_b, boomPos.field_72449_c - expansionAmount, explosionRadius,
                    Explosion.Mode.DESTROY);

            // Created only after all four blasts have been issued, at the fixed cyclopsPos rather
            // than at boomPos.
            SkeletonCyclopsEntity cyclops = MissionHelper.createMobEntity(ModEntityTypes.SKELETON_CYCLOPS, overworld,
                    cyclopsPos);
            cyclops.func_70624_b(player); // Assuming only 1 player gets this mission
        }));
    }
}
