/*
 * Builds a solo boss fight: a strengthened demon goat spawns above the dungeon entrance, drives
 * down toward a point below it, and must be killed to open the entrance. A player who holds the
 * oasis-map advancement and enters the trigger box gets a mission with one opening stage. That
 * stage spawns the tagged goat, and three stage tasks react to it: one shakes the camera and
 * raises particles once the goat stands on a block, one finishes the mission when its health
 * reaches zero, and one moves it back to the spawn point if it falls below height zero. Finishing
 * grants the unlock advancement and deletes the anti-grief region that blocks the entrance.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.entities.goals.demongoat.HeadButGoal;
import com.evravan.nightmarecraft.entities.hostile.DemonGoatEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_DungeonEntrace_Demon_Goat4 extends SoloMissionBuilder {
    //////////////////////// MISSION CONFIG VALUES

    private static final Vector3d spawnCenter = new Vector3d(2218, 122, -1054);
    /**
     * Same X and Z as spawnCenter but 40 blocks lower, giving (2218, 82, -1054); the head-butt
     * goal gets it as the point the goat aims at.
     */
    private static final Vector3d slamPos = new Vector3d(spawnCenter.field_72450_a, spawnCenter.field_72448_b - 40, spawnCenter.field_72449_c);
    /**
     * Stage region built from the spawn point and the value 40; the opening stage is bound to it.
     */
    private static final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40);
    private static final Vector3d C1 = new Vector3d(2144, 85, -1089);
    private static final Vector3d C2 = new Vector3d(2281, 133, -1020);
    /**
     * Box spanned by corners C1 and C2, covering X 2144 to 2281, Y 85 to 133 and Z -1089 to -1020;
     * it is the only region that starts this mission.
     */
    private static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);

    /**
     * Both corners share Z -1025, so the box is flat until the 1.5 expansion on Z gives it depth;
     * it keeps the visual-only properties, forbids entry, and stays until unlockSkEntrance removes
     * it by name.
     */
    public static final AGRegion agRegion
            = new AGRegion(Helpers.OVERWORLD_DIM, "sk_dungeon_etrance_goat_lock", new BlockPos(2212, 123, -1025), new BlockPos(2243, 94, -1025))
            .expand(0, 0, 1.5)
            .setProperty(Property.getVisualOnlyProperties())
            .setProperty(Property.ALLOW_ENTRY, false);

    /**
     * Shares the overworld's random generator rather than creating its own.
     */
    private final Random rand = ServerHelper.overworld.field_73012_v;

    private final List<BlockState> fallingBlockStates = new ArrayList<BlockState>() {{
        add(Blocks.field_150351_n.func_176223_P());
        add(Blocks.field_150348_b.func_176223_P());
    }};

    /**
     * Evaluates to "ska_demon_goat4_The_Goat"; the same tag spawns the goat and finds it again in
     * every task and condition.
     */
    private final String GOAT_TAG = getName() + "_The_Goat";

    @Override
    public String getName() {
        return "ska_demon_goat4";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(triggerRegion);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Each stage and task is built per call from its function, so every mission gets fresh
        // instances bound to its own player.
        return new SoloMission(getName(), player)
                .addStage(OPENING_SCENE.apply(player)
                        .addStageTask(SLAM_GROUND_AND_SPAWN_DUST.apply(player))
                        .addStageTask(END_MISSION_ON_GOAT_DEATH.apply(player))
                        .addStageTask(RETURN_GOAT_ABOVE_PLAYER_IF_IN_VOID.apply(player)))
                .addFinishAction(mission -> {
                    Helpers.grantAdvancement(player, ModAdvancements.SKELETON_KING_DUNGEON_UNLOCKED);
                    unlockSkEntrance();
                });
    }

    /**
     * Static, so the entrance can also be opened outside a running mission; it deletes the region
     * from the overworld's saved anti-grief data under the name held by agRegion.
     */
    public static void unlockSkEntrance() {
        AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(agRegion.getName());
    }

    /**
     * Spawns the goat as a mission entity at spawnCenter under GOAT_TAG and clears its
     * invulnerability, so damage can bring it to the zero-health end condition.
     */
    private final Function<ServerPlayerEntity, Stage> OPENING_SCENE = player -> new Stage("opening_scene", ambushRegion, stage -> {
        DemonGoatEntity goat = MissionHelper.createMissionEntity(((SoloMission) stage.getMission()), GOAT_TAG, ModEntityTypes.DEMON_GOAT.get(), overworld, spawnCenter.field_72450_a, spawnCenter.field_72448_b, spawnCenter.field_72449_c);
        goat.func_184224_h(false);

        ModifiableAttributeInstance healthAttr = goat.func_110148_a(Attributes.field_233818_a_);
        if (healthAttr == null) { goat.func_233645_dx_().func_233779_a_(Attributes.field_233818_a_); }

        // The modifier adds the current maximum health, doubling it, e.g. 40 becomes 80; it is
        // applied only when the attribute instance already exists.
        if (healthAttr != null) { healthAttr.func_233769_c_(new AttributeModifier("double Goat HP", (double) goat.func_110138_aP(), AttributeModifier.Operation.ADDITION)); }

        // Raises current health to the new maximum, because the modifier alone leaves the goat at
        // its old health.
        goat.func_70606_j(goat.func_110138_aP());

        ModifiableAttributeInstance attackSpeedAttr = goat.func_110148_a(Attributes.field_233825_h_);
        if (attackSpeedAttr == null) { goat.func_233645_dx_().func_233779_a_(Attributes.field_233825_h_); }

        // Adds 8.0 to attack speed, again only if the goat already has that attribute.
        if (attackSpeedAttr != null) { attackSpeedAttr.func_233769_c_(new AttributeModifier("double Goat AS", 8.0d, AttributeModifier.Operation.ADDITION)); }

        goat.func_184185_a(SoundInit.soundMap.get("mountain_goat_tame_fail.01"), 1.0f, Helpers.getRandomPitch());

        // Priority 0 places the head-butt goal ahead of the goat's other goals.
        goat.field_70714_bg.func_75776_a(0, new HeadButGoal(goat, slamPos));
    });

    /**
     * The condition holds once the block directly below the goat's block position is not air, that
     * is, once the goat has landed on something.
     */
    private final Function<ServerPlayerEntity, StageTask> SLAM_GROUND_AND_SPAWN_DUST = player -> new StageTask(task -> {
        Helpers.shakePlayerCamera(player, 5, 0.02f);
        Helpers.addParticles(ParticleTypes.field_197601_L, overworld, spawnCenter, 500, 20.0);
    }).addCondition(new LambdaCondition(task -> !player.func_71121_q().func_180495_p(task.getMission().getMissionEntity(GOAT_TAG).func_233580_cy_().func_177977_b()).func_196958_f()));

    /**
     * Ends the mission when the tagged goat's health, as a percentage, is at or below zero.
     */
    private final Function<ServerPlayerEntity, StageTask> END_MISSION_ON_GOAT_DEATH = player -> new StageTask(task -> task.getMission().finishMission())
            .addCondition(new HpCondition(
                    GOAT_TAG,
                    0.0f,
                    HpCondition.Type.PERCENTAGE,
                    HpCondition.Operator.LESS_OR_EQUALS,
                    true));

    private final Function<ServerPlayerEntity, StageTask> RETURN_GOAT_ABOVE_PLAYER_IF_IN_VOID = player -> new StageTask(stageTask -> {
        SoloMission mission = (SoloMission) stageTask.getMission();
        DemonGoatEntity goat = (DemonGoatEntity) mission.getMissionEntity(GOAT_TAG);
        if (goat == null) { return; }

        // Only height is checked; a goat below Y 0 is moved back to spawnCenter, not above the
        // player.
        if (goat.func_226278_cu_() < 0) {
            Helpers.setEntityPos(goat, spawnCenter);
        }
    });
}
