/*
 * Opens the spider-cave gate once, the first time an eligible player comes within 10 blocks of the
 * point outside it. getMission builds a single stage that fires in TRIGGER_REGION. The stage first
 * records the gate area in WorldStateData, then moves the player's respawn point outside the gate
 * and restarts the faerie timer at 30. It then queues a burst of gate sounds, empties the box
 * beneath the gate and, after a delay, drops the gate blocks layer by layer. The mission is
 * finished in the same call, while the queued sound and drop tasks run later.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Faerie_MeetingMission;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.BlockInfo;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class FA_SpiderCaves_GateOpenMission extends LightMissionBuilder {

	@Override
	public String getName() {
		return "fa_spider_caves_gate_open";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		// Both conditions must hold: the player holds the merfolk beads item, and the
		// "faerie_adventure" timer is running for their UUID. This is the same key that
		// getTimeTrackerKey returns.
		return Helpers.isHoldingItem(player, ModItems.SPECIAL_MERFOLK_BEADS.get()) &&
				TimeTrackerController.isTimerOn(player.func_110124_au(), "faerie_adventure");
	}

	public static final Vector3d OUTSIDE_GATE_POS = new Vector3d(-89, 114, 1527);

	/**
	 * A radius of 10 around OUTSIDE_GATE_POS. The same region is used to offer the mission and to
	 * trigger its only stage.
	 */
	public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, OUTSIDE_GATE_POS, 10);

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(TRIGGER_REGION);
	}

	@Override
	public int getAttemptToStartFrequency() {
		return 20;
	}

	@Override
	@Nullable
	public String getTimeTrackerKey() {return "faerie_adventure";}


	public static final BlockPos GATE_POS_1 = new BlockPos(-92, 115, 1529);
	public static final BlockPos GATE_POS_2 = new BlockPos(-92, 121, 1523);

	/**
	 * The gate's height, counting both end rows: |121 - 115| + 1 = 7.
	 */
	public static final int gateHeight = Math.abs(GATE_POS_2.func_177956_o() - GATE_POS_1.func_177956_o()) + 1;

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		LightMission mission = new LightMission(getName(), player);

		//Open the gate once the player reaches it
		Stage openGate = new Stage("open_gate", TRIGGER_REGION,
			stage -> {
				//Save the gate area state, or restore it if already saved
				WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(overworld, GATE_POS_1, GATE_POS_2));

				//Compute gate middle
				BlockPos gatePosSum = GATE_POS_1.func_177971_a(GATE_POS_2);
				// The coordinate sum is halved with integer division: (-184, 236, 3052) / 2 =
				// (-92, 118, 1526). The gate sounds play from this point.
				BlockPos gateMiddle = new BlockPos(gatePosSum.func_177958_n() / 2, gatePosSum.func_177956_o() / 2, gatePosSum.func_177952_p() / 2);

				//Set respawn pos to outside the gate
				Helpers.setPlayerSpawnPos(player, overworld.func_234923_W_(), new BlockPos(OUTSIDE_GATE_POS));

				//Restart the faerie timer
				FA_Faerie_MeetingMission.restartFaerieTime(player, 30);

				//Play the gate sound repeatedly
				for (int i = 0; i < 40; i++) {
					// The delays are i * 0.1, so 0, 0.1, … 3.9 across the 40 iterations. This
					// spans the block drop queued at delay 2.
					Scheduler.schedule(i * 0.1f, (s) -> {
						if (Helpers.getRandomInt(1, 10) > 0) {
							overworld.func_184148_a(null, gateMiddle.func_177958_n(), gateMiddle.func_177956_o(), gateMiddle.func_177952_p(),
									SoundEvents.field_187835_fT, SoundCategory.BLOCKS, 1.f, Helpers.getRandomPitch());
						}
					});
				}

				//Clear the space right below the gate
				Helpers.fillBlocks(overworld, Blocks.field_150350_a, false,
					GATE_POS_1.func_177982_a(0, -gateHeight, 0),
					GATE_POS_2.func_177982_a(0, -gateHeight, 0));

				//Drop the gate blocks layer by layer
				Scheduler.schedule(2, (s) -> {
					// The corners were shifted down by gateHeight for the fill above, which
					// emptied y 108 to 114 directly under the gate rows at y 115 to 121. The gate
					// blocks are read only after delay 2, once that space is empty to fall into.
					Set<BlockInfo> gateBlocks = Helpers.getBlocks(overworld, GATE_POS_1, GATE_POS_2, false);
					// Each layer starts 0.1 after the one before it. A fresh random UUID is passed
					// on each run.
					Helpers.dropBlocksDelayedByLayer(overworld, gateBlocks, 0.1, UUID.randomUUID());
				});

				// This runs straight away. The queued sound and drop tasks hold no reference to
				// the mission.
				mission.finishMission();
			}
		);
		mission.addStage(openGate);

		return mission;
	}
}
