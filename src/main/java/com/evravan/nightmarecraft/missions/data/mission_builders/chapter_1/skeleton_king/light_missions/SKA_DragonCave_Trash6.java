/*
 * Sets up a light mission tied to a region around a fixed overworld point, whose one stage raises
 * a wave of mobs. The builder supplies the mission's name, entry requirements, cooldown and
 * trigger region, and getMission wraps a single Stage. That stage's callback queues every mob as
 * its own task at a random delay. Each task picks a spawn point, prepares the entity, then queues
 * a rise spawn. Mob counts come from MOB_COUNT, paired by index with MOB_TYPES, and are computed
 * once, when the builder is constructed.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DragonCave_Trash6 extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2438, 108, -2129);
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);
    /**
     * Read from ServerHelper once, at construction. It must stay declared above MOB_COUNT, because
     * instance field initialisers run in textual order and MOB_COUNT passes this value to
     * DiffMult.
     */
    final ServerWorld overworld = ServerHelper.overworld;
    @SuppressWarnings("unused")
    private static final double MAX_AGGRO_RANGE = 15;
    /**
     * Base counts of 10, 10 and 5 (25 in all) go through MissionHelper.DiffMult with the
     * overworld. The scaled values are fixed here and not recomputed for each mission. Entry i is
     * the count for MOB_TYPES entry i.
     */
    private final int[] MOB_COUNT = new int[]{MissionHelper.DiffMult(overworld, 10), MissionHelper.DiffMult(overworld, 10), MissionHelper.DiffMult(overworld, 5)};
    /**
     * An anonymous ArrayList subclass fills this list in its instance initialiser, once, at class
     * initialisation. Entries 0 and 2 are the same type, so that type draws on both slots' base
     * counts, 10 plus 5.
     */
    private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {
        {
            this.add(EntityType.field_200741_ag);
            this.add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
            this.add(EntityType.field_200741_ag);
        }
    };

    @SuppressWarnings("unused")
    private Item[][] MOB_WEAPONS_HELD = new Item[][]{
            {Items.field_151031_f, Items.field_190931_a},
            {Items.field_151040_l, Items.field_185159_cQ},
            {Items.field_151055_y, Items.field_151055_y},
    };

    @Override
    public String getName() {
        return "SKA_DragonCave_Trash6";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Both conditions must hold. Because && short-circuits, the saved group state is only read
        // for players who already have OBTAIN_OASIS_MAP.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public long getCooldownT() {
        // 20 * 60 * 30 = 36000, which is thirty minutes if the value is read as ticks at
        // Minecraft's 20 per second.
        return 20 * 60 * 30;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        // The same MISSION_AREA instance also bounds the stage built in getMission.
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Each call builds a new LightMission with one Stage that reuses the mission name and
        // MISSION_AREA.
        return new LightMission(getName(), player,
                new Stage(
                        getName(),
                        MISSION_AREA,
                        (stage) -> {
                            // Slots are walked in list order. The random delays still interleave
                            // the actual spawns of different slots.
                            for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
                                // The lambda below cannot capture the loop variable mobtype
                                // because that variable changes, so it needs this effectively
                                // final copy.
                                int curmobtype = mobtype;
                                for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
                                    // Math.random() lies in [0, 1), so each mob gets its own delay
                                    // in [0, 5) in the Scheduler's unit, which staggers the wave.
                                    Scheduler.schedule((float) Math.random() * 5, () -> {
                                        // The position is drawn when the delayed task runs, not
                                        // when it is queued, so each mob gets its own random point
                                        // around MISSION_MIDDLE with the bounds 0.0 and 3.0.
                                        Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0D, 3.0D);

                                        RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                        riseSpawn.setSpeed(0.1523);
                                        // The entity is taken from the rise schedule and tagged
                                        // before the schedule itself is queued below.
                                        MobEntity mob = (MobEntity) riseSpawn.getEntity();

                                        MissionHelper.prepareAndTagTrashMob(mob);

                                        Scheduler.schedule(riseSpawn);

                                    });
                                }
                            }
                        }
                )
        );
    }
}
