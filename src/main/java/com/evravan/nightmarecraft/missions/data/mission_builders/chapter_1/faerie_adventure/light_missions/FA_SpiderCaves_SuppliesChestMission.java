/*
 * Puts a supplies chest in the spider caves once per player life, while the player is between
 * opening the gate and finishing the spider boss. Entering the 10-block region around CHEST_POS
 * always resets the player's respawn point. A life identifier kept in the mission's data compound
 * decides whether the chest is placed again. Repeat visits in the same life end the mission
 * without placing anything.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_SpiderCaves_Spider_BossMission;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public class FA_SpiderCaves_SuppliesChestMission extends LightMissionBuilder {

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		UUID playerUUID = player.func_110124_au();
		// All three must hold: the gate mission is finished, the spider boss mission is not, and
		// the faerie timer is running.
		return MissionSavedData.isMissionFinished(playerUUID, FA_SpiderCaves_GateOpenMission.class) &&
				!MissionSavedData.isMissionFinished(playerUUID, FA_SpiderCaves_Spider_BossMission.class) &&
				TimeTrackerController.isTimerOn(playerUUID, "faerie_adventure");
	}

	@Override
	public long getCooldownT() {
		// The cooldown value handed to the mission framework.
		return 60;
	}


	public static final BlockPos CHEST_POS = new BlockPos(-120, 85, 1598);
	public static final BlockPos RESPAWN_POS = new BlockPos(-120, 85, 1594);

	/**
	 * A radius of 10 around the chest position, converted from a block position to a vector.
	 */
	public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(CHEST_POS), 10);

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(TRIGGER_REGION);
	}

	@Override
	public String getName() {
		return "fa_spider_caves_supplies_chest";
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		LightMission mission = new LightMission(getName(), player);
		CompoundNBT data = mission.getData();

		mission.addStage(new Stage("supplies_chest", TRIGGER_REGION, (stage) -> {
			//Set respawn location
			Helpers.setPlayerSpawnPos(player, overworld.func_234923_W_(), RESPAWN_POS);

			//Check if we already added the chest this life
			UUID lastLifeIdentifier = Helpers.getCurrentLifeIdentifier(player);
			// If the stored identifier matches the current life, the chest was already given in
			// this life. The respawn point set just above still stands.
			if (data.func_74764_b("current_life_identifier") && data.func_186857_a("current_life_identifier").equals(lastLifeIdentifier)) {
				//End mission and exit
				mission.endMission();
				// Returning here skips recording the identifier, placing the chest and the
				// effects.
				return;
			}

			//Mark this life as processed
			data.func_186854_a("current_life_identifier", lastLifeIdentifier);

			//Place chest
			overworld.func_175656_a(CHEST_POS, Blocks.field_150486_ae.func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, Direction.NORTH));

			//Fill chest with goodies
			TileEntity te = overworld.func_175625_s(CHEST_POS);
			// An instanceof check is false for null, so the items are skipped if no chest block
			// entity exists at CHEST_POS.
			if (te instanceof ChestTileEntity) {
				// Five each of three items. The chest block is placed again just before this,
				// replacing whatever occupied CHEST_POS.
				Helpers.addItemsToInventory((ChestTileEntity) te, Lists.newArrayList(
					new ItemStack(ModItems.DIVINE_DISH.get(), 5),
					new ItemStack(ModItems.HEALING_POTION_1.get(), 5),
					new ItemStack(ModItems.SHIELD_POTION_1.get(), 5)));
			}

			//Play effects
			MissionHelper.playSimpleRewardChestEffects(overworld, CHEST_POS);
		}));
		return mission;
	}
}
