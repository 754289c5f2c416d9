/*
 * Builds a five-stage solo mission at the centaur's garden. Each stage uses the same 5-block
 * trigger region and first looks up the centaur NPC, ending the mission hard if it is missing. The
 * stages run in order: an intro dialogue, a supplies check, an explanation that spawns a horse and
 * fills a reward chest with leprechaun maps, a hunt check, and a final dialogue. The final
 * dialogue teleports the player and starts FA_Centaur_MansionFarmBuildMission. The six leprechaun
 * spots are kept in a static map. A static block registers them with LeprechaunSpotInfo when the
 * class loads.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.passive.CentaurEntity;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.utility.LeprechaunSpotInfo;
import com.evravan.nightmarecraft.missions.req_checker.ReqChecker;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.missions.schedules.teleporter.TeleportHandler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;

public class FA_Centaur_GardenMission extends SoloMissionBuilder
{
	public static final String ASSOCIATED_CENTAUR = "centaur_adventure_centaur_garden";
	
	public static final PosAndRotation CENTAUR_ADVENTURE_CENTAUR_GARDEN_POS = new PosAndRotation(-949.5041758237286, 79, 1966.1744227685026, 73.34772f, -0.16854858f);
	public static final Region3d NEARBY_CENTAUR_REGION = new Region3d(Helpers.OVERWORLD_DIM,CENTAUR_ADVENTURE_CENTAUR_GARDEN_POS.pos,10);
	
	public static final PosAndRotation HORSE_POS = new PosAndRotation(-959.7434048845314, 77, 1969.171507657706, 253.94897f, -10.749952f);
	
	public static final BlockPos CHEST_POS = CENTAUR_ADVENTURE_CENTAUR_GARDEN_POS.blockPos.func_177970_e(2); // Pos where the chest will be placed with the rewards
	
	
	public static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM,CENTAUR_ADVENTURE_CENTAUR_GARDEN_POS.pos,5);
	public static final Collection<Region3d> triggerRegions = Lists.newArrayList(triggerRegion);
	
	public static final String FA_CENTAUR_SUPPLIES_REQ = "fa_centaur_supplies_req";
	public static final String FA_CENTAUR_HUNT_LEPRECHAUN_REQ = "fa_centaur_hunt_leprechaun_req";
	
	public static final String FA_CENTAUR_LEPRECHAUN = "fa_centaur_leprechaun";
	
	/**
	 * Keys run from fa_centaur_leprechaun_1 to _6. Each maps to a 15-block region and a second
	 * integer. Because this is a HashMap, iteration order is not the key order, so the reward maps
	 * are added in no fixed order.
	 */
	private static final Map<String, LeprechaunSpotInfo> leprechaunMapsPositions = Helpers.make(new HashMap<>(),map ->
	{
		map.put(FA_CENTAUR_LEPRECHAUN + "_1", new LeprechaunSpotInfo(new Region3d(Helpers.OVERWORLD_DIM,new Vector3d(-799,75,2079),15),1));
		map.put(FA_CENTAUR_LEPRECHAUN + "_2", new LeprechaunSpotInfo(new Region3d(Helpers.OVERWORLD_DIM,new Vector3d(-674,72,1975),15),2));
		map.put(FA_CENTAUR_LEPRECHAUN + "_3", new LeprechaunSpotInfo(new Region3d(Helpers.OVERWORLD_DIM,new Vector3d(-301,72,1816),15),4));
		map.put(FA_CENTAUR_LEPRECHAUN + "_4", new LeprechaunSpotInfo(new Region3d(Helpers.OVERWORLD_DIM,new Vector3d(-422,70,1413),15),3));
		map.put(FA_CENTAUR_LEPRECHAUN + "_5", new LeprechaunSpotInfo(new Region3d(Helpers.OVERWORLD_DIM,new Vector3d(-565,104,1470),15),2));
		map.put(FA_CENTAUR_LEPRECHAUN + "_6", new LeprechaunSpotInfo(new Region3d(Helpers.OVERWORLD_DIM,new Vector3d(-821,101,1657),15),4));
	});
	
	/**
	 * Static initializers run in text order, so the map is fully filled before each (key, info)
	 * pair is handed to setSpotInfo.
	 */
	static // Register every leprechaun spot
	{
		leprechaunMapsPositions.forEach(LeprechaunSpotInfo::setSpotInfo);
	}
	
	/**
	 * Calling any static method here forces class initialization, which runs the registration
	 * block above.
	 */
	public static void initStatics() {} // method not really needed, simply makes sure I have initialized the statics from a previous call elsewhere
	
	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		// Available only once FA_Centaur_MeetingMission is recorded as finished for this player.
		return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), FA_Centaur_MeetingMission.class);
	}
	
	@Override
	public double getAutoFailDistance() {return 20;}
	
	@Nullable
	@Override
	public String getTimeTrackerKey() {return "faerie_adventure";}
	
	@Override
	public String getName()
	{
		return "fa_centaur_garden";
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player)
	{
		// Stages run in the order they are added below, and each stage moves on only by calling
		// loadNextStage from its callbacks.
		SoloMission mission = new SoloMission(this.getName(),player);
		
		
		// Both checkers are fetched once per mission and captured by the stage lambdas. huntReq is
		// used twice: first to write the reward book, later to check completion.
		ReqChecker suppliesReq = ReqChecker.getReqChecker(FA_CENTAUR_SUPPLIES_REQ);
		ReqChecker huntReq = ReqChecker.getReqChecker(FA_CENTAUR_HUNT_LEPRECHAUN_REQ);
		
		// Stage 1
		// Get Supplies
		Stage stage = new Stage("intro",triggerRegion,(s) ->
		{
			CentaurEntity centaur = MissionHelper.getUniqueNPC(overworld,ASSOCIATED_CENTAUR);
			if(centaur == null)
			{
				mission.endMissionHard();
				return;
			}
			DialogueController.setDialogues(player, Dialogues.newNPCDialogues(centaur)
					.add("script.nightmarecraft.faerie_adventure.centaur_9")
					.setEndAction(() ->
					{
						// The faerie timer is reset to 5 before the mission moves on to the
						// supplies check.
						FA_Faerie_MeetingMission.restartFaerieTime(player,5d);
						mission.loadNextStage();
					}));
		});
		mission.addStage(stage);
		
		// Check Supplies
		stage = new Stage("check_start_reqs",triggerRegion,(s) ->
		{
			CentaurEntity centaur = MissionHelper.getUniqueNPC(overworld,ASSOCIATED_CENTAUR);
			if(centaur == null)
			{
				mission.endMissionHard();
				return;
			}
			
			// The supplies are taken only in the dialogue's end action, so they are removed after
			// the player finishes the dialogue, not at check time.
			if(suppliesReq.checkVerbose(player))
			{
				
				DialogueController.setDialogues(player, Dialogues.newNPCDialogues(centaur)
						.add("script.nightmarecraft.faerie_adventure.centaur_10")
						.setEndAction(() ->
						{
							suppliesReq.removeItems(player);
							mission.loadNextStage();
						}));
			}
			else
			{
				// If the player lacks the supplies, the dialogue plays and then the mission ends
				// hard.
				DialogueController.setDialogues(player, Dialogues.newNPCDialogues(centaur)
						.add("script.nightmarecraft.faerie_adventure.centaur_11")
						.setEndAction(mission::endMissionHard));
			}
		});
		mission.addStage(stage);
		
		
		// Explanation
		stage = new Stage("after_reqs_passed",triggerRegion,(s) ->
		{
			CentaurEntity centaur = MissionHelper.getUniqueNPC(overworld,ASSOCIATED_CENTAUR);
			if(centaur == null)
			{
				mission.endMissionHard();
				return;
			}
			
			DialogueController.setDialogues(player, Dialogues.newNPCDialogues(centaur)
					.add("script.nightmarecraft.faerie_adventure.centaur_12")
					.add("script.nightmarecraft.faerie_adventure.centaur_13")
					.add("script.nightmarecraft.faerie_adventure.centaur_14")
					.add("script.nightmarecraft.faerie_adventure.centaur_15")
					.add("script.nightmarecraft.faerie_adventure.centaur_16")
					.add("script.nightmarecraft.faerie_adventure.centaur_17")
					.setEndAction(() ->
					{
						// The horse is spawned at HORSE_POS and made to glow. The scheduled
						// callback turns the glow off after a delay of 60.
						HorseEntity horse = MissionHelper.createMobEntity(EntityType.field_200762_B,overworld, HORSE_POS);
						horse.func_184195_f(true);
						Scheduler.schedule(60,(cancel) -> horse.func_184195_f(false)); // Horse glows only for a short while
						
						
						// A chest facing west is placed first, and then its tile entity is read
						// back. Rewards are added only if that tile entity really is a
						// ChestTileEntity.
						overworld.func_175656_a(CHEST_POS, Blocks.field_150486_ae.func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, Direction.WEST));
						TileEntity tileEntity = overworld.func_175625_s(CHEST_POS);
						
						if(tileEntity instanceof ChestTileEntity)
						{
							// Reward build
							List<ItemStack> rewards = Lists.newArrayList
									(
											huntReq.toBook(),
											new ItemStack(Items.field_151141_av),
											new ItemStack(ModItems.THROW_NET.get(),64),
											new ItemStack(ModItems.EMPTY_CRATE.get(),64)
									);
							
							
							// One map is made per spot. For example, key fa_centaur_leprechaun_4
							// gives index 4 and a target at the midpoint of the region around
							// (-422,70,1413). The map is drawn from the garden position to that
							// target.
							for(Map.Entry<String,LeprechaunSpotInfo> keySpotEntry : leprechaunMapsPositions.entrySet())
							{
								String key = keySpotEntry.getKey();
								int index = Helpers.getLastNumberOfString(key,'_');
								LeprechaunSpotInfo spotInfo = keySpotEntry.getValue();
								BlockPos leprechaunMapsPosition = new BlockPos(keySpotEntry.getValue().triggerRegion.getMidPos());
								
								ItemStack leprechaunMap = EntityInteractionHandler.makeMap
										(
												overworld,
												ModItems.LEPRECHAUN_MAP.get(),
												CENTAUR_ADVENTURE_CENTAUR_GARDEN_POS.blockPos,
												leprechaunMapsPosition,
												false, (byte) 3 // Map scale
										);
								
								// The display name is a translation key made by appending "_x" to
								// func_77977_a's result, with the spot index as its argument, so
								// each map shows its own number.
								leprechaunMap.func_200302_a(new TranslationTextComponent(leprechaunMap.func_77977_a() + "_x", index));
								leprechaunMap.func_196082_o().func_74778_a("leprechaun_spot", key); // This tag tells which leprechaun spot this map points to
								rewards.add(leprechaunMap);
							}
							
							// Fill the reward chest
							Helpers.addItemsToInventory((ChestTileEntity) tileEntity,rewards);
							
							// The 25 timer reset and the chest sound happen only when the chest
							// was filled.
							FA_Faerie_MeetingMission.restartFaerieTime(player,25d);
							overworld.func_184148_a(null, CHEST_POS.func_177958_n(), CHEST_POS.func_177956_o(),CHEST_POS.func_177952_p(), SoundEvents.field_187802_ec , SoundCategory.AMBIENT, 1.0f, Helpers.getRandomPitch());
						}
						
						// This runs whether or not the chest was filled.
						mission.endMissionOnNextStageHard();
					}));
		});
		mission.addStage(stage);
		
		// Check Hunt requirement complete
		stage = new Stage("check_end_reqs",triggerRegion,(s) ->
		{
			CentaurEntity centaur = MissionHelper.getUniqueNPC(overworld,ASSOCIATED_CENTAUR);
			if(centaur == null)
			{
				mission.endMissionHard();
				return;
			}
			
			// On success, the items are taken at once with no dialogue and the final stage loads.
			// On failure, a dialogue plays and then the mission ends hard.
			if(huntReq.checkVerbose(player))
			{
				huntReq.removeItems(player);
				mission.loadNextStage();
			}
			else
			{
				DialogueController.setDialogues(player, Dialogues.newNPCDialogues(centaur)
						.add("script.nightmarecraft.faerie_adventure.centaur_19")
						.setEndAction(mission::endMissionHard));
			}
		});
		mission.addStage(stage);
		
		// Ending
		stage = new Stage("final_dialogue",triggerRegion,(s) ->
		{
			CentaurEntity centaur = MissionHelper.getUniqueNPC(overworld,ASSOCIATED_CENTAUR);
			if(centaur == null)
			{
				mission.endMissionHard();
				return;
			}
			
			DialogueController.setDialogues(player, Dialogues.newNPCDialogues(centaur)
					.add("script.nightmarecraft.faerie_adventure.centaur_18")
					.add("script.nightmarecraft.faerie_adventure.centaur_20")
					.setEndAction(() ->
					{
						// The mission is finished before the teleport is scheduled. The next
						// mission is started only in the teleport callback, after the time of day
						// has been set.
						mission.finishMission();
						
						
						TeleportHandler.scheduleTeleport(player, overworld, FA_Centaur_MansionFarmBuildMission.PLAYER_SPECTATOR_POS, 0, (info) ->
						{
							overworld.func_241114_a_(6000); // set day time to day
							MissionsProvider.getMissionBuilder(FA_Centaur_MansionFarmBuildMission.class)
									.startMission(player);
						});
					}));
		});
		mission.addStage(stage);
		
		
		// Added as a finish action, so the advancement is tied to the mission finishing rather
		// than to any single stage.
		mission.addFinishAction((m) -> Helpers.grantAdvancement(player, ModAdvancements.HELPED_THE_CENTAUR));
		
		return mission;
	}
	
	public static Map<String, LeprechaunSpotInfo> getLeprechaunMapsPositions()
	{
		// The map is returned as a shallow copy: callers cannot add or remove spots, but the
		// LeprechaunSpotInfo values are the same shared objects.
		return new HashMap<>(leprechaunMapsPositions);
	}
}
