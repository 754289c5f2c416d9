/*
 * Builds a solo mountain-top mission with one stage, "captains", bound to triggerRegion. On start,
 * the stage places an effect cloud at midPos and one captain pirate skeleton at each of the four
 * positions, each with its own goal set. A first stage task waits until HpCondition over the
 * shared enemies set reports 2, then spawns 18 more pirate skeletons around midPos. A second task
 * finishes the mission once the condition reports positions.size() + spawnCount. Tracked entities
 * are not wiped when the mission ends.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.captain.CaptainPirateSkeletonHealGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.captain.CaptainPirateSkeletonOrderGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.captain.CaptainPirateSkeletonYohohoGoal;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potion;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_MountainTop_CaptainsMeeting extends SoloMissionBuilder {
    /**
     * The counts sum to 18, so the reinforcement task adds 5 + 7 + 6 = 18 enemies.
     */
    private static final Map<EntityType<?>, Integer> mobCounts = Helpers.make(new HashMap<>(), map -> {
        map.put(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), 5);
        map.put(ModEntityTypes.CAPE_PIRATE_SKELETON.get(), 7);
        map.put(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(), 6);
    });
    /**
     * Four distinct positions, and each one gets one captain, so 4 captains spawn at stage start.
     */
    private static final Set<PosAndRotation> positions = Helpers.make(new HashSet<>(), set -> {
        set.add(new PosAndRotation(2417.531082619516, 235.0, -1646.4492181007588, -42.460205F, 17.399868F));
        set.add(new PosAndRotation(2427.346180285809, 235.0, -1628.0666327365896, -114.021484F, 15.1502075F));
        set.add(new PosAndRotation(2440.298048037234, 236.0, -1632.7582129836562, -281.5594F, 25.650183F));
        set.add(new PosAndRotation(2436.062999061626, 235.0, -1605.5590184225555, -192.58765F, 19.500217F));
    });
    private static final Vector3d midPos = new Vector3d(2434.0, 231, -1630.0);
    private final Region3d triggerRegion = new Region3d(
            Helpers.OVERWORLD_DIM,
            new Vector3d(2401.0, 231, -1711.0),
            new Vector3d(2463.0, 234, -1595.0)
    );
    private final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(triggerRegion));
    /**
     * Used only in the finish threshold, 4 positions + 5 = 9; the reinforcement loop declares its
     * own local spawnCount that hides this one.
     */
    private static final int spawnCount = 5;

    @Override
    public String getName() {
        return "ska_mountain_top_captains_meeting";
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
        ServerWorld overworld = ServerHelper.overworld;
        SoloMission mission = new SoloMission(getName(), player);

        // With wiping turned off, the entities this mission tracks are left in the world after it
        // ends.
        mission.setWipeEntitiesOnMissionEnd(false);

        // One set per mission, filled by both the captain loop and the reinforcement loop and
        // watched by both HpConditions, so their counts cover up to 4 + 18 = 22 entities.
        Set<LivingEntity> enemies = new HashSet<>();

        mission.addStage(new Stage("captains", triggerRegion, (stage) -> {
            AreaEffectCloudEntity cloud = new AreaEffectCloudEntity(
                    overworld, midPos.func_82615_a(), midPos.func_82617_b(), midPos.func_82616_c()
            );
            cloud.func_184483_a(64.0F);
            cloud.func_184486_b(90001);
            cloud.func_184495_b(-0.5f);
            cloud.func_184485_d(10);
            cloud.func_184487_c(-cloud.func_184490_j() / (float) cloud.func_184489_o());
            // The cloud carries a Potion made from a single EffectInstance with arguments 80 and
            // 3.
            cloud.func_184484_a(new Potion(new EffectInstance(Effects.field_76421_d, 80, 3)));

            overworld.func_217376_c(cloud);
            // The cloud is tracked like the enemies, but it is never added to the enemies set, so
            // it doesn't count toward the HP conditions.
            mission.trackEntity(cloud);

            for (PosAndRotation pos : positions) {
                CaptainPirateSkeletonEntity enemy = ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get().func_200721_a(overworld);
                // The entity is tracked before it is positioned or added to the world.
                mission.trackEntity(enemy);

                Helpers.setEntityPos(enemy, pos);
                overworld.func_217376_c(enemy);
                // The entity is initialised with SpawnReason.NATURAL, using the world's value for
                // its block position.
                enemy.func_213386_a(overworld, overworld.func_175649_E(new BlockPos(pos.pos)),
                        SpawnReason.NATURAL, null, null);
                enemies.add(enemy);
                enemy.switchToWeapon(true);
                // Goal registration follows clearMobAI, so the goals added below are set up after
                // whatever that call removes.
                Helpers.clearMobAI(enemy);

                enemy.func_110163_bv();
                // The target goal goes into field_70715_bh with first argument 0; the three
                // captain goals go into field_70714_bg with first arguments 3, 1 and 1.
                enemy.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(enemy, player));
                enemy.field_70714_bg.func_75776_a(3, new CaptainPirateSkeletonYohohoGoal(enemy));
                enemy.field_70714_bg.func_75776_a(1, new CaptainPirateSkeletonHealGoal(enemy));
                enemy.field_70714_bg.func_75776_a(1, new CaptainPirateSkeletonOrderGoal(enemy));
            }
        }).addStageTask(new StageTask(stageTask -> {
            // Spawn the rest of the enemies
            for (Map.Entry<EntityType<?>, Integer> entry : mobCounts.entrySet()) {
                // This local comes from the map entry, for example 7 for CAPE_PIRATE_SKELETON, and
                // it hides the static spawnCount only inside this loop.
                int spawnCount = entry.getValue();
                for (int i = 0; i < spawnCount; i++) {
                    PirateSkeletonBaseEntity enemy =
                            (PirateSkeletonBaseEntity) entry.getKey().func_200721_a(overworld);
                    mission.trackEntity(enemy);
                    enemy.func_110163_bv();
                    // Each reinforcement is placed at a random offset from midPos, between 1.0 and
                    // 6.0, before its space is adjusted.
                    Helpers.setEntityPos(enemy, Helpers.offsetVector3dInRadiusRandomly(midPos, 1.0, 6.0));
                    enemy.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(enemy, player));
                    Helpers.getFirstNearbySpaceForEntity(enemy); // to avoid suffocation

                    overworld.func_217376_c(enemy);
                    // Reinforcements use the value at midPos, not their own randomised spot, when
                    // they are initialised.
                    enemy.func_213386_a(overworld, overworld.func_175649_E(new BlockPos(midPos)),
                            SpawnReason.NATURAL, null, null);
                    enemies.add(enemy);
                }
            }
        }).addCondition(new HpCondition(
                enemies, 0.0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true,
                2) // Two enemies dead
        )
        ).addStageTask(
                new StageTask(stageTask -> mission.finishMission())
                        .addCondition(new HpCondition(
                                enemies, 0.0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS,
                                true, positions.size() + spawnCount
                        )) // Enough enemies dead
        )
        );

        return mission;
    }
}
