/*
 * Builds a solo mission in which a strengthened demon goat spawns when the player enters the
 * trigger box, and its head-butt goal drives it toward a point 40 blocks below the spawn. Each
 * Function field turns a player into a fresh stage or stage task, and getMission chains them into
 * one stage. That stage has a camera shake and dust burst gated on the block beneath the goat, a
 * finish when the goat's health reaches zero, and a reset of the goat to its spawn when it falls
 * below y 0. Finishing grants the dungeon advancement and deletes the anti-grief region that locks
 * the entrance.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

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

    private static final Vector3d   spawnCenter     = new Vector3d(2218,122,-1054);
    /**
     * Head-butt target straight below the spawn; for example, y 122 becomes y 82.
     */
    private static final Vector3d   slamPos          = new Vector3d(spawnCenter.field_72450_a, spawnCenter.field_72448_b - 40, spawnCenter.field_72449_c);
    /**
     * Sphere of radius 40 around the spawn that the opening stage is bound to.
     */
    private static final Region3d   ambushRegion    = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40);

    private static final Vector3d   C1      = new Vector3d(2144,85,-1089);
    private static final Vector3d   C2      = new Vector3d(2281,133,-1020);
    private static final Region3d   triggerRegion    = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);

    /**
     * Blocks entry across the two block positions, widened by 1.5 along z, and is removed again by
     * this name in unlockSkEntrance.
     */
    public static final AGRegion agRegion = new AGRegion(Helpers.OVERWORLD_DIM, "sk_dungeon_etrance_goat_lock",
            new BlockPos(2212, 123, -1025), new BlockPos(2243, 94, -1025)).expand(0, 0, 1.5)
            .setProperty(Property.getVisualOnlyProperties())
            .setProperty(Property.ALLOW_ENTRY, false);

    private final Random                    rand            = ServerHelper.overworld.field_73012_v;
    private final List<BlockState>          fallingBlockStates = new ArrayList<BlockState>() {{
        add(Blocks.field_150351_n.func_176223_P());
        add(Blocks.field_150348_b.func_176223_P());
    }};

    /**
     * Built from getName, so it reads ska_demon_goat4_The_Goat; every task finds the goat through
     * it.
     */
    private final String GOAT_TAG = (getName() + "_The_Goat");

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
        // Applying the Function fields to this player gives every mission its own stage and tasks
        // bound to that player.
        return new SoloMission(getName(), player).addStage(OPENING_SCENE.apply(player)
                .addStageTask(SLAM_GROUND_AND_SPAWN_DUST.apply(player))
                .addStageTask(END_MISSION_ON_GOAT_DEATH.apply(player))
                .addStageTask(RETURN_GOAT_ABOVE_PLAYER_IF_IN_VOID.apply(player))
        ).addFinishAction(mission -> {
            Helpers.grantAdvancement(player, ModAdvancements.SKELETON_KING_DUNGEON_UNLOCKED);
            unlockSkEntrance();
        });
    }

    /**
     * Static, so it needs no mission; it removes the region from the overworld's anti-grief data
     * by name.
     */
    public static void unlockSkEntrance() {
        AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(agRegion.getName());
    }

    /**
     * Creates the goat as a mission entity under GOAT_TAG at the spawn, then changes its
     * attributes before it acts.
     */
    private final Function<ServerPlayerEntity, Stage> OPENING_SCENE = player -> new Stage("opening_scene", ambushRegion, stage -> {
        DemonGoatEntity goat = MissionHelper.createMissionEntity((SoloMission)stage.getMission(), GOAT_TAG, ModEntityTypes.DEMON_GOAT.get(),
                overworld, spawnCenter.field_72450_a, spawnCenter.field_72448_b, spawnCenter.field_72449_c);

        goat.func_184224_h(false);
        
        ModifiableAttributeInstance health = goat.func_110148_a(Attributes.field_233818_a_);
		if (health == null) goat.func_233645_dx_().func_233779_a_(Attributes.field_233818_a_);
		// The amount is the goat's func_110138_aP reading taken before the modifier exists, and
		// the next line passes that reading again once the modifier is in place.
		if (health != null) health.func_233769_c_(new AttributeModifier("double Goat HP", goat.func_110138_aP(), AttributeModifier.Operation.ADDITION));
		goat.func_70606_j(goat.func_110138_aP());
        
        ModifiableAttributeInstance atkSpeed = goat.func_110148_a(Attributes.field_233825_h_);
		if (atkSpeed == null) goat.func_233645_dx_().func_233779_a_(Attributes.field_233825_h_);
		// Adds a flat 8 to the atkSpeed attribute when it exists.
		if (atkSpeed != null) atkSpeed.func_233769_c_(new AttributeModifier("double Goat AS", 8, AttributeModifier.Operation.ADDITION));

        goat.func_184185_a(SoundInit.soundMap.get("mountain_goat_tame_fail.01"), 1, Helpers.getRandomPitch());
        // The goal gets priority 0 and aims at slamPos, not at the player.
        goat.field_70714_bg.func_75776_a(0, new HeadButGoal(goat, slamPos));
    });

    /**
     * Shakes the camera and puts 500 particles around the spawn whenever its condition holds; the
     * condition checks the block directly beneath the goat's block position and negates the
     * result.
     */
    private final Function<ServerPlayerEntity, StageTask> SLAM_GROUND_AND_SPAWN_DUST = player -> new StageTask(task -> {
        Helpers.shakePlayerCamera(player, 5f , 0.02f);
        Helpers.addParticles(ParticleTypes.field_197601_L, overworld, spawnCenter, 500, 20);

    }).addCondition(new LambdaCondition(task -> !player.func_71121_q().func_180495_p(task.getMission()
            .getMissionEntity(GOAT_TAG).func_233580_cy_().func_177977_b()).func_196958_f()));

    /**
     * Finishes the mission once the goat's health, as a percentage, is at or below 0.
     */
    private final Function<ServerPlayerEntity, StageTask> END_MISSION_ON_GOAT_DEATH = player -> new StageTask(task -> 
            task.getMission().finishMission()).addCondition(new HpCondition(GOAT_TAG, 0, HpCondition.Type.PERCENTAGE,
            HpCondition.Operator.LESS_OR_EQUALS, true));

    /**
     * Moves the goat back to spawnCenter, not above the player, when its y drops below 0; if no
     * goat is found, the task does nothing.
     */
    private final Function<ServerPlayerEntity, StageTask> RETURN_GOAT_ABOVE_PLAYER_IF_IN_VOID = player -> new StageTask(stageTask -> {
        SoloMission mission = (SoloMission) stageTask.getMission();
        DemonGoatEntity goat = (DemonGoatEntity) mission.getMissionEntity(GOAT_TAG);
        if(goat == null) return;

        if(goat.func_226278_cu_() < 0.0)
            Helpers.setEntityPos(goat, spawnCenter);
    });
}
