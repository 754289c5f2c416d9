/*
 * Builds goat_ram_17, a single-stage ambush light mission at a fixed overworld point. getMission
 * fixes the round count and creates an empty set of living entities; both are captured by the
 * stage's first callback, which on a 40 in 100 roll spawns a ram and a mountain goat on separate
 * coin flips per round and adds each one it spawns to the set.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.ambush;

import com.evravan.nightmarecraft.entities.passive.mountables.MountainGoatEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.RamEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class GoatRam17AmbushMission extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(219, 75, 321);
    /**
     * Read from ServerHelper.overworld once, when this builder is created.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "goat_ram_17";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40));
    }

    @Override
    public long getCooldownT() {
        return 3600;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // 1 to 3 rounds; for example a draw of 2 gives 3.
        final int ram_goat_count = overworld.field_73012_v.nextInt(3) + 1;
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40);
        // A new set per built mission, so spawns from one mission never land in another's; it
        // stays empty when the gate roll fails.
        Set<LivingEntity> missiontarget = new HashSet<>();
        return new LightMission(this.getName(), player, new Stage("ambush", ambushRegion,
            stage -> {
                LightMission mission = (LightMission) stage.getMission();
                // Draws 0 to 39 pass, 40 in 100.
                if (overworld.field_73012_v.nextInt(100) < 40) {
                    for (int i = 0; i < ram_goat_count; ++i) {
                        final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 7);
                        // Separate flips let one round add zero, one or two entities to
                        // missiontarget, so over three rounds it ends with 0 to 6 members.
                        if (overworld.field_73012_v.nextInt(2) == 0) {
                            RamEntity ram = MissionHelper.createMobEntity(ModEntityTypes.RAM.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                            missiontarget.add(ram);
                        }
                        if (overworld.field_73012_v.nextInt(2) == 1) {
                            MountainGoatEntity goat = MissionHelper.createMobEntity(ModEntityTypes.MOUNTAINGOAT.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                            missiontarget.add(goat);
                        }

                    }
                }
            },
            stage -> {
            }
        ));
    }

}
