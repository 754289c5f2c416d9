/*
 * Routes player interactions with story NPCs to per-NPC handlers and builds the quest maps and
 * gate barriers those handlers use. init fills two static tables: one keyed by an entity's
 * "unique_npc" tag and one keyed by entity class. processUniqueNPC checks the tag table first, so
 * a tagged entity never falls back to its class entry. Each action reads the player's
 * advancements, held items or saved mission stage and then opens a dialogue, starts a mission or
 * opens a vendor. The choice handlers receive the player's pick from a dialogue choice screen and
 * carry out the result. init must run before any lookup, because both tables start empty.
 */
package com.evravan.nightmarecraft.entity_interactions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand;
import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.entities.npc.LauEntity;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModEnchants;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_GoatLadyMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_GardenMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_MansionFarmBuildMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_MeetingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Faerie_MeetingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.group_missions.ZLA_ZombieLordMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions.Intro_UnicornMission;
import com.evravan.nightmarecraft.missions.req_checker.ReqChecker;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.missions.schedules.teleporter.TeleportHandler;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.S2CGenericPacket;
import com.evravan.nightmarecraft.network.client.S2COpenDMConnectGUIPacket;
import com.evravan.nightmarecraft.nmc_za.NMCZAEventHandler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.trade_system.Vendors;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherLoader;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.FilledMapItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.MapData;
import net.minecraft.world.storage.MapDecoration;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityInteractionHandler {

	private static boolean isblocked_content = true;
	/**
	 * Actions keyed by the "unique_npc" tag string. processUniqueNPC passes each action's boolean
	 * result back unchanged.
	 */
	private static final Map<String, BiFunction<ServerPlayerEntity, Entity, Boolean>> uniqueNPCActions = new HashMap<>();
	/** Used to associate an action to an NPC entity type */
	private static final Map<Class<? extends Entity>, BiFunction<ServerPlayerEntity, Entity, Boolean>> genericNPCActions = new HashMap<>();
	
	/**
	 * Opposite corners of the high-society gate. highSocietyGuardAction replaces barrier blocks
	 * with air across this box, and addHighSocietyBarrier fills it with barriers again.
	 */
	private static final BlockPos highSocietyGatePos1 = new BlockPos(-113, 67, 618);
	private static final BlockPos highSocietyGatePos2 = new BlockPos(-112, 72, 618);
	/**
	 * Every entry must be present as an NMC advancement before isPreparedForZombieLord goes on to
	 * check gear.
	 */
	public static final Set<String> zombieLordAdvancements = new HashSet<String>() {{
		add("cakes/eat_undying_legacy_cake_1");
		add("cakes/eat_undying_legacy_cake_2");
		add("cakes/eat_undying_legacy_cake_3");
		add("cakes/eat_holy_shield_cake_1");
		add("cakes/eat_unbreakable_cake_1");
	}};
	/**
	 * Corner pairs for the castle and market-street barrier walls, filled by the addXBarrier
	 * methods below.
	 */
	public static final BlockPos castleGuardGatePos1 = new BlockPos(-119, 67, 702);
	public static final BlockPos castleGuardGatePos2 = new BlockPos(-114, 75, 702);
	public static final BlockPos marketStreetGuardGatePos1 = new BlockPos(81, 67, 547);
	public static final BlockPos marketStreetGuardGatePos2 = new BlockPos(81, 76, 542);
	
	/**
	 * Shared item test for the four iron armour requirements, built from three enchantments.
	 */
	private static final Predicate<ItemStack> ARMOR_ENCHANTS = Requirement.enchantments(Enchantments.field_185296_A, Enchantments.field_185307_s, Enchantments.field_180310_c);
	
	/**
	 * Kennedy's checklist, built on first use because it reads registry-backed mod items. Callers
	 * must take a copy through getKennedyGear, since isPreparedForZombieLord removes entries as
	 * they are matched.
	 */
	private static final Lazy<Set<Requirement>> KENNEDY_GEAR = Lazy.of(() -> Sets.newHashSet(
			Requirement.req("Iron Helmet", Items.field_151028_Y, ARMOR_ENCHANTS),
			Requirement.req("Iron Chestplate", Items.field_151030_Z, ARMOR_ENCHANTS),
			Requirement.req("Iron Leggings", Items.field_151165_aa, ARMOR_ENCHANTS),
			Requirement.req("Iron Boots", Items.field_151167_ab, ARMOR_ENCHANTS),
			Requirement.req("Iron Sword", Items.field_151040_l, Enchantments.field_185296_A, Enchantments.field_185307_s, Enchantments.field_185304_p, ModEnchants.DAMAGE.get()),
			Requirement.req("Iron Pickaxe", Items.field_151035_b, Enchantments.field_185296_A, Enchantments.field_185307_s),
			Requirement.req("Iron Shield", ModItems.IRON_SHIELD.get()),
			Requirement.req("Glocks 2", ModItems.GLOCK.get(), 2),
			Requirement.req("Double Barrel Shotgun", ModItems.DOUBLE_BARREL.get()),
			Requirement.req("Iron Ingots", Items.field_151042_j, 64),
			Requirement.req("Torches", Items.field_221657_bQ, 64),
			Requirement.req("Divine Dish", ModItems.DIVINE_DISH.get(), 64),
			Requirement.req("Healing Potions", ModItems.HEALING_POTION_1.get(), 64),
			Requirement.req("Shield Potions", ModItems.SHIELD_POTION_1.get(), 64))
	);
	
	/**
	 * Fills both lookup tables. A tag may map to a shared handler, as both high-society guards and
	 * both castle guards do. LauEntity is the only class-keyed entry, so it matches that exact
	 * class and no subclass.
	 */
	public static void init() {
		uniqueNPCActions.put("centaur_adventure_centaur_meeting", EntityInteractionHandler::centaurAdventureMeetingAction);
		uniqueNPCActions.put("seagull", EntityInteractionHandler::seagullAction);
		uniqueNPCActions.put("gem_vendor", EntityInteractionHandler::gemVendorAction);
		uniqueNPCActions.put("high_society_guard_1", EntityInteractionHandler::highSocietyGuardAction);
		uniqueNPCActions.put("high_society_guard_2", EntityInteractionHandler::highSocietyGuardAction);
		uniqueNPCActions.put("kevin", EntityInteractionHandler::kevinAction);
		uniqueNPCActions.put("kennedy", EntityInteractionHandler::kennedyAction);
		uniqueNPCActions.put("castle_guard_1", EntityInteractionHandler::castleGuardAction);
		uniqueNPCActions.put("castle_guard_2", EntityInteractionHandler::castleGuardAction);
		uniqueNPCActions.put("captain_marty", EntityInteractionHandler::captainMartyAction);
		uniqueNPCActions.put("sheriff", EntityInteractionHandler::sheriffAction);
		uniqueNPCActions.put("sheriff_deputy", EntityInteractionHandler::sheriffDeputyAction);
		uniqueNPCActions.put("za_garbage", EntityInteractionHandler::startZAAction);
		genericNPCActions.put(LauEntity.class, EntityInteractionHandler::startDeathmatchAction);
		uniqueNPCActions.put("general_duncan", EntityInteractionHandler::generalDuncanAction);
		// Returns true only when startMissionSoft hands back a non-null result.
		uniqueNPCActions.put("centaur_adventure_centaur_garden", (player, entity) -> MissionsController.startMissionSoft(player, MissionsProvider.getMissionBuilder(FA_Centaur_GardenMission.class), null) != null);
		uniqueNPCActions.put("centaur_adventure_centaur_mansion", (player, entity) -> {
			MissionsProvider.getMissionName(FA_Centaur_MansionFarmBuildMission.class);
			// Opens the build dialogue only when the mission's own condition holds for this
			// player. Otherwise returns false.
			if(FA_Centaur_MansionFarmBuildMission.checkCondition(player)) {
				FA_Centaur_MansionFarmBuildMission.openBuildDialogue(player);
				return true;
			}
			return false;
		});
	}
	
	/**
	 * Same two lookups as processUniqueNPC: the tag first, then the exact runtime class.
	 */
	public static boolean hasUniqueAction(Entity entity) {
		return uniqueNPCActions.containsKey(MissionHelper.getEntityTag(entity, "unique_npc"))
				|| genericNPCActions.containsKey(entity.getClass());
	}
	
	/**
	 * The tag entry wins over the class entry. If neither table has an entry, the result is false
	 * and no action runs.
	 */
	public static boolean processUniqueNPC(ServerPlayerEntity player, Entity uniqueNPC) {
		String uniqueNPCTag = MissionHelper.getEntityTag(uniqueNPC, "unique_npc");
		BiFunction<ServerPlayerEntity, Entity, Boolean> action = null;
		if(uniqueNPCActions.containsKey(uniqueNPCTag)) {
			action = uniqueNPCActions.get(uniqueNPCTag);
		}
		else if(genericNPCActions.containsKey(uniqueNPC.getClass())) {
			action = genericNPCActions.get(uniqueNPC.getClass());
		}
		return action != null && action.apply(player, uniqueNPC);
	}
	
	/**
	 * Runs once per player: after POTION_MASTER is granted, the method always returns false.
	 */
	public static boolean potionMasterAction(ServerPlayerEntity player, Entity uniqueNPC) {
		Item mainItem = player.func_184614_ca().func_77973_b();
		boolean lightningSpark = mainItem.equals(ModItems.LIGHTNING_SPARK.get());
		
		if(Helpers.hasAdvancement(player, ModAdvancements.POTION_MASTER)) {
			return false;
		}
		
		// Takes one lightning spark unless the player is in creative mode. The fourth dialogue
		// line gives one spark back through its callback.
		if(lightningSpark && !Helpers.hasAdvancement(player, ModAdvancements.POTION_MASTER)) {
			if(!player.field_71075_bZ.field_75098_d) {
				Helpers.removeItem(player, ModItems.LIGHTNING_SPARK.get(), 1);
			}
			
			DialogueController.setDialogues(player, new Dialogues()
					.setImportant(false)
					.setAllVoOrigins(uniqueNPC)
					.add("script.nightmarecraft.potions.master_1")
					.add("script.nightmarecraft.potions.master_2")
					.add("script.nightmarecraft.potions.master_3")
					.add("script.nightmarecraft.potions.master_4", () -> Helpers.giveItem(player, new ItemStack(ModItems.LIGHTNING_SPARK.get(), 1)))
					.add("script.nightmarecraft.potions.master_5")
					.setNPCInteraction()
					);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Always returns true. The gate opens whenever a golden ticket is in either hand, even if it
	 * was opened before.
	 */
	public static boolean highSocietyGuardAction(ServerPlayerEntity player, Entity uniqueNPC) {
		Item mainItem = player.func_184614_ca().func_77973_b();
		Item offItem = player.func_184592_cb().func_77973_b();
		
		if(mainItem.equals(ModItems.GOLDEN_TICKET.get()) || offItem.equals(ModItems.GOLDEN_TICKET.get())) {
			Helpers.replaceBlocks(player.func_71121_q(),
						Blocks.field_180401_cv, Blocks.field_150350_a,
						highSocietyGatePos1,
						highSocietyGatePos2);
			Helpers.grantAdvancement(player, ModAdvancements.GOLDEN_TICKET_SHOWN);
			DialogueController.setDialogues(player, new Dialogues()
					.setImportant(false)
					.setAllVoOrigins(uniqueNPC)
					.add("script.nightmarecraft.mansion_guard.yes")
					.setNPCInteraction());
		} else {
			// Players who have shown the ticket before and are now empty-handed get no dialogue at
			// all.
			if(!Helpers.hasAdvancement(player, ModAdvancements.GOLDEN_TICKET_SHOWN)) {
				DialogueController.setDialogues(player, new Dialogues()
						.setImportant(false)
						.setAllVoOrigins(uniqueNPC)
						.add("script.nightmarecraft.mansion_guard.no")
						.setNPCInteraction());
			}
		}
		
		return true;
	}
	
	/**
	 * Starts the mission only between obtaining the oasis map and completing Marty's first
	 * mission. At any other time it opens the captain vendor and returns false.
	 */
	public static boolean captainMartyAction(ServerPlayerEntity player, Entity uniqueNPC) {
		if(Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !Helpers.hasAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1COMPLETE)) {
			MissionsProvider.getSoloMissionBuilder("captain_marty").startMissionSoft(player, null);
			return true;
		} else {
			Vendors.CAPTAIN.get().openGui(player, ModEntityTypes.CAPTAIN.get());
			return false;
		}
	}
	
	/**
	 * Goes through these steps in order: castle access already granted, night, no divine dish yet,
	 * then phase 1 or phase 2 dialogue.
	 */
	public static boolean castleGuardAction(ServerPlayerEntity player, Entity uniqueNPC) {
		if(Helpers.hasAdvancement(player, ModAdvancements.ACCESS_CASTLE)) {
			return false;
		}
		
		if(player.func_130014_f_().func_226690_K_()) {
			player.func_145747_a(new StringTextComponent("Come back during the day when it's safer."), player.func_110124_au());
			return false;
		} else if(!Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_DIVINE_DISH)) {
			DialogueController.setDialogues(player, 
					DialogueBuilder.getCastleGuardNotYetDialogues().setImportant(false)
					);
			return true;
		} else {
			// Phase 2 also needs the player to hold the divine dish with the amount argument 2.
			// Without it the method returns false with no dialogue.
			if(Helpers.hasAdvancement(player, ModAdvancements.SHOW_CASTLE_GUARDS_DIVINE_DISH)) {
				if(Helpers.isHoldingItem(player, ModItems.DIVINE_DISH.get(), 2)) {
					DialogueController.setDialogues(player,
							DialogueBuilder.getCastleGuardP2Dialogues(player).setImportant(false)
							);
					return true;
				}
				return false;
			} else {
				DialogueController.setDialogues(player,
						DialogueBuilder.getCastleGuardP1Dialogues(player).setImportant(false)
						);
				return true;
			}
		}
	}
	
	public static boolean seagullAction(ServerPlayerEntity player, Entity uniqueNPC) {
		DialogueController.setDialogues(player,
				DialogueBuilder.getStartUnicornDialogues(player).setImportant(false)
				);
		return true;
	}
	
	/**
	 * Before the first supremacy cake, the vendor only plays a trade-cancel reaction. After the
	 * cake, the free-compactor dialogue plays until FREE_COMPACTOR is granted, and after that the
	 * interaction returns false.
	 */
	public static boolean gemVendorAction(ServerPlayerEntity player, Entity uniqueNPC) {
		if(!Helpers.hasAdvancement(player, ModAdvancements.EAT_SUPREMACY_CAKE_1)) {
			MissionHelper.playTradeCancelIfMerchant(uniqueNPC);
			return true;
		} else if(!Helpers.hasAdvancement(player, ModAdvancements.FREE_COMPACTOR)) {
			DialogueController.setDialogues(player,
					DialogueBuilder.getGemVendorFreeCompactorDialogues(player).setImportant(false)
					);
			return true;
		}
		return false;
	}
	
	/**
	 * The area is a Region3d made from Kennedy's spawn position and 3, and it is passed to the
	 * mission start.
	 */
	public static boolean kennedyAction(ServerPlayerEntity player, Entity kennedy) {
		Region3d KENNEDY_AREA = new Region3d(Helpers.OVERWORLD_DIM, UniqueNPCsSpawner.KENNEDY_POS.pos, 3);
		
		// Once stage dialogue_4 has been reached, Kennedy never starts the mission again.
		if(MissionSavedData.wasSoloMissionStageReached(player.func_110124_au(), "kennedy_dialogue", "dialogue_4")) {
			return false;
		} else {
			String stage = MissionSavedData.getSoloMissionStage(player.func_110124_au(), "kennedy_dialogue");
			// At stage dialogue_3 the dialogue cannot move on until the zombie lord is defeated. A
			// null stage, meaning no stage has been saved, skips this gate.
			if(stage != null && stage.equals("dialogue_3")) {
				if(!Helpers.hasAdvancement(player, ModAdvancements.DEFEAT_ZOMBIE_LORD)) {
					return false;
				}
			}
	
			return MissionsProvider.getSoloMissionBuilder("kennedy_dialogue").startMissionSoft(player, KENNEDY_AREA) != null;
		}
	}
	
	public static void kennedyPreparedChoiceHandler(ServerPlayerEntity player, int choiceNum) {
		if(choiceNum == 0) {
			if(isPreparedForZombieLord(player)) {
				Region3d KENNEDY_AREA = new Region3d(Helpers.OVERWORLD_DIM, UniqueNPCsSpawner.KENNEDY_POS.pos, 3);
				// The requirements book is removed before the stage is set to prepared_dialogue,
				// and startMission is called only after that.
				Helpers.removeAllOfItem(player, stack -> Helpers.isWrittenBookWithTitle(stack, "Required Gear And Items"));
				MissionSavedData.get().setSoloMissionStage(player.func_110124_au(), "kennedy_dialogue", "prepared_dialogue");
				MissionsProvider.getSoloMissionBuilder("kennedy_dialogue").startMission(player, KENNEDY_AREA);
			} else {
				Entity kennedy = MissionHelper.getUniqueNPC(ServerHelper.overworld, "kennedy");
				DialogueController.setDialogues(player,
						new Dialogues()
							.add(Dialogue.defaultFormatting("script.nightmarecraft.kennedy_22"))
							.setAllVoOrigins(kennedy)
							.setNPCInteraction()
						);
				// The requirements book is handed out only if the player has none, so asking again
				// does not stack copies.
				if(!Helpers.hasItem(player, (Predicate<ItemStack>)stack -> Helpers.isWrittenBookWithTitle(stack, "Required Gear And Items"))){
					Helpers.giveItem(player, DialogueBuilder.createRequirementsBook());
				}
			}
		} else {
			Vendors.CAKE_2.get().openGui(player, ModEntityTypes.KENNEDY_VENDOR.get());
		}
	}
	
	/**
	 * Choices: 0 patches the farm and falls through to also finish the mission, 1 starts a single
	 * 10-minute tracker, 2 finishes without patching, 3 claims a one-time restart at stage
	 * "overview". The fade overlay runs for every choice, including unknown ones.
	 */
	public static void buildMansionFarmHandler(ServerPlayerEntity player, int choiceNum) {
		String MANSION_FARM_MISSION = MissionsProvider.getMissionName(FA_Centaur_MansionFarmBuildMission.class);
		CompoundNBT missionData = MissionSavedData.getSoloMissionData(player.func_110124_au(), MissionsProvider.getMissionName(FA_Centaur_MansionFarmBuildMission.class));
		
		switch(choiceNum) {
		case 0: // patch
			WorldPatcherLoader.doWorldPatch(Lists.newArrayList("fa_centaur_farm", "fa_centaur_farm_entrance"));
			FA_Centaur_MansionFarmBuildMission.clearAndRespawnAnimals();
			FA_Centaur_MansionFarmBuildMission.fillContainers();
			Helpers.teleport(player, FA_Centaur_MansionFarmBuildMission.PLAYER_AFTER_PATCH_POS);
		// Reached directly by choice 2 and by falling through from choice 0. Setting farm_built
		// marks the build as done in the mission data.
		case 2: // leave and finish mission
			MissionSavedData.get().setSoloMissionFinished(player.func_110124_au(), MANSION_FARM_MISSION, true);
			AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(FA_Centaur_MansionFarmBuildMission.DISPLAY_REGIONS);
			TimeTrackerController.removeTimeTracker(player.func_110124_au(), "build_mansion_farm");
			missionData.func_74757_a("farm_built", true);
			break;
		case 1: // leave
			// The timer_started flag keeps repeated "leave" choices from restarting the tracker.
			// 20 ticks × 60 × 10 = 12000 ticks.
			if(!missionData.func_74764_b("timer_started")) {
				TimeTrackerController.setTimeTracker(player.func_110124_au(), "build_mansion_farm", ServerHelper.getGameTime(), 20 * 60 * 10); // 10 minutes
				missionData.func_74757_a("timer_started", true);
			}
			break;
		case 3: // complete and finish mission
			// extra_spectator_claimed limits the restart to once per player's mission data.
			if(!missionData.func_74764_b("extra_spectator_claimed")) {
				missionData.func_74757_a("extra_spectator_claimed", true);
				MissionSavedData.get().setSoloMissionStage(player.func_110124_au(), MANSION_FARM_MISSION, "overview");
				MissionsProvider.getMissionBuilder(FA_Centaur_MansionFarmBuildMission.class).startMission(player);
			}
			break;
		}

		FadeOverlay.set(player, 0, 0, 5, 0);
	}
	
	/**
	 * Works like Kennedy's handler, but the checklist comes from the "general_duncan" ReqChecker,
	 * which also removes the book and builds a new one. Choices other than 0 do nothing.
	 */
	public static void generalDuncanPreparedChoiceHandler(ServerPlayerEntity player, int choiceNum) {
		if(choiceNum == 0) {
			ReqChecker reqChecker = ReqChecker.getReqChecker("general_duncan");
			if(reqChecker.checkVerbose(player)) {
				reqChecker.removeBook(player);
				MissionSavedData.get().setSoloMissionStage(player.func_110124_au(), "chapter_2_general_duncan_dialogue", "prepared_dialogue");
				MissionsProvider.getSoloMissionBuilder("chapter_2_general_duncan_dialogue").startMission(player, null);
			} else {
				Entity duncan = MissionHelper.getUniqueNPC(ServerHelper.overworld, "general_duncan");
				DialogueController.setDialogues(player,
						new Dialogues()
							.add(Dialogue.defaultFormatting("script.nightmarecraft.chapter_2.general_duncan_45"))
							.setAllVoOrigins(duncan)
							.setNPCInteraction()
						);
				if(!Helpers.hasItem(player, (Predicate<ItemStack>)stack -> Helpers.isWrittenBookWithTitle(stack, "Required Gear And Items"))){
					Helpers.giveItem(player, reqChecker.toBook());
				}
			}
		}
	}
	
	/**
	 * The client is told to expect a disconnect before the server closes the connection one
	 * scheduled step later with the world-patcher message. The choice number is ignored.
	 */
	public static void worldPatcherContinueChoiceHandler(ServerPlayerEntity player, int choiceNum) {
		PacketUtil.sendToClient(player, new S2CGenericPacket(S2CGenericPacket.Type.DISCONNECT));
		Scheduler.schedule(1, schedule -> {
			player.field_71135_a.func_194028_b(WorldPatcherLoader.DISCONNECT_TEXT);
		});
	}

	/**
	 * Choice 0 maps to MANSION and choice 1 to GARDENS. Any other choice leaves gamemode null, and
	 * nothing happens. The player is sent only if the deathmatch world can be fetched or created.
	 */
	public static void deathmatchStartChoiceHandler(ServerPlayerEntity player, int choiceNum) {
		DeathmatchMapPrepCommand.GAMEMODES gamemode = null;
		switch(choiceNum) {
		case 0:
			gamemode = DeathmatchMapPrepCommand.GAMEMODES.MANSION;
			break;
		case 1:
			gamemode = DeathmatchMapPrepCommand.GAMEMODES.GARDENS;
			break;
		}
		if(gamemode != null && DeathmatchMapPrepCommand.getOrCreateDeathmatchWorld(gamemode) != null) {
			DeathmatchMapPrepCommand.sendPlayerToDeathmatch(player, gamemode);
		}
	}

	/**
	 * Only choice 0 starts the zombie apocalypse. Other choices close the screen without effect.
	 */
	public static void zombieApocalypseStartChoiceHandler(ServerPlayerEntity player, int choiceNum) {
		switch(choiceNum) {
		case 0:
			NMCZAEventHandler.startZA(player);
			break;
		}
	}
	
	/**
	 * Only choice 1 schedules the teleport to the castle position at yaw 90 and pitch -6. Choice 0
	 * and any other choice do nothing.
	 */
	public static void skeletonKingTeleportToCastleHandler(ServerPlayerEntity player, int choiceNum) {
		switch(choiceNum) {
		case 1:
			TeleportHandler.scheduleTeleport(player, ServerHelper.overworld, new PosAndRotation(-127.5, 85, 580.5, 90, -6), 0, null, 6, 3, 5, 0);
			break;
		}
	}

	/**
	 * Checks three things in order and stops at the first that fails, telling the player what is
	 * missing: full pistol and shotgun ammo, then every zombie-lord cake advancement, then each
	 * item in Kennedy's gear list. A player with no ammo capability counts as missing ammo.
	 */
	private static boolean isPreparedForZombieLord(ServerPlayerEntity player) {
		boolean hasMaxAmmo = player.getCapability(ModCapabilities.AMMO)
				.map(cap -> cap.isAmmoFull(AmmoType.PISTOL) && cap.isAmmoFull(AmmoType.SHOTGUN))
				.orElse(false);
		if(!hasMaxAmmo) {
			NightmareCraft.LOGGER.warn("isPreparedForZombieLord: Player is missing ammo");
			player.func_145747_a(new StringTextComponent("You are missing: Ammunition."), player.func_110124_au());
			return false;
		}
		
		for(String advancement : zombieLordAdvancements) {
			if(!Helpers.hasNMCAdvancement(player, advancement)) {
				NightmareCraft.LOGGER.warn("isPreparedForZombieLord: Player is missing cake");
				player.func_145747_a(new StringTextComponent("You are missing: Cakes"), player.func_110124_au());
				return false;
			}
		}
		
		// Collects non-empty copies of the armour, offhand and main inventory stacks. Empty stacks
		// are skipped by copyStacksIfNotEmpty.
		PlayerInventory playerInv = player.field_71071_by;
		Set<ItemStack> playerStacks = new HashSet<>();
		
		copyStacksIfNotEmpty(playerStacks, playerInv.field_70460_b);
		copyStacksIfNotEmpty(playerStacks, playerInv.field_184439_c);
		copyStacksIfNotEmpty(playerStacks, playerInv.field_70462_a);
		
		// Iterates a snapshot so shulker contents can be added to playerStacks during the loop.
		// Shulkers found inside a shulker are therefore not opened. Each box is read as 27 slots
		// from its BlockEntityTag.
		Set<ItemStack> stacksCopy = new HashSet<>(playerStacks);
		stacksCopy.forEach(stack -> {
			if(Helpers.isShulkerBox(stack)) {
				NonNullList<ItemStack> shulkerStacks = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
				ItemStackHelper.func_191283_b(stack.func_190925_c("BlockEntityTag"), shulkerStacks);
				copyStacksIfNotEmpty(playerStacks, shulkerStacks);
			}
		});
		
		// A fresh copy, because matches are removed from it below.
		Set<Requirement> requirements = getKennedyGear();
		
		// Each player stack can satisfy at most one requirement: the break leaves the inner loop
		// right after the removal. The method returns true as soon as the set is empty. For
		// example, with 14 requirements it needs 14 matching stacks.
		for(ItemStack stack : playerStacks) {
			for(Requirement requirement : requirements) {
				if(requirement.test(stack)) {
					requirements.remove(requirement);
					break;
				}
			}
			if(requirements.isEmpty()) {
				return true;
			}
		}
		
		// Reached only if some requirement was never matched. Each unmatched name is logged and
		// sent to the player.
		requirements.forEach(req -> {
			NightmareCraft.LOGGER.warn("isPreparedForZombieLord: Player is missing {}", req.name);
			player.func_145747_a(new StringTextComponent("You are missing: " + req.name), player.func_110124_au());
		});
		return false;
	}
	
	/**
	 * Returns a new mutable set, so callers can remove entries without changing the cached
	 * KENNEDY_GEAR.
	 */
	public static Set<Requirement> getKennedyGear() {
		return new HashSet<>(KENNEDY_GEAR.get());
	}
	
	/**
	 * Copies each non-empty stack before adding it through Helpers.addOrMerge, so later changes
	 * never touch the player's real inventory.
	 */
	private static void copyStacksIfNotEmpty(Collection<ItemStack> destination, Collection<ItemStack> source) {
		source.forEach(stack -> {
			if(!stack.func_190926_b()) {
				Helpers.addOrMerge(destination, stack.func_77946_l());
			}
		});
	}
	
	public static boolean kevinAction(ServerPlayerEntity player, Entity uniqueNPC) {
		return MissionsController.startMissionSoft(player, MissionsProvider.getSoloMissionBuilder("kevin"), null) != null;
	}
	
	public static boolean centaurAdventureMeetingAction(ServerPlayerEntity player, Entity uniqueNPC) {
		return MissionsController.startMissionSoft(player, MissionsProvider.getSoloMissionBuilder(MissionsProvider.getMissionName(FA_Centaur_MeetingMission.class)), null) != null;
	}
	
	public static boolean generalDuncanAction(ServerPlayerEntity player, Entity uniqueNPC) {
		return MissionsController.startMissionSoft(player, MissionsProvider.getSoloMissionBuilder("chapter_2_general_duncan_dialogue"), null) != null;
	}
	
	/**
	 * Returns an empty stack when called on a client world. Otherwise it returns a filled, scale-1
	 * map marked at the zombie lord's spawn and bound to the player.
	 */
	public static ItemStack makeZombieLordMap(PlayerEntity player) {
		World world = player.field_70170_p;
		if (world instanceof ServerWorld) {
			ServerWorld serverworld = (ServerWorld) world;
			ItemStack map = new ItemStack(ModItems.ZOMBIE_LORD_MAP.get());
			Vector3d zombieLordPos3d = ZLA_ZombieLordMission.zombieBossSpawnPos;
			Vector3d goatLadyPos3d = Ch1_Dialogue_GoatLadyMission.goatLadyBedLocation;
			BlockPos zombieLordPos = new BlockPos(ZLA_ZombieLordMission.zombieBossSpawnPos);
			
			// The centre's x and z come from mapCapped with 0.22 and 0.375 between the zombie-lord
			// and goat-lady coordinates, at height 252. Only x and z are used for the map centre.
			BlockPos midPos = new BlockPos(
					Helpers.mapCapped(0.22, 0, 1, zombieLordPos3d.field_72450_a, goatLadyPos3d.field_72450_a),
					252,
					Helpers.mapCapped(0.375, 0, 1, zombieLordPos3d.field_72449_c, goatLadyPos3d.field_72449_c)
					);
			makeMap(serverworld, zombieLordPos, midPos, map, true, (byte) 1);
			return StoryItemManager.bind(player, map);
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Centre x and z come from mapCapped with 0.5 between the marker and a fixed point. The result
	 * is a scale-4 map without terrain fill. Unlike the other story maps, it is not bound to a
	 * player.
	 */
	public static ItemStack makeLeprechaun1Map(World world) {
		if (world instanceof ServerWorld) {
			ServerWorld serverworld = (ServerWorld) world;
			ItemStack map = new ItemStack(ModItems.LEPRECHAUN_1_MAP.get());
			Vector3d leprechaunPos3d = new Vector3d(285, 73, 1649);
			Vector3d currPos = new Vector3d(85, 73, 1249);
			BlockPos leprechaunPos = new BlockPos(285, 73, 1649);

			BlockPos midPos = new BlockPos(
					Helpers.mapCapped(0.5, 0, 1, leprechaunPos3d.field_72450_a, currPos.field_72450_a),
					252,
					Helpers.mapCapped(0.5, 0, 1, leprechaunPos3d.field_72449_c, currPos.field_72449_c)
					);
			makeMap(serverworld, leprechaunPos, midPos, map, false, (byte) 4);
			return map;
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Same layout as makeLeprechaun1Map, using the second set of fixed coordinates.
	 */
	public static ItemStack makeLeprechaun2Map(World world) {
		if (world instanceof ServerWorld) {
			ServerWorld serverworld = (ServerWorld) world;
			ItemStack map = new ItemStack(ModItems.LEPRECHAUN_2_MAP.get());
			Vector3d leprechaunPos3d = new Vector3d(371, 76, 1856);
			Vector3d currPos = new Vector3d(71, 76, 2056);
			BlockPos leprechaunPos = new BlockPos(371, 76, 1856);

			BlockPos midPos = new BlockPos(
					Helpers.mapCapped(0.5, 0, 1, leprechaunPos3d.field_72450_a, currPos.field_72450_a),
					252,
					Helpers.mapCapped(0.5, 0, 1, leprechaunPos3d.field_72449_c, currPos.field_72449_c)
					);
			makeMap(serverworld, leprechaunPos, midPos, map, false, (byte) 4);
			return map;
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Marks the castle and centres the map from mapCapped with 0.5 between the castle and the
	 * garbage chest. The map is not filled and is bound to the player.
	 */
	public static ItemStack makeCastleMap(PlayerEntity player) {
		World world = player.field_70170_p;
		if (world instanceof ServerWorld) {
			ServerWorld serverworld = (ServerWorld) world;
			ItemStack map = new ItemStack(ModItems.CASTLE_PATH_MAP.get());
			BlockPos castlePos = Intro_UnicornMission.castlePos;
			BlockPos chestPos = Intro_UnicornMission.garbageChestPos;
			BlockPos midPos = new BlockPos(
					Helpers.mapCapped(0.5, 0, 1, castlePos.func_177958_n(), chestPos.func_177958_n()),
					80,
					Helpers.mapCapped(0.5, 0, 1, castlePos.func_177952_p(), chestPos.func_177952_p()));
			makeMap(serverworld, Intro_UnicornMission.castlePos, midPos, map, false, (byte) 4);
			return StoryItemManager.bind(player, map);
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Marks the forest garden, centred from mapCapped with 0.5 between the garden and the centaur
	 * meeting position, at scale 3.
	 */
	public static ItemStack makeCentaurForestGardenMap(PlayerEntity player) {
		World world = player.field_70170_p;
		if (world instanceof ServerWorld) {
			ServerWorld serverworld = (ServerWorld) world;
			BlockPos gardenPos = new BlockPos(-1001, 75, 1928);
			Vector3d centaurPos = FA_Centaur_MeetingMission.CENTAUR_ADVENTURE_CENTAUR_MEETING_POS.pos;
			ItemStack map = new ItemStack(ModItems.FOREST_GARDEN_MAP.get());
			BlockPos midPos = new BlockPos(
					Helpers.mapCapped(0.5, 0, 1, gardenPos.func_177958_n(), centaurPos.func_82615_a()),
					80,
					Helpers.mapCapped(0.5, 0, 1, gardenPos.func_177952_p(), centaurPos.func_82616_c()));
			makeMap(serverworld, gardenPos, midPos, map, false, (byte) 3);
			return StoryItemManager.bind(player, map);
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Centre uses integer arithmetic: x = (300 - 79) / 2 = 110 and z = (-233 + 601) / 2 = 184. The
	 * red marker stays at the oasis itself.
	 */
	public static ItemStack makeOasisMap(PlayerEntity player) {
		World world = player.field_70170_p;
		if (world instanceof ServerWorld) {
			ServerWorld serverworld = (ServerWorld) world;
			BlockPos oasisPos = new BlockPos(300, 252, -233);
			ItemStack map = new ItemStack(ModItems.OASIS_MAP.get());
			BlockPos centerPos = new BlockPos((oasisPos.func_177958_n() - 79) / 2, 128, (oasisPos.func_177952_p() + 601) / 2);
			makeMap(serverworld, oasisPos, centerPos, map, true, (byte) 3);
			return StoryItemManager.bind(player, map);
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Same centre formula as the oasis map: x = (222 - 79) / 2 = 71 and z = (330 + 601) / 2 = 465.
	 * The map uses scale 2.
	 */
	public static ItemStack makeGoatPathMap(PlayerEntity player) {
		World world = player.field_70170_p;
		if (world instanceof ServerWorld) {
			ServerWorld serverworld = (ServerWorld) world;
			BlockPos startOfGoatPath = new BlockPos(222, 75, 330);
			ItemStack map = new ItemStack(ModItems.GOAT_PATH_MAP.get());
			BlockPos centerPos = new BlockPos((startOfGoatPath.func_177958_n() - 79) / 2, 128, (startOfGoatPath.func_177952_p() + 601) / 2);
			makeMap(serverworld, startOfGoatPath, centerPos, map, true, (byte) 2);
			return StoryItemManager.bind(player, map);
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Centres the map on the midpoint between the safehouse region's middle and the beach
	 * position, averaged as doubles before becoming a BlockPos.
	 */
	public static ItemStack makeToTheBeachMap(PlayerEntity player) {
		World world = player.field_70170_p;
		if (world instanceof ServerWorld) {
			ServerWorld serverworld = (ServerWorld) world;
			BlockPos goalPos = FA_Faerie_MeetingMission.BEACH_POS;
			ItemStack map = new ItemStack(ModItems.TO_THE_BEACH_MAP.get());
			Vector3d safehouseMiddle = Intro_UnicornMission.safehouseRegion.getMidPos();
			BlockPos centerPos = new BlockPos((safehouseMiddle.field_72450_a + goalPos.func_177958_n()) / 2, 90, (safehouseMiddle.field_72449_c + goalPos.func_177952_p()) / 2);
			makeMap(serverworld, goalPos, centerPos, map, false, (byte) 3);
			return StoryItemManager.bind(player, map);
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Scale is chosen by Helpers.getMapScale from the distance between the two positions.
	 */
	public static ItemStack makeMap(ServerWorld world, Item item, BlockPos startPos, BlockPos targetPos, boolean fill) {
		return makeMap(world, item, startPos, targetPos, fill, Helpers.getMapScale(startPos, targetPos));
	}
	
	/**
	 * Centre x and z come from mapCapped with 0.5 between target and start. The centre keeps the
	 * target's y, and the red marker goes on the target.
	 */
	public static ItemStack makeMap(ServerWorld world, Item item, BlockPos startPos, BlockPos targetPos, boolean fill, byte scale) {
		ItemStack map = new ItemStack(item);
		BlockPos midPos = new BlockPos(
				Helpers.mapCapped(0.5, 0, 1, targetPos.func_177958_n(), startPos.func_177958_n()),
				targetPos.func_177956_o(),
				Helpers.mapCapped(0.5, 0, 1, targetPos.func_177952_p(), startPos.func_177952_p()));
		makeMap(world, targetPos, midPos, map, fill, scale);
		return map;
	}
	
	/**
	 * Centres the map directly on the marker.
	 */
	public static void makeMap(ServerWorld serverworld, BlockPos markerPos, ItemStack itemstack, boolean fill, byte scale) {
		makeMap(serverworld, markerPos, markerPos, itemstack, fill, scale);
	}
	
	/**
	 * Takes a new map id from the world, so each call creates a separate map. It centres the
	 * MapData on centerPos's x and z at the given scale, turns on position tracking including
	 * unlimited tracking, marks the data dirty and registers it. It then writes the id into the
	 * stack's "map" tag. Terrain fill runs only after the id is stored, because it reads the
	 * stack, and the red X is added last.
	 */
	public static void makeMap(ServerWorld serverworld, BlockPos markerPos, BlockPos centerPos, ItemStack itemstack, boolean fill, byte scale) {
		int i = serverworld.func_217395_y();
		MapData mapdata = new MapData("map_" + i);
		mapdata.field_76197_d = scale;
		mapdata.field_76201_a = centerPos.func_177958_n();
		mapdata.field_76199_b = centerPos.func_177952_p();
		mapdata.field_76200_c = serverworld.func_234923_W_();
		mapdata.field_186210_e = true;
		mapdata.field_191096_f = true;
		mapdata.func_76185_a();
		serverworld.func_217399_a(mapdata);
		itemstack.func_196082_o().func_74768_a("map", i);
		if (fill) {
			FilledMapItem.func_226642_a_(serverworld, itemstack);
		}
		MapData.func_191094_a(itemstack, markerPos, "+", MapDecoration.Type.RED_X);
	}
	
	/**
	 * Refills the castle gate box with barrier blocks, undoing any earlier opening.
	 */
	public static void addCastleGuardBarrier(ServerWorld world) {
		Helpers.fillBlocks(world, Blocks.field_180401_cv, true, castleGuardGatePos1, castleGuardGatePos2);
	}
	
	public static void addMarketStreetGuardBarrier(ServerWorld world) {
		Helpers.fillBlocks(world, Blocks.field_180401_cv, true, marketStreetGuardGatePos1, marketStreetGuardGatePos2);
	}
	
	public static void addHighSocietyBarrier(ServerWorld world) {
		Helpers.fillBlocks(world, Blocks.field_180401_cv, true, highSocietyGatePos1, highSocietyGatePos2);
	}
	
	/**
	 * Has no side effect. It returns true, which blocks further handling, only until the first
	 * supremacy cake advancement is earned.
	 */
	private static Boolean sheriffAction(ServerPlayerEntity player, Entity npc) {
		return !Helpers.hasAdvancement(player, ModAdvancements.EAT_SUPREMACY_CAKE_1);
	}
	
	/**
	 * Before the cake the deputy refuses to talk. The first talk after the cake grants
	 * TALKED_TO_SHERIFF_DEPUTY and points upstairs. Every later talk returns false.
	 */
	private static Boolean sheriffDeputyAction(ServerPlayerEntity player, Entity npc) {
		if(!Helpers.hasAdvancement(player, ModAdvancements.EAT_SUPREMACY_CAKE_1)) {
			DialogueController.setDialogues(player, 
					new Dialogues()
						.add(Dialogue.defaultFormatting("dialogue.nightmarecraft.general.npc_wont_talk_right_now"))
						.setImportant(false)
					);
			return true;
		} else if(!Helpers.hasAdvancement(player, ModAdvancements.TALKED_TO_SHERIFF_DEPUTY)) {
			Helpers.grantAdvancement(player, ModAdvancements.TALKED_TO_SHERIFF_DEPUTY);
			DialogueController.setDialogues(player,
					new Dialogues()
						.add(Dialogue.defaultFormatting("dialogue.nightmarecraft.sheriff.sheriff_upstairs"))
						.setImportant(false)
					);
			return true;
		}
		return false;
	}
	
	/**
	 * Opens the zombie-apocalypse choice screen only on a lobby map with a server present. Its
	 * answer reaches zombieApocalypseStartChoiceHandler.
	 */
	private static Boolean startZAAction(ServerPlayerEntity player, Entity entity) {
		MinecraftServer server = player.field_70170_p.func_73046_m();
		if (Helpers.getMapType(player.field_70170_p) == MapType.LOBBY && server != null) {
			DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.ZA_START_ID);
			return true;
		}
		return false;
	}
	
	/**
	 * Sends the deathmatch join screen with one entry per gamemode, using the lowercased gamemode
	 * name in the translation key. An entry is offered when its game is not running or not full,
	 * so only a running, full game is disabled.
	 */
	private static Boolean startDeathmatchAction(ServerPlayerEntity player, Entity entity) {
		MinecraftServer server = player.field_70170_p.func_73046_m();
		if (Helpers.getMapType(player.field_70170_p) == MapType.LOBBY && server != null) {
							// The join screen answers as the deathmatch_start choice, so it is recorded as open.
							DialogueChoiceHandler.OPEN_CHOICES.put(player, DialogueChoiceHandler.DEATHMATCH_START_ID);
							PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
									new S2COpenDMConnectGUIPacket(Helpers.make(new ArrayList<>(), list -> {
										for (DeathmatchMapPrepCommand.GAMEMODES gamemode : DeathmatchMapPrepCommand.GAMEMODES.values()) {
											list.add(S2COpenDMConnectGUIPacket.WorldInfo.of("gui.nightmarecraft.dialogue_choice_screen.deathmatch." + gamemode.toString().toLowerCase(),
													!DeathmatchMapPrepCommand.isGameRunning(gamemode) || !DeathmatchMapPrepCommand.isGameFull(gamemode)));
										}
									})));
			return true;
		}
		return false;
	}
}
