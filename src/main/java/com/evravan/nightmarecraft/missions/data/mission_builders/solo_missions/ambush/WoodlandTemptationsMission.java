/*
 * Builds a one-stage solo ambush in the overworld. When the player enters the radius-10 region
 * around startCenter and checkRequirements passes, a stag spawns at stagPos1 and walks a fixed
 * path through poopPos to stagPos2. The stage's start action spawns the stag and tags it as STAG.
 * Both stage tasks find the stag only through that tag. The first places a block and plays a sound
 * once the stag reaches poopPos with the player near it. The second undoes the stag's AI and speed
 * changes and finishes the mission when it reaches stagPos2.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush;

import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.goals.missions.FollowPathGoal;
import com.evravan.nightmarecraft.entities.passive.StagEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityTypeCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class WoodlandTemptationsMission extends SoloMissionBuilder {
	public static final String STAG = "stag";
	/**
	 * Fixed id of the speed modifier, so the last stage task can remove exactly the modifier added
	 * at spawn.
	 */
	public static final UUID MOVE_SPEED = UUID.fromString("13379001-1523-baba-8008-face91169420");

	public static final Vector3d startCenter = new Vector3d(1242, 94, 386);

	public static final PosAndRotation stagPos1 = new PosAndRotation(1259.76, 95, 406.96, 140.85f, 11.5f);
	/**
	 * Same coordinates as startCenter, so the block is dropped at the middle of the trigger
	 * region.
	 */
	public static final Vector3d poopPos = new Vector3d(1242, 94, 386);
	public static final Vector3d stagPos2 = new Vector3d(1213, 92, 347);

	public final ServerWorld overworld = ServerHelper.overworld;

	@Override
	public String getName() {
		return "ambush_woodland_temptations";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return this.overworld.func_72935_r();
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, startCenter, 10));
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		// Same center and radius as getTriggerRegions, so the stage area matches the region that
		// starts the mission.
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, startCenter, 10);
		SoloMission mission = new SoloMission(getName(), player);
		return mission.addStage(new Stage("temptation", ambushRegion,
			(stage) -> {
				StagEntity stag = MissionHelper.createMobEntity(ModEntityTypes.STAG.get(), this.overworld, stagPos1);

				MobEntityDuck stagDuck = (MobEntityDuck)stag;
				// Clearing the default AI leaves the path goal added next at priority 0 to drive
				// the stag; resetDefaultAI in the last task reverses this.
				stagDuck.clearDefaultAI();
				// The path visits stagPos1, then poopPos, then stagPos2 in list order, which lines
				// up with the two task regions below.
				stagDuck.addGoal(0, new FollowPathGoal(stag,
					Lists.newArrayList(new BlockPos(stagPos1.getPos()), new BlockPos(poopPos), new BlockPos(stagPos2)),
					1, true));

				mission.tagEntity(stag, STAG);
				// MULTIPLY_TOTAL with 0.1523 scales the attribute's final value by 1.1523; the
				// modifier is removed again by MOVE_SPEED in the last task.
				stag.func_110148_a(Attributes.field_233821_d_).func_233769_c_(new AttributeModifier(MOVE_SPEED,
					"move_speed", 0.1523, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}, (stage) -> {
				// Do nothing on completion
			})
			.addStageTask(new StageTask((stageTask) -> {
				// The stag is looked up by tag on each run; if it is gone the task does nothing.
				StagEntity stag = (StagEntity)stageTask.getMission().getMissionEntity(STAG);
				if (stag != null) {
					ServerWorld world = (ServerWorld)stag.func_130014_f_();
					BlockPos pos = stag.func_233580_cy_();
					// The loop runs while chances is 0 or more, so pos sinks at most 11 blocks,
					// and the block is placed there even if nothing solid was reached.
					int chances = 10;
					// Move down until the block below is solid
					while (chances >= 0 && !world.func_180495_p(pos.func_177977_b()).func_200132_m()) {
						pos = pos.func_177977_b();
						chances--;
					}

					// Place block
					world.func_175656_a(pos, ModBlocks.WHY_WOULD_YOU_EAT_THIS.get().func_176223_P());

					// Play sound
					world.func_184148_a(null, stag.func_226277_ct_(), stag.func_226278_cu_(), stag.func_226281_cx_(),
						SoundInit.soundMap.get("fart"), SoundCategory.NEUTRAL, 1.0f, 1f);
				}
			})
				.setReqCount(1)
				.addCondition(new RegionCondition(STAG, new Region3d(Helpers.OVERWORLD_DIM, poopPos, 3), RegionCondition.Type.INSIDE))
				.addCondition(new NearbyEntityTypeCondition(player, 2, ModEntityTypes.STAG.get(), true, 1)))
			.addStageTask(new StageTask((stageTask) -> {
				// Runs once the stag is within 2 of stagPos2; it restores the AI, removes the
				// speed modifier and drops the tag before finishing the mission.
				StagEntity stag = (StagEntity)mission.getMissionEntity(STAG);
				((MobEntityDuck)stag).resetDefaultAI();
				stag.func_110148_a(Attributes.field_233821_d_).func_188479_b(MOVE_SPEED);
				mission.stopTrackingTag(STAG);
				mission.finishMission();
			})
				.addCondition(new RegionCondition(STAG, new Region3d(Helpers.OVERWORLD_DIM, stagPos2, 2), RegionCondition.Type.INSIDE)))
		);
	}
}
