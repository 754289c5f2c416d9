/*
 * Defines a five-stage dialogue mission with the captain_marty NPC, offered near a fixed position
 * to players who hold the oasis-map advancement. Each stage schedules its work half a second later
 * through the Scheduler, keyed by the mission UUID, and plays dialogue voiced from the NPC. The
 * dialogue's end action then calls loadNextStage, so the stages run strictly in the order they are
 * added. Advancements granted along the way let the first stage skip ahead on a later run. The
 * finish action grants all three progress advancements together.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;

import static com.evravan.nightmarecraft.util.Helpers.OVERWORLD_DIM;
import static com.evravan.nightmarecraft.util.Helpers.giveItem;
import static com.evravan.nightmarecraft.util.Helpers.grantAdvancement;
import static com.evravan.nightmarecraft.util.Helpers.hasAdvancement;
import static com.evravan.nightmarecraft.util.Helpers.isHoldingItem;
import static com.evravan.nightmarecraft.util.Helpers.make;

public class Ch1_Dialogue_CaptainMartyMission extends SoloMissionBuilder {
	
	public static final PosAndRotation captainPos = new PosAndRotation(-58, 68, 574.5);
	
	/**
	 * Built from the captain's position with a size argument of 3. Every stage uses this same
	 * region as its area.
	 */
	public final Region3d startArea = new Region3d(OVERWORLD_DIM, captainPos.pos, 3);
	
	/**
	 * Mutable set holding only startArea. getTriggerRegions returns it as is, so getMissionOrigin
	 * resolves to startArea's midpoint.
	 */
	public final Set<Region3d> triggerRegions = make(new HashSet<>(), set -> set.add(startArea));
	
	public String getName() {
		return "captain_marty";
	}
	
	public boolean checkRequirements(ServerPlayerEntity player) {
		return hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}
	
	public boolean restartsOnDeath() {
		return true;
	}
	
	public int getAttemptToStartFrequency() {
		return 10;
	}
	
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}
	
	public SoloMission getMission(ServerPlayerEntity player) {
		SoloMission mission = new SoloMission(getName(), player);
		
		// Looked up once when the mission is built, not per stage, so every dialogue uses whatever
		// this single lookup returned as its voice origin.
		Entity captainMarty = MissionHelper.getUniqueNPC(ServerHelper.overworld, "captain_marty");
		
		
		return mission.addStage(new Stage("go_get_shield", startArea, stage -> {
			// A player who already reached the shield pause goes straight to take_shield, so a
			// rerun does not replay part one.
			if (hasAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1PAUSETOGETSHIELD)) {
				mission.loadNextStage();
			} else {
				Scheduler.schedule(mission.getUuid(), 0.5, schedule -> {
					DialogueController.setDialogues(player,
							DialogueBuilder.getCaptainMartyMission1Part1Dialogues(player).setEndAction(() -> {
								grantAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1PAUSETOGETSHIELD);
								mission.loadNextStage();
							}).setNPCInteraction().setAllVoOrigins(captainMarty));
				});
			}
		})).addStage(new Stage("take_shield", startArea, stage -> {
			// A mission started by a trigger region ends here instead of checking the shield. Only
			// a start without a trigger region reaches the shield check below.
			if (mission.getTriggeredByRegion() != null) {
				mission.endMission();
			} else {
				Scheduler.schedule(mission.getUuid(), 0.5, schedule -> {
					// If the player is holding the diamond shield, the mission advances to
					// shield_seen. Otherwise an alternate line plays and its end action ends the
					// mission.
					if (isHoldingItem(player, ModItems.DIAMOND_SHIELD.get())) {
						DialogueController.setDialogues(player,
								new Dialogues()
										.add("script.nightmarecraft.captain.marty_5")
										.setNPCInteraction().setAllVoOrigins(captainMarty)
										.setEndAction(() -> {
											grantAdvancement(player, ModAdvancements.SHOWED_CAPTAIN_MARTY_DIAMOND_SHIELD);
											mission.loadNextStage();
										}));
					} else {
						DialogueController.setDialogues(player,
								new Dialogues()
										.add("script.nightmarecraft.captain.marty_4_2")
										.setNPCInteraction().setAllVoOrigins(captainMarty)
										.setEndAction(mission::endMission));
					}
				});
			}
		})).addStage(new Stage("shield_seen", startArea, stage -> Scheduler.schedule(mission.getUuid(), 0.5, schedule -> {
			DialogueController.setDialogues(player,
					new Dialogues()
							.add("script.nightmarecraft.captain.marty_5_1")
							.add("script.nightmarecraft.captain.marty_5_2")
							.setNPCInteraction().setAllVoOrigins(captainMarty)
							.setEndAction(() -> {
								// Gives the player an item, then moves to the next stage.
								giveItem(player, Items.field_151124_az);
								mission.loadNextStage();
							}));
		}))).addStage(new Stage("boat_given", startArea, stage -> Scheduler.schedule(mission.getUuid(), 0.5, schedule -> {
			DialogueController.setDialogues(player,
					new Dialogues()
							.add("script.nightmarecraft.captain.marty_6")
							.add("script.nightmarecraft.captain.marty_6_1")
							.setNPCInteraction().setAllVoOrigins(captainMarty)
							.setEndAction(() -> {
								// Recorded before the final stage, which only ends the mission.
								grantAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1COMPLETE);
								mission.loadNextStage();
							}));
		}))).addStage(new Stage("captain_marty_check_next_interaction", startArea, stage -> mission.endMission())
		).addFinishAction(mission1 -> {
			// Grants all three stage advancements at once, which covers paths that ended before a
			// stage granted its own advancement.
			grantAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1PAUSETOGETSHIELD);
			grantAdvancement(player, ModAdvancements.SHOWED_CAPTAIN_MARTY_DIAMOND_SHIELD);
			grantAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1COMPLETE);
		});
	}
	
}
