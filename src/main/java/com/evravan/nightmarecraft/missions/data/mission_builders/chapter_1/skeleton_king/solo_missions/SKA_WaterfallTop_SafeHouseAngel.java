/*
 * Runs a one-stage solo mission: a player who holds the OBTAIN_OASIS_MAP advancement and enters
 * the region around angelPos hears a scripted line from the unique NPC "angel_vendor_4", then
 * receives one random boat. The same Region3d object is both the builder's trigger region and the
 * stage region. The mission is finished only from the dialogue's end action, and is ended early if
 * the NPC is missing.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.world.server.ServerWorld;

public class SKA_WaterfallTop_SafeHouseAngel extends SoloMissionBuilder {
	public static final PosAndRotation angelPos = new PosAndRotation(2287.92304272434d, 230d, -1600.7505631192953d, -11.128712f, 10.699522f);
	/**
	 * Built once per builder from angelPos and 3, then shared by triggerRegions and the
	 * conversation stage, so the trigger test and the stage test use the same area.
	 */
	public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, angelPos.pos, 3);
	
	// Boats the angel can hand out as a reward
	private static final List<Item> boats = Helpers.make(new ArrayList<>(), (list) -> {
		list.add(Items.field_185153_aK);
		list.add(Items.field_185151_aI);
		list.add(Items.field_185154_aL);
		list.add(Items.field_151124_az);
		list.add(Items.field_185152_aJ);
		list.add(Items.field_185150_aH);
	});
	
	public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), (set) -> {
		set.add(triggerRegion);
	});
	
	/**
	 * Read from ServerHelper once, when the builder is created, and reused by every mission this
	 * builder produces.
	 */
	public final ServerWorld overworld = ServerHelper.overworld;
	
	@Override
	public String getName() {
		return "ska_waterfall_top_safehouse_angel";
	}
	
	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}
	
	/**
	 * Players without the OBTAIN_OASIS_MAP advancement fail this check wherever they stand.
	 */
	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}
	
	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		SoloMission mission = new SoloMission(getName(), player);
		return mission
				.addStage(new Stage("conversation", triggerRegion, (stage) -> {
					// The NPC is looked up by its unique id each time the stage runs, not cached
					// on the builder.
					Entity angel = MissionHelper.getUniqueNPC(overworld, "angel_vendor_4");
					// Without the NPC the mission is ended at once, so no dialogue plays and no
					// boat is given.
					if (angel == null) {
						mission.endMission();
						return;
					}
					
					// The boat and finishMission sit in the dialogue's end action rather than in
					// the stage body, so they run when that action fires, not when the stage
					// starts.
					DialogueController.setDialogues(player, new Dialogues()
					    .add("script.nightmarecraft.angel_vendor_4_1").setNPCInteraction()
					    .setAllVoOrigins(angel).setEndAction(() -> {
					    	// getRandomFromList picks one of the six entries in boats for each
					    	// completion.
					    	Helpers.giveItem(player, Helpers.getRandomFromList(boats));
					    	mission.finishMission();
					    }));
				}));
	}
}
