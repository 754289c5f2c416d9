/*
 * Defines a light mission that starts a conversation with a vendor NPC when a player with the
 * oasis map advancement steps into a small box beside it. The single "conversation" stage looks up
 * the NPC by its unique name and hands the player a one-line dialogue voiced from that NPC. The
 * mission finishes when the dialogue ends.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_AfterVSK_SafehouseAngel extends LightMissionBuilder {
	
	public static final PosAndRotation angelPos = new PosAndRotation(1900.4698274257687, 106, -1497.6076730092168, -68.548004f, 5.099493f);
	public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1902, 105, -1498), new Vector3d(1898, 111, -1496));
	/**
	 * Built once per builder instance, so getTriggerRegions returns this same set on every call.
	 */
	public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<Region3d>(), (trr) -> trr.add(triggerRegion));
	public final ServerWorld overworld = ServerHelper.overworld;
	
	@Override
	public String getName() {
		return "ska_after_vsk_safehouse_angel";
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
	public LightMission getMission(ServerPlayerEntity player) {
		LightMission mission = new LightMission(getName(), player);
		// The cast holds only if addStage returns a LightMission.
		return (LightMission) mission.addStage(new Stage("conversation", triggerRegion, (stage) -> {
			// The NPC is looked up each time the stage runs, by the fixed unique name
			// "angel_vendor_5".
			Entity angel = MissionHelper.getUniqueNPC(overworld, "angel_vendor_5");
			
			// The end action is bound to this mission instance, so the mission finishes only when
			// the dialogue ends, not when the stage runs.
			DialogueController.setDialogues(player, new Dialogues()
					.add("script.nightmarecraft.angel_vendor_5_1")
					.setNPCInteraction()
					.setAllVoOrigins(angel)
					.setEndAction(mission::finishMission));
		}));
	}

}
