/*
 * Runs a two-boss fight in a pool room. Each of two skull bosses has a crystal, a fireball shooter
 * and a piranha spawner, and explosions must hit them until both are dead. getMission creates a
 * per-mission SkullBossInfo map, a shared fireball set and one stage. The stage's explosion
 * handler applies hits, removes the tasks of dead skulls by tag and finishes the mission once none
 * is alive. Boss events for both identifiers are cleared before the bosses are made and again in
 * the end action.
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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.ExplosionEvent;

public class SKA_Dungeon2_PoolSkulls extends SoloMissionBuilder
{
    /**
     * Identifiers passed to each SkullBossInfo and used as the keys of the skulls map.
     */
    private static final ResourceLocation SKULL1 = new ResourceLocation("nightmarecraft", "skull1");
    private static final ResourceLocation SKULL2 = new ResourceLocation("nightmarecraft", "skull2");

    private static final BlockPos MISSION_MIDDLE = new BlockPos(2301, 144, -744);
    private static final Vector3d MISSION_MIDDLE_3D = Helpers.vector3dFromBlockPos(MISSION_MIDDLE);
    /**
     * Radius 96 around the room's centre. In the detonate handler, explosions positioned inside it
     * have their func_180343_e collection emptied.
     */
    private static final Region3d NO_BLOCK_EXPLOSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE_3D, 96);
    private static final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2287, 129, -735), new Vector3d(2315, 149, -728));
    private static final Set<Region3d> triggerRegions = Collections.singleton(MISSION_AREA);

    @Override
    public String getName()
    {
        return "ska_dungeon2_pool_skulls";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player)
    {
        SoloMission mission = new SoloMission(getName(), player);
        // Filled by the shooter tasks and read by the particle task, so the fireballs of both
        // skulls share one set for this mission.
        Set<FireballEntity> fireballs = new HashSet<>();
        ServerWorld overworld = (ServerWorld) player.field_70170_p;
        // Runs before the new SkullBossInfo objects are made, so no boss event left over under
        // these identifiers sits beside the new ones.
        Helpers.removeAllBossEventsOfType(SKULL1, SKULL2);

        // With one hit per skull, a single qualifying explosion can kill a skull. One explosion
        // that qualifies for both skulls ends the fight.
        int hitsToWin = 1;
        Map<ResourceLocation, SkullBossInfo> skulls = Helpers.make(new HashMap<>(), map ->
        {
            // Helpers.getRandomInt(16, 20) is drawn anew for each skull in each mission.
            map.put(SKULL1, new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), hitsToWin, new Vector3d(2312.5, 146, -740.5), new Vector3d(2315.5, 149, -740.5), 4, SKULL1)
                    // north-east south-east
                    .addEyePositions(Blocks.field_150353_l, new BlockPos(2316, 146, -740), new BlockPos(2316, 146, -742))
                    .addBreederies(setupBreedery(new MobBreedery())
                            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2314, 143, -741).func_72441_c(0.5, 0.5, 0.5), 30.46/200))));

            map.put(SKULL2, new SkullBossInfo(overworld, Helpers.getRandomInt(16, 20), hitsToWin, new Vector3d(2290.5, 146, -746.5), new Vector3d(2287.5, 149, -746.5), 4, SKULL2)
                    // west
                    .addEyePositions(Blocks.field_150353_l, new BlockPos(2286, 146, -746), new BlockPos(2286, 146, -748))
                    .addBreederies(setupBreedery(new MobBreedery())
                            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2288, 143, -747).func_72441_c(0.5, 0.5, 0.5), 30.46/200))));
        });

        // The callback ties each skull to this player. The boss bar receives the player as a
        // singleton set, and the crystal becomes an entity the mission tracks.
        Stage mainStage = new Stage("angy_skulls", MISSION_AREA, stage ->
        {
            Helpers.shakePlayerCamera(player, 5, 0.04f);
            overworld.func_184133_a(null, MISSION_MIDDLE, SoundEvents.field_232759_io_, SoundCategory.AMBIENT, 15, Helpers.getRandomPitch());

            skulls.values().forEach(skull ->
            {
                skull.getBossBar().func_201368_a(Collections.singleton(player));
                mission.trackEntity(skull.getCrystal());
            });
        }).registerEventHandler(ExplosionEvent.Detonate.class, (stage, event) ->
        {
            Explosion explosion = event.getExplosion();

            // Crystals are taken out of the affected list, so an explosion never damages the
            // crystals the mission is tracking.
            event.getAffectedEntities().removeIf(entity -> entity instanceof EnderCrystalEntity);
            if (NO_BLOCK_EXPLOSION_AREA.isInside(explosion.getPosition()))
            {
                explosion.func_180343_e().clear();
            }

            // The loop does not stop early. Each skull is tested against every explosion, so one
            // blast can hit both skulls. A dead skull has its tasks removed again on each later
            // explosion.
            boolean anyAlive = false;
            for (SkullBossInfo skull : skulls.values())
            {
                if (skull.canGetHit(explosion))
                    skull.hit();

                if (skull.isAlive())
                {
                    anyAlive = true;
                    continue;
                }

                // These tags match the ones set below: one shooter task per skull and one spawner
                // task per breedery.
                stage.removeStageTask(skull.bossBarIdentifier + "_shooter");
                stage.removeStageTask(skull.bossBarIdentifier + "_spawner");
            }

            // Only once no skull is alive are the tracked enemies released, and then the mission
            // finishes.
            if (!anyAlive)
            {
                for (Entity entity : mission.getEnemies())
                {
                    mission.stopTrackingEntity(entity);
                }

                mission.finishMission();
            }
        })
                .addStageTask(MissionHelper.createAddParticlesToEntitiesTask(fireballs));

        // Tasks are added after the stage is built so each one carries its skull's identifier as a
        // tag for removal in the handler.
        for (SkullBossInfo skull : skulls.values())
        {
            // Shoots from the skull's fireballOrigin at its shootingFrequencyT and puts its
            // fireballs into the shared set.
            mainStage.addStageTask(MissionHelper.createFireballShooterTask(overworld, skull.fireballOrigin, skull.shootingFrequencyT, 0.3251, mission, player, fireballs)
                    .setTag(skull.bossBarIdentifier + "_shooter"));

            for (MobBreedery breedery : skull.getBreederies())
            {
                // Each mob this spawner produces gets a PersistentTargetGoal for this player at
                // priority 0.
                mainStage.addStageTask(MissionHelper.getSpawnerStageTask(breedery, mob -> mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player)))
                        .setTag(skull.bossBarIdentifier + "_spawner")
                );
            }
        }

        // The end action removes the boss events for both identifiers and calls onEnd on each
        // skull.
        mission.addStage(mainStage).addEndAction((endedMission) ->
        {
            Helpers.removeAllBossEventsOfType(SKULL1, SKULL2);
            skulls.values().forEach(SkullBossInfo::onEnd);
        });

        return mission;
    }

    /**
     * Small piranhas pop into existence, with a maximum enemy count of 50 and a wave pause of
     * 30.46/200 ≈ 0.152 seconds. The spawn regions built above use the same 0.152 radius.
     */
    private MobBreedery setupBreedery(MobBreedery breedery)
    {
        return breedery.setSpawnType(MobBreedery.SPAWN_TYPE.POP_INTO_EXISTANCE)
                .addMob(ModEntityTypes.SMALL_PIRANHA.get())
                .setMaxEnemiesCount(50)
                .setWavePauseDurationS(30.46/200);
    }
}
