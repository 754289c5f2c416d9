/*
 * Keeps the spider-cave box stocked with mobs while a qualifying player is inside it, and cancels
 * fall damage for those mob types. getMission builds one Stage over spawn1. Its callback counts
 * matching mobs near the player and schedules enough spawnMob calls to raise that count to
 * MAX_MOB_COUNT, and its fall handler zeroes the damage multiplier. spawnMob picks a random point
 * in a random spawn area and usually draws from mobTypes, rarely from rareMobTypes. It then
 * prepares the mob for the player and queues its rise.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_AragogsLairAmbushMission;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public class SKA_Valley_SpiderCaves extends LightMissionBuilder {
    public static final ResourceLocation SPIDER_CAVES = new ResourceLocation("nightmarecraft", "spider_caves");
    public static final Vector3d bound1 = new Vector3d(2082, 138, -1705);
    public static final Vector3d bound2 = new Vector3d(1967, 67, -1664);
    public static final double SPAWN_RADIUS = 12;
    public static final String TEMP_VISUAL_REGION = "temp_spider_cave";
    public static final String MOBS = "mobs";
    public static final String SPAWN_MOBS = "spawn_mobs";
    /**
     * The common pool: spawnMob draws from it whenever the 1% rare roll fails.
     */
    public static final List<EntityType<? extends MobEntity>> mobTypes = Helpers.make(new ArrayList<>(),
            set -> {set.add(EntityType.field_200748_an); set.add(EntityType.field_200794_h);});
    /**
     * Drawn from only when Math.random() is below 0.01, about one spawn in a hundred.
     */
    public static final List<EntityType<? extends MobEntity>> rareMobTypes = Helpers.make(new ArrayList<>(),
            set -> {set.add(ModEntityTypes.GIANT_SPIDER.get());});
    /**
     * Must follow both source lists: static fields initialize in textual order, and earlier
     * placement would make addAll read null. The fall handler checks this union.
     */
    public static final List<EntityType<? extends MobEntity>> allMobTypes = Helpers.make(new ArrayList<>(),
            set -> {set.addAll(mobTypes); set.addAll(rareMobTypes);});
    static final int secondsPerTrigger = 100;
    /**
     * The box spanned by the corner vectors bound1 and bound2.
     */
    final Region3d spawn1 = new Region3d(Helpers.OVERWORLD_DIM, bound1, bound2);

    /**
     * Serves as the trigger regions and as the pool spawnMob draws from. With one entry, every
     * spawn lands in spawn1.
     */
    final List<Region3d> spawnAreas = Helpers.make(new ArrayList<>(),
            set -> set.add(spawn1));

    final ServerWorld overworld = ServerHelper.overworld;
    /**
     * Target for matching mobs near the player. The stage spawns only the shortfall.
     */
    final int MAX_MOB_COUNT = 140;

    @Override
    public String getName() {
        return "ska_valley_spider_caves";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Unlike the trash missions beside it, this one does not check the "skeleton_king" group.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public long getCooldownT() {
        // 40 * 50 evaluates to 2000.
        return 40 * 50;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return spawnAreas;
    }

    @Override
    public LightMission getMission(final ServerPlayerEntity player) {
        LightMission mission = new LightMission(getName(), player);

        // addStage's result is cast back to LightMission to fit the declared return type.
        return (LightMission)mission.addStage(
                new Stage("spooky_scary_spiders", spawn1, stage -> {
                    // Top up the cave mobs around the player to MAX_MOB_COUNT
                    List<MobEntity> mobs = Helpers.make(new ArrayList<>(), list -> {
                        // Only mobs whose type is in mobTypes or rareMobTypes are kept, so other
                        // mobs in the 60, 60, 60 box do not reduce the top-up.
                        for (MobEntity mob : player.field_70170_p.func_217357_a(MobEntity.class,
                                AxisAlignedBB.func_241550_g_(60, 60, 60).func_191194_a(player.func_213303_ch()))) {
                            if (mobTypes.contains(mob.func_200600_R()) ||
                                    rareMobTypes.contains(mob.func_200600_R()))
                                list.add(mob);
                        }
                    });

                    if (mobs.size() < MAX_MOB_COUNT) {
                        // Example: 100 matching mobs found gives 140 - 100 = 40 scheduled spawns.
                        // At 140 or more, nothing is scheduled.
                        int spawnCount = MAX_MOB_COUNT - mobs.size();
                        for (int j = 0; j < spawnCount; j++) {
                            // Spreads the shortfall over random delays in [0, 50) instead of
                            // spawning it all at once.
                            Scheduler.schedule((float) (Math.random() * 50),
                                    (schedule) -> mobs.add(spawnMob(player)));
                        }
                    }
                })
                        .registerEventHandler(LivingFallEvent.class, (stage, event) -> {
                            // The handler is registered on the stage, so it acts on the fall
                            // events this stage receives.
                            EntityType<?> type = event.getEntity().func_200600_R();
                            if (allMobTypes.contains(type)) {
                                // A multiplier of 0 removes fall damage for any type in
                                // allMobTypes. Falls of other entities keep their damage.
                                event.setDamageMultiplier(0);
                            }
                        })
        );
    }

    /**
     * Creates one cave mob and returns the entity held by its rise schedule. The returned mob is
     * also the one that was prepared and queued.
     */
    public MobEntity spawnMob(final ServerPlayerEntity player) {
        Region3d spawnArea = Helpers.getRandomFromList(spawnAreas);
        Vector3d spawnPos = Helpers.getRandomPos(spawnArea);
        EntityType<? extends MobEntity> type;

        if (Math.random() < 0.01) {
            // The upper argument is size - 1. With one rare type, the call becomes getRandomInt(0,
            // 0).
            type = rareMobTypes.get(Helpers.getRandomInt(0, rareMobTypes.size() - 1));
        }
        else {
            type = mobTypes.get(Helpers.getRandomInt(0, mobTypes.size() - 1));
        }

        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(type, overworld,
                new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
        // Setup is delegated to ZLA_AragogsLairAmbushMission.prepareMob with the player, before
        // Scheduler receives the rise schedule.
        ZLA_AragogsLairAmbushMission.prepareMob((MobEntity)riseSpawn.getEntity(), player);
        Scheduler.schedule(riseSpawn);

        return (MobEntity)riseSpawn.getEntity();
    }
}
