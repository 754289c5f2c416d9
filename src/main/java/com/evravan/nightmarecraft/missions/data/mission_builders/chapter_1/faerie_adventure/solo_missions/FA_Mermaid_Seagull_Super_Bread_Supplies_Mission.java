/*
 * Defines a two-stage solo mission that starts for a player inside the trigger region once the
 * faerie meeting mission is finished and the crying mermaid mission is not. The first stage spawns
 * a seagull, adds a breedery spawner task, and waits for a SeagullStealFoodEvent in which this
 * player loses super bread. That event restarts the faerie timer and loads the second stage. The
 * second stage runs once per life identifier: it stores or reuses a chest position in the
 * mission's NBT data, moves the player's spawn near that position, fills a chest there with
 * supplies and ends the mission. Every stage gets an out-of-area fail task for the trigger region,
 * and getChestPos lets other code read the saved chest position.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions;

import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.events.SeagullStealFoodEvent;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class FA_Mermaid_Seagull_Super_Bread_Supplies_Mission extends SoloMissionBuilder
{
	/**
	 * Fallback chest location returned by getChestPos when no position is stored. It is also the
	 * base of the seagull region and the start point of the map placed in the chest.
	 */
	public static final Vector3d DEFAULT_CHEST_POS = new Vector3d(72, 68, 2276);
	public static final Vector3d TRIGGER_POS_1 = new Vector3d(-65, 104, 2334);
	public static final Vector3d TRIGGER_POS_2 = new Vector3d(356, 20, 2117);
	public static final BlockPos SHIPWRECK_POS = new BlockPos(785, 27, 2462);
	
	/**
	 * NBT key under which the chosen chest position is kept in the mission data; getChestPos reads
	 * it back under the same key.
	 */
	public static final String CHEST_POS = "chest_pos";
	
	public static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, TRIGGER_POS_1, TRIGGER_POS_2);
	/**
	 * Seagull spawn region, centred 13 blocks above the default chest with 5 as the size argument;
	 * e.g. (72, 68, 2276) becomes (72, 81, 2276).
	 */
	public static final Region3d AROUND_CHEST_REGION = new Region3d(Helpers.OVERWORLD_DIM, DEFAULT_CHEST_POS.func_72441_c(0, 13, 0), 5);
	
	/**
	 * Breedery limited to seagulls with a cap of 3 for that type, shared statically by every
	 * mission instance built here.
	 */
	private static final MobBreedery SEAGULL_CHECKER = MobBreedery.newBlankBreedery()
		.addSpawnRegion(AROUND_CHEST_REGION)
		.addMob(ModEntityTypes.SEAGULL.get())
		.setMaxEnemyCount(ModEntityTypes.SEAGULL.get(), 3);
	
	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		return Collections.singleton(triggerRegion);
	}
	
	@Override
	public double getAutoFailDistance()
	{
		return 0;
	}
	
	@Override
	public String getName()
	{
		return "fa_mermaid_seagull_super_bread_supplies";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		// Eligible only after FA_Faerie_MeetingMission is finished and while
		// FA_Mermaid_Crying_MermaidMission is not, so this mission stops being offered once the
		// later mermaid mission completes.
		return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), FA_Faerie_MeetingMission.class) && !MissionSavedData.isSoloMissionFinished(player.func_110124_au(), FA_Mermaid_Crying_MermaidMission.class);
	}
	
	@Override
	public int getAttemptToStartFrequency()
	{
		return 20;
	}
	
	@Nullable
	@Override
	public String getTimeTrackerKey()
	{
		return "faerie_adventure";
	}
	
	@Override
	public SoloMission getMission(ServerPlayerEntity player)
	{
		SoloMission mission = new SoloMission(getName(), player);
		// The second stage writes the life identifier and the chest position into this compound.
		CompoundNBT data = mission.getData();
		
		mission.addStage(new Stage("seagull_steal_super_bread", triggerRegion, stage ->
		{
			// One seagull appears 3 blocks above the faerie meeting beach position, and the
			// breedery's spawner task is then added to the stage.
			MissionHelper.createMobEntity(ModEntityTypes.SEAGULL.get(), overworld, new PosAndRotation(FA_Faerie_MeetingMission.BEACH_POS.func_177981_b(3)));
			stage.addStageTask(MissionHelper.getSpawnerStageTask(SEAGULL_CHECKER));
		}).registerEventHandler(SeagullStealFoodEvent.class, (stage, seagullStealFoodEvent) ->
		{
			// Thefts from any other player are ignored. The comparison is by reference, on the
			// player entity object.
			if (seagullStealFoodEvent.getPreviousFoodOwner() != player)
				return;
			
			Item stolenItem = seagullStealFoodEvent.getFood().func_77973_b();
			// Only stolen super bread advances the mission; any other food leaves this stage
			// running.
			if (!stolenItem.equals(ModItems.SUPER_BREAD.get()))
				return;
			
			// The faerie timer is restarted with 40 before the next stage is loaded.
			FA_Faerie_MeetingMission.restartFaerieTime(player, 40);
			mission.loadNextStage();
		}))
		.addStage(new Stage("adventure_supplies", triggerRegion, stage ->
		{
			// The cake bypass is set before the once-per-life check, so it still applies when the
			// stage ends early below.
			PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.UNDYING_LEGACY.name, 4);
			
			UUID lastLifeIdentifier = Helpers.getCurrentLifeIdentifier(player);
			
			// The supplies are only handed out once per life
			if (data.func_74764_b("current_life_identifier"))
			{
				// An identifier equal to the current one means supplies were already given in this
				// life, so the mission ends without a new chest.
				if (data.func_186857_a("current_life_identifier").equals(lastLifeIdentifier))
				{
					mission.endMissionHard();
					return;
				}
			}
			
			// The current life is recorded before spawning, so a repeat run in the same life hits
			// the check above.
			data.func_186854_a("current_life_identifier", lastLifeIdentifier);
			
			// pickChestPos runs only when CHEST_POS is absent. Later lives reuse the stored spot
			// and get a fresh chest placed there.
			BlockPos chestPos = Helpers.getOrCreateNBTpos(data, CHEST_POS, () -> pickChestPos(player));
			
			// The respawn point is offset from the chest using 3 and 5, so a dying player comes
			// back near the supplies.
			Helpers.setPlayerSpawnPos(player, overworld.func_234923_W_(), Helpers.offsetBlockPosInRadius(chestPos, 3, 5), true);
			spawnChest(chestPos);
			
			mission.endMissionHard();
		}));
		
		// This runs after both stages are built, so each stage gets the same out-of-area task for
		// triggerRegion.
		for (Stage stage : mission.getStages())
		{
			stage.addStageTask(MissionHelper.getOutOfAreaFailTask(player, triggerRegion));
		}
		
		return mission;
	}
	
	/**
	 * Looks up the saved solo mission data by this mission's name and decodes CHEST_POS if
	 * present. Otherwise it falls back to DEFAULT_CHEST_POS.
	 */
	public static BlockPos getChestPos(ServerPlayerEntity player)
	{
		CompoundNBT data = MissionSavedData.getSoloMissionData(player.func_110124_au(), MissionsProvider.getMissionName(FA_Mermaid_Seagull_Super_Bread_Supplies_Mission.class));
		if (data.func_74764_b(CHEST_POS))
			return NBTUtil.func_186861_c(data.func_74775_l(CHEST_POS));
		else
			return new BlockPos(DEFAULT_CHEST_POS);
	}
	
	/**
	 * Starts 32 blocks above the player, offsets that point using 2 and 4, and searches downward
	 * for the last air block. It then applies func_177984_a to that block.
	 */
	private static BlockPos pickChestPos(ServerPlayerEntity player)
	{
		return Helpers.getLastAirBlockInDirection(ServerHelper.overworld, new BlockPos(Helpers.offsetVector3dInRadius(player.func_213303_ch().func_72441_c(0, 32, 0), 2, 4)), Direction.DOWN).func_177984_a();
	}
	
	/**
	 * Fills slots in order: the shipwreck map from DEFAULT_CHEST_POS to SHIPWRECK_POS in slot 0,
	 * flippers in 1, five potions in 2 to 6 and five divine dishes in 7. Items and effects are
	 * added only if a ChestTileEntity is found at chestPos.
	 */
	private void spawnChest(BlockPos chestPos)
	{
		overworld.func_175656_a(chestPos, Blocks.field_150486_ae.func_176223_P());
		TileEntity te = overworld.func_175625_s(chestPos);
		if (te instanceof ChestTileEntity)
		{
			ChestTileEntity chestTe = (ChestTileEntity) te;
			int index = 0;
			chestTe.func_70299_a(index++, EntityInteractionHandler.makeMap(overworld, ModItems.SHIPWRECK_MAP.get(), new BlockPos(FA_Mermaid_Seagull_Super_Bread_Supplies_Mission.DEFAULT_CHEST_POS), FA_Mermaid_Seagull_Super_Bread_Supplies_Mission.SHIPWRECK_POS, false));
			chestTe.func_70299_a(index++, new ItemStack(ModItems.FLIPPER.get()));
			for (int i = 0; i < 5; i++)
				chestTe.func_70299_a(index++, PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn.getItem()), Potions.field_185249_u));
			chestTe.func_70299_a(index++, new ItemStack(ModItems.DIVINE_DISH.get(), 5));
			
			MissionHelper.playSimpleRewardChestEffects(overworld, chestPos);
		}
	}
}
