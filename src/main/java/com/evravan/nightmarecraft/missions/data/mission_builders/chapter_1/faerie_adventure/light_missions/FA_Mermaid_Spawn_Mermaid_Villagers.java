/*
 * Spawns merpeople and merman soldiers into a fixed village area whenever a player comes within 60
 * of a set point, tagging each spawned mob with the immune_to_players patch. Unlike the other
 * spawn builders in this package, it overrides no requirement check and returns a cooldown of 100
 * rather than thousands, so it can start again soon after it runs. The mission has one stage,
 * whose action runs a wave from a static breedery with a per-mob callback.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.entity_patcher.EntityPatcher;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Spawn_Mermaid_Villagers extends LightMissionBuilder {
    public static final Vector3d SPAWN_POS = new Vector3d(340, 19, 2505);
    /**
     * The spawn area is spanned by the corners (315, 19, 2502) and (403, 28, 2515). The trigger is
     * a radius of 60 around SPAWN_POS (340, 19, 2505), which lies within those corner bounds.
     */
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(315, 19, 2502), new Vector3d(403, 28, 2515));
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_POS, 60);

    /**
     * Starts from newBlankBreedery instead of new MobBreedery. Each type's max enemy count equals
     * its spawn count, 11 merpeople and 4 merman soldiers, for 15 mobs per wave.
     */
    private static final MobBreedery BREEDERY = MobBreedery.newBlankBreedery()
            .setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
            .addSpawnRegion(SPAWN_REGION)
            .setMaxEnemyCount(ModEntityTypes.MERPEOPLE.get(), 11)
            .setMaxEnemyCount(ModEntityTypes.MERMAN_SOLDIER.get(), 4)
            .addMob(new MobInfo(ModEntityTypes.MERPEOPLE.get()).setSpawnCount(11))
            .addMob(new MobInfo(ModEntityTypes.MERMAN_SOLDIER.get()).setSpawnCount(4));

    @Override
    public long getCooldownT() {
        return 100;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(TRIGGER_REGION);
    }

    @Override
    public int getAttemptToStartFrequency() {
        return 20;
    }

    @Override
    public String getName() {
        return "fa_mermaid_spawn_mermaid_villagers";
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(
                getName(), player,
                new Stage(
                        "spawn", TRIGGER_REGION, stage ->
                                BREEDERY.spawnWave(mob -> {
                                    EntityPatcher.addEntityPatchToEntityAndApply(mob, "immune_to_players");
                                })
                )
        );
    }
}
