/*
 * Builds a solo mission in which four skull bosses around a fixed overworld area are brought down
 * by explosions. getMission keeps only the skulls whose keys are not yet in the mission's
 * defeated_skulls compound. It then builds one stage with three parts: a start action that shows
 * the skulls' boss bars and tracks their crystals, an explosion handler that applies hits, and a
 * fireball shooter and piranha spawner task for each skull, tagged by the skull's key. The handler
 * removes a skull's tagged tasks once it stops being alive and finishes the mission when none are
 * left, and the end action clears every boss bar and calls onEnd on each skull.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.utility.SkullBossInfo;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EnderCrystalEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.ExplosionEvent;

public class SKA_Dungeon2_TheGrandPools extends SoloMissionBuilder {

    /**
     * Box between two opposite corners, used both as the trigger region and as the region the main
     * stage is bound to.
     */
    private static final Region3d    MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2187, 127, -710), new Vector3d(2143, 152, -672));
    private static final Vector3d    MISSION_MIDDLE_3D = MISSION_AREA.getMidPos();
    private static final BlockPos    MISSION_MIDDLE = new BlockPos(MISSION_MIDDLE_3D);
    /**
     * Sphere of radius 128 around the mission's middle; explosions centred inside it lose their
     * block list but still reach entities.
     */
    private static final Region3d    NO_BLOCK_EXPLOSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE_3D, 128);

    /**
     * Boss bar keys; their paths are also the keys written into defeated_skulls, and the keys
     * themselves prefix the stage task tags.
     */
    private static final ResourceLocation SKULL1 = new ResourceLocation("nightmarecraft", "skull1");
    private static final ResourceLocation SKULL2 = new ResourceLocation("nightmarecraft", "skull2");
    private static final ResourceLocation SKULL3 = new ResourceLocation("nightmarecraft", "skull3");
    private static final ResourceLocation SKULL4 = new ResourceLocation("nightmarecraft", "skull4");

    private static final Set<Region3d>  triggerRegions  = Collections.singleton(MISSION_AREA);

    @Override
    public String getName() {
        return "ska_dungeon2_the_grand_pools";
    }


    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        Set<FireballEntity> fireballs = new HashSet<>();

        ServerWorld overworld = (ServerWorld) player.field_70170_p;
        // Numeric world difficulty, passed to each skull and used by setupBreedery to shorten the
        // spawner wave pause.
        int difficulty = overworld.func_175659_aa().func_151525_a();

        // Clears boss bars left from an earlier run before new skull infos are built for the same
        // keys.
        Helpers.removeAllBossEventsOfType(SKULL1, SKULL2, SKULL3, SKULL4);
        CompoundNBT defeatedSkullsData = mission.getOrCreateCompoundData("defeated_skulls");

        // A skull is added only if its key is missing from defeated_skulls, so the map holds zero
        // to four entries. Each skull gets a random getRandomInt(16, 20) value, its own eye
        // position, and one piranha breedery with a tiny spawn region beside it.
        Map<ResourceLocation, SkullBossInfo> skulls = Helpers.make(new HashMap<>(), map -> {
            if(!defeatedSkullsData.func_74764_b(SKULL1.func_110623_a())) {
                map.put(SKULL1, new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), difficulty,
                        Helpers.getCenteredVector3d(2184,148, -704), 
                        Helpers.getCenteredVector3d(2187,148, -704), 
                        4, SKULL1).addEyePositions(Blocks.field_150355_j, new BlockPos(2188, 144, -704))
                        .addBreederies(setupBreedery(new MobBreedery(), difficulty)
                                .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, Helpers.getCenteredVector3d(2186, 143, -704), 0.1523))
                        ));
            }
            if(!defeatedSkullsData.func_74764_b(SKULL2.func_110623_a())) {
                map.put(SKULL2, new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), difficulty,
                        Helpers.getCenteredVector3d(2184,148, -678), 
                        Helpers.getCenteredVector3d(2187,148, -678), 
                        4, SKULL2).addEyePositions(Blocks.field_150355_j, new BlockPos(2188, 144, -678))
                        .addBreederies(setupBreedery(new MobBreedery(), difficulty)
                                .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, Helpers.getCenteredVector3d(2186, 143, -678), 0.1523))
                        ));
            }
            if(!defeatedSkullsData.func_74764_b(SKULL3.func_110623_a())) {
                map.put(SKULL3, new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), difficulty,
                        new Vector3d(2146,148, -682), 
                        Helpers.getCenteredVector3d(2143,148, -682), 
                        4, SKULL3).addEyePositions(Blocks.field_150355_j, new BlockPos(2142, 144, -682))
                        .addBreederies(setupBreedery(new MobBreedery(), difficulty)
                                .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, Helpers.getCenteredVector3d(2144, 143, -682), 0.1523))
                        ));
            }
            if(!defeatedSkullsData.func_74764_b(SKULL4.func_110623_a())) {
                map.put(SKULL4, new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), difficulty,
                        new Vector3d(2146,148, -700), 
                        Helpers.getCenteredVector3d(2143,148, -700), 
                        4, SKULL4).addEyePositions(Blocks.field_150355_j, new BlockPos(2142, 144, -700))
                        .addBreederies(setupBreedery(new MobBreedery(), difficulty)
                                .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, Helpers.getCenteredVector3d(2144, 143, -700), 0.1523))
                        ));
            }
        });

        // If every skull was left out of the map there is nothing to fight, so the mission
        // finishes before any shake, sound or boss bar.
        Stage mainStage = new Stage("angy_skulls", MISSION_AREA, stage -> {
            if(skulls.size() == 0) {
                mission.finishMission();
                return;
            }

            Helpers.shakePlayerCamera(player, 5f, 0.04f);
            overworld.func_184133_a(null, MISSION_MIDDLE, SoundEvents.field_232759_io_, SoundCategory.AMBIENT, 15, Helpers.getRandomPitch());
            // Each remaining skull's boss bar is shown to this player and its crystal is tracked
            // as a mission entity.
            skulls.values().forEach(skull -> {
                skull.getBossBar().func_201368_a(Collections.singleton(player));
                mission.trackEntity(skull.getCrystal());
            });
        }).registerEventHandler(ExplosionEvent.Detonate.class, (stage, event) -> {
            Explosion explosion = event.getExplosion();
            // Ender crystals are dropped from the entities this explosion affects, so the blast
            // does not reach the skulls' crystals.
            event.getAffectedEntities().removeIf(candidate -> candidate instanceof EnderCrystalEntity);

            // Block damage is cancelled only for explosions centred inside
            // NO_BLOCK_EXPLOSION_AREA.
            if(NO_BLOCK_EXPLOSION_AREA.isInside(explosion.getPosition()))
                explosion.func_180343_e().clear();

            // Every skull is checked on each explosion: one that can be hit takes a hit, and a hit
            // returning true records the skull's key in defeated_skulls.
            boolean anyAlive = false;
            for(SkullBossInfo skull : skulls.values()) {
                if(skull.canGetHit(explosion)) {
                    if(skull.hit()) {
                        defeatedSkullsData.func_74757_a(skull.bossBarIdentifier.func_110623_a(), true);
                    }
                }
                // Dead skulls lose their shooter and spawner tasks through the tags set in the
                // loop below.
                if(skull.isAlive()) anyAlive = true;
                else {
                    stage.removeStageTask(skull.bossBarIdentifier + "_shooter");
                    stage.removeStageTask(skull.bossBarIdentifier + "_spawner");
                }
            }

            // Skulls left out at build time are not in the map, so only the skulls built this run
            // decide this; enemies are untracked before the mission finishes.
            if(!anyAlive) {
                for (Entity entity : mission.getEnemies()) mission.stopTrackingEntity(entity);
                mission.finishMission();
            }
        }).addStageTask(MissionHelper.createAddParticlesToEntitiesTask(fireballs));

        // Tags are the skull key plus _shooter or _spawner, e.g. nightmarecraft:skull2_shooter,
        // which is exactly what the explosion handler removes when that skull dies.
        for(SkullBossInfo skull : skulls.values()) {
            mainStage.addStageTask(MissionHelper.createFireballShooterTask(overworld, skull.fireballOrigin, skull.shootingFrequencyT,
                            0.3251, mission, player, fireballs).setTag(skull.bossBarIdentifier + "_shooter"));
            for(MobBreedery breedery : skull.getBreederies()) {
                // Each spawned piranha gets a priority-0 target goal locked to this player and a
                // random starting motion between -0.5 and 0.5 on each axis.
                mainStage.addStageTask(MissionHelper.getSpawnerStageTask(breedery, mob -> {
                    mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
                    mob.func_213293_j(Helpers.getRandom(-0.5,0.5), Helpers.getRandom(-0.5,0.5), Helpers.getRandom(-0.5,0.5));
                }).setTag(skull.bossBarIdentifier + "_spawner"));
            }
        }

        // Clears all four boss bar keys and calls onEnd on every skull in the map, defeated or
        // not.
        mission.addStage(mainStage).addEndAction(ended -> {
            Helpers.removeAllBossEventsOfType(SKULL1, SKULL2, SKULL3, SKULL4);
            skulls.values().forEach(SkullBossInfo::onEnd);
        });

        return mission;
    }

    /**
     * Sets up a breedery for up to 1000 small piranhas that pop into existence, with a wave pause
     * of 1.523 / difficulty seconds; for example, difficulty 2 gives about 0.76 s and difficulty 3
     * about 0.51 s.
     */
    private MobBreedery setupBreedery(MobBreedery breedery, int difficulty) {
        return breedery.setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
                .addMob(ModEntityTypes.SMALL_PIRANHA.get()).setMaxEnemiesCount(1000).setWavePauseDurationS(1.523 / difficulty);
    }

}
