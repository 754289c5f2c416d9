package com.evravan.nightmarecraft.block_interactions;

import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.hostile.GarbageEntity;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.group_missions.SKA_SkeletonKingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_DontTouchMyTreasureSpawn;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions.Intro_UnicornMission;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.data.PersistentData;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Registry of per-dimension, per-position rules for using blocks: a requirement that can refuse
 * the use, and an action run on use. Keys are the dimension ResourceLocation, then the BlockPos.
 */
public class BlockInteractionController {
	private final static Map<ResourceLocation, Map<BlockPos, Function<PlayerEntity, Boolean>>> blockInteractionRequirementMap = new HashMap<>();
	private final static Map<ResourceLocation, Map<BlockPos, Consumer<PlayerEntity>>> blockInteractionMap = new HashMap<>();
	
	public static void init() {
		blockInteractionRequirementMap.clear();
		
		// Stops players from using this bed until they have talked to the sheriff deputy
		reg(Helpers.OVERWORLD_DIM, new BlockPos(-58, 68, 518), player -> {
			return Helpers.hasAdvancement(player, ModAdvancements.TALKED_TO_SHERIFF_DEPUTY);
		}, player -> {
			if (player.field_70170_p.func_201670_d()) {
				if (!Helpers.hasAdvancement(player, ModAdvancements.TALKED_TO_SHERIFF_DEPUTY)) {
				}
			}
		});

		/**
		 * Blocks player from interacting with the garbage chest while a Garbage entity is in the surrounding region
		 */
		Region3d garbageRegion = new Region3d(Helpers.OVERWORLD_DIM, 
				new Vector3d(-99D, 106D, 1767D), // point 1
				new Vector3d(-89D, 122D, 1782D)); // point 2
		// The box is built once here and captured by the lambda, so it is not rebuilt on every use
		// of the chest.
		AxisAlignedBB garbageAABB = Helpers.region3dToAxisAligned(garbageRegion);
		regReq(Helpers.OVERWORLD_DIM, Intro_UnicornMission.garbageChestPos, player -> {
			// The search runs whichever way the func_201670_d check goes, so the returned answer
			// does not depend on it; only the dialogue is gated.
			boolean garbagePresent = player.field_70170_p.func_217357_a(GarbageEntity.class, garbageAABB).size() > 0;
			if (!player.field_70170_p.func_201670_d() && garbagePresent) {
				// The cast to ServerPlayerEntity relies on this branch being reached only when the
				// func_201670_d check is false.
				DialogueController.setDialogues(((ServerPlayerEntity) player), new Dialogues().add("block_interaction.nightmarecraft.garbage_too_dangerous_to_open").setAllYAlign(DialogueAlignment.BOTTOM));
			}
			// A single Garbage entity anywhere inside the box is enough to refuse the chest.
			return !garbagePresent;
		});
		
		/**
		 * The door of Mike's mission can only be passed once all three undying legacy cakes have been eaten
		 */
		BlockPos mikeMissionDoorBottom = new BlockPos(-81, 67, 532);
		// Both door positions share one requirement, so neither can be used to get past early.
		regReq(Helpers.OVERWORLD_DIM, Helpers.make(new HashSet<>(), set -> {
			set.add(mikeMissionDoorBottom);
			set.add(mikeMissionDoorBottom.func_177984_a());
		}), player -> {
			// All three cake advancements are needed; any one missing keeps the door refused.
			return Helpers.hasAdvancement(player, new ResourceLocation("nightmarecraft:cakes/eat_undying_legacy_cake_1")) &&
					Helpers.hasAdvancement(player, new ResourceLocation("nightmarecraft:cakes/eat_undying_legacy_cake_2")) &&
					Helpers.hasAdvancement(player, new ResourceLocation("nightmarecraft:cakes/eat_undying_legacy_cake_3"));
		});
		
		// Only an action is registered here, so the treasure block is never refused; using it may
		// start the fight mission.
		regAction(Helpers.OVERWORLD_DIM, SKA_MountainTop_DontTouchMyTreasureSpawn.treasurePos, player -> {
			if (player.field_70170_p.func_201670_d()) return;
			String missionName = "ska_mountain_top_dont_touch_my_treasure_fight";
			// Stops a second start while the mission is running, and any restart once it is
			// finished.
			if (!MissionSavedData.isSoloMissionFinished(player.func_110124_au(), missionName) && !MissionsController.isMissionActive(player.func_110124_au(), missionName)) {
				// The name must match the mission registered with MissionsProvider.
				SoloMissionBuilder builder = MissionsProvider.getSoloMissionBuilder(missionName);
				MissionsController.startMission(((ServerPlayerEntity) player), builder);
			}
		});
		
		/**
		 * Treasury gate unlocks once the player uses it while holding the treasury key
		 */
		reg(Helpers.OVERWORLD_DIM, Helpers.make(new HashSet<>(), set -> {
			// The two gate positions plus every position from getBlocksPositions between the two
			// corners share one requirement and one action.
			set.add(new BlockPos(-55, 67, 540));
			set.add(new BlockPos(-55, 68, 540));
			set.addAll(Helpers.getBlocksPositions(new BlockPos(-63, 72, 539), new BlockPos(-55, 78, 535)));
		}), player -> {
			return Helpers.hasAdvancement(player, ModAdvancements.TREASURY_UNLOCKED);
		}, player -> {
			if (!player.field_70170_p.func_201670_d()) {
				// After the advancement is granted, later uses neither take a key nor grant again.
				if (!Helpers.hasAdvancement(player, ModAdvancements.TREASURY_UNLOCKED)) {
					if (Helpers.isHoldingItem(player, ModItems.TREASURY_KEY.get())) {
						// The key is removed only on the use that unlocks the gate.
						Helpers.grantAdvancement(((ServerPlayerEntity) player), ModAdvancements.TREASURY_UNLOCKED);
						Helpers.removeItem(((ServerPlayerEntity) player), ModItems.TREASURY_KEY.get());
					}
				}
			}
		});

		/**
		 * Grants the Ska Docks safehouse sleeping advancement when these blocks are used
		 */
		regAction(Helpers.OVERWORLD_DIM, Helpers.make(new HashSet<>(), set -> {
			set.add(new BlockPos(2041, 66, -2286));
			set.add(new BlockPos(2041, 66, -2287));
		}), player -> {
			if (!player.field_70170_p.func_201670_d()) {
				Helpers.grantAdvancement(((ServerPlayerEntity) player), ModAdvancements.SLEPT_IN_SKA_DOCKS_SAFEHOUSE);
			}
		});
		
		// The beacon position comes from persistent data; when none is stored, no beacon
		// interaction is registered here.
		BlockPos beaconToMansionPos = PersistentData.getDefaultInstance().getSpecialPos("sk_return_beacon_pos");
		if (beaconToMansionPos != null) {
			SKA_SkeletonKingMission.registerBeaconToMansionBlockInteraction(beaconToMansionPos);
		}
	}
	
	/**
	 * @param requirement is a boolean return method that returns true if the player meets the requirement, or false if they do not.
	 * @param action is a VOID return method that can do modify any logic it needs when done in this method, but should not be required to do different logic based on whether the player meets the requirement or not.
	 */
	public static void reg(ResourceLocation worldResLoc, BlockPos pos, Function<PlayerEntity, Boolean> requirement, Consumer<PlayerEntity> action) {
		regReq(worldResLoc, pos, requirement);
		regAction(worldResLoc, pos, action);
	}
	
	/**
	 * @param requirement is a boolean return method that returns true if the player meets the requirement, or false if they do not.
	 * @param action is a VOID return method that can do modify any logic it needs when done in this method, but should not be required to do different logic based on whether the player meets the requirement or not.
	 */
	public static void reg(ResourceLocation worldResLoc, Collection<BlockPos> positions, Function<PlayerEntity, Boolean> requirement, Consumer<PlayerEntity> action) {
		regReq(worldResLoc, positions, requirement);
		regAction(worldResLoc, positions, action);
	}

	/**
	 * @param requirement is a boolean return method that returns true if the player meets the requirement, or false if they do not.
	 */
	public static void regReq(ResourceLocation worldResLoc, Collection<BlockPos> positions, Function<PlayerEntity, Boolean> requirement) {
		for (BlockPos pos : positions) {
			regReq(worldResLoc, pos, requirement);
		}
	}
	
	/**
	 * @param requirement is a boolean return method that returns true if the player meets the requirement, or false if they do not.
	 */
	public static void regReq(ResourceLocation worldResLoc, BlockPos pos, Function<PlayerEntity, Boolean> requirement) {
		// A later registration for the same dimension and position replaces the earlier
		// requirement.
		blockInteractionRequirementMap.computeIfAbsent(worldResLoc, k -> new HashMap<>()).put(pos, requirement);
	}
	
	/**
	 * @param action is a VOID return method that can do modify any logic it needs when done in this method, but should not be required to do different logic based on whether the player meets the requirement or not.
	 */
	public static void regAction(ResourceLocation worldResLoc, Collection<BlockPos> positions, Consumer<PlayerEntity> action) {
		for (BlockPos pos : positions) {
			regAction(worldResLoc, pos, action);
		}
	}
	
	/**
	 * @param action is a VOID return method that can do modify any logic it needs when done in this method, but should not be required to do different logic based on whether the player meets the requirement or not.
	 */
	public static void regAction(ResourceLocation worldResLoc, BlockPos pos, Consumer<PlayerEntity> action) {
		// A later registration for the same dimension and position replaces the earlier action.
		blockInteractionMap.computeIfAbsent(worldResLoc, k -> new HashMap<>()).put(pos, action);
	}
	
	/**
	 * Positions with no registered requirement are always allowed. A requirement must not return
	 * null, since the result is unboxed to boolean.
	 */
	public static boolean checkBlockInteractionRequirement(ResourceLocation worldResLoc, BlockPos pos, PlayerEntity player) {
		if (blockInteractionRequirementMap.containsKey(worldResLoc) && blockInteractionRequirementMap.get(worldResLoc).containsKey(pos)) {
			return blockInteractionRequirementMap.get(worldResLoc).get(pos).apply(player);
		}
		return true;
	}
	
	/**
	 * Does nothing when no action is registered for the dimension or position.
	 */
	public static void doBlockInteraction(ResourceLocation worldResLoc, BlockPos pos, PlayerEntity player) {
		Map<BlockPos, Consumer<PlayerEntity>> worldBlockInteractions = blockInteractionMap.get(worldResLoc);
		if (worldBlockInteractions != null && worldBlockInteractions.containsKey(pos)) {
			worldBlockInteractions.get(pos).accept(player);
		}
	}

	/**
	 * Looks only at actions; a position that has only a requirement returns false here.
	 */
	public static boolean hasBlockInteraction(ResourceLocation worldResLoc, BlockPos pos) {
		Map<BlockPos, Consumer<PlayerEntity>> worldBlockInteractions = blockInteractionMap.get(worldResLoc);
		return (worldBlockInteractions != null && worldBlockInteractions.containsKey(pos));
	}
}
