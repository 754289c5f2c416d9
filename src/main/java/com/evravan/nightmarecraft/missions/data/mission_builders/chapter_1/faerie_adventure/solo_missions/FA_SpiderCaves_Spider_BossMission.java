/*
 * Builds a single-stage boss mission in the spider caves. When the stage starts, a giant spider
 * boss is spawned after a scheduled 0.5 delay, and its boss bar is kept in step by a health-bar
 * task. Tasks gated by HpCondition spawn spider waves from a shared breedery at 50% and 25% boss
 * health, each mob targeting the player. A final task finishes the mission when no enemies remain.
 * The finish action grants an advancement and places a reward chest filled from a lazily built
 * list. Below hard difficulty it also kills nearby monsters twice, 6.0 apart. Eligibility needs
 * the gate mission finished, this mission unfinished and the faerie adventure timer on.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.GiantSpiderEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEnchants;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_GateOpenMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.missions.req_checker.EnchantReq;
import com.evravan.nightmarecraft.missions.req_checker.ItemReq;
import com.evravan.nightmarecraft.missions.req_checker.ReqChecker;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.CustomServerBossInfo;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.BossInfo;
import net.minecraft.world.Difficulty;
import net.minecraftforge.common.util.Lazy;

public class FA_SpiderCaves_Spider_BossMission extends SoloMissionBuilder
{
	public static final PosAndRotation BOSS_POS = new PosAndRotation(-164.73363958780322, 49.15814676123661, 1642.0150103998626, -149.68921f, -4.8500104f);
	public static final Region3d FLOOR_REGION = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-198, 40, 1657), new Vector3d(-133, 64, 1607));
	public static final Region3d ENTRANCE_REGION = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-124, 66, 1618), new Vector3d(-146, 80, 1602));
	/**
	 * Both corners share y 59, so this wave spawn region is one block layer. The breedery's rise
	 * direction is DOWN.
	 */
	public static final Region3d SPIDER_SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-146, 59, 1649), new Vector3d(-178, 59, 1625));
	
	public static final BlockPos CHEST_POS = new BlockPos(new BlockPos(-155, 49, 1643));
	
	public static final String SPIDER_BOSS = "spider_boss";
	public static final ResourceLocation SPIDER_BOSS_LOC = new ResourceLocation("nightmarecraft", SPIDER_BOSS);
		
	/**
	 * One breedery is shared by every instance of this mission. setBreederyToMob replaces its mob
	 * list before each wave, so configuring and spawning must happen as a pair, one wave at a
	 * time.
	 */
	private static final MobBreedery spiderBreedery = new MobBreedery()
		.addSpawnRegion(SPIDER_SPAWN_REGION)
		.setRiseSpawnDirection(Direction.DOWN)
		.setFallDamageEnabled(false);
	
	/**
	 * Built on the first get and then reused for every later reward chest.
	 */
	private static final Lazy<List<ItemStack>> REWARDS = Lazy.of(() ->
	{
		List<EnchantReq> armorEnchants = Lists.newArrayList(new EnchantReq(Enchantments.field_185296_A),
															new EnchantReq(Enchantments.field_185307_s),
															new EnchantReq(Enchantments.field_180310_c)); // Mending; Unbreaking; Protection
		
		List<EnchantReq> weaponEnchants = Lists.newArrayList(new EnchantReq(Enchantments.field_185296_A),
															 new EnchantReq(Enchantments.field_185307_s),
															 new EnchantReq(Enchantments.field_185304_p),
															 new EnchantReq(ModEnchants.DAMAGE.get())); // Mending; Unbreaking; Looting; Damage
		
		List<EnchantReq> toolEnchants = Lists.newArrayList(new EnchantReq(Enchantments.field_185296_A),
				  										   new EnchantReq(Enchantments.field_185307_s)); // Mending; Unbreaking
		
		// Each ItemReq pairs an item with one of the enchantment lists above, and the checker's
		// getReqItems result becomes the reward list.
		ReqChecker reqChecker = new ReqChecker();
		
		reqChecker.add(new ItemReq(Items.field_151028_Y, armorEnchants)); // Iron Helmet
		reqChecker.add(new ItemReq(Items.field_151030_Z, armorEnchants)); // Iron Chestplate
		reqChecker.add(new ItemReq(Items.field_151165_aa, armorEnchants)); // Iron Leggings
		reqChecker.add(new ItemReq(Items.field_151167_ab, armorEnchants)); // Iron Boots
		
		reqChecker.add(new ItemReq(Items.field_151040_l, weaponEnchants)); // Iron Sword
		reqChecker.add(new ItemReq(Items.field_151036_c, toolEnchants)); // Iron Axe
		reqChecker.add(new ItemReq(Items.field_151035_b, toolEnchants)); // Iron Pickaxe
		reqChecker.add(new ItemReq(Items.field_151019_K, toolEnchants)); // Iron Hoe
		reqChecker.add(new ItemReq(Items.field_151037_a, toolEnchants)); // Iron Shovel
		
		reqChecker.add(new ItemReq(ModItems.SPECIAL_BLOOD_VIAL.get())); // Special Spider Blood Vial
		
		return reqChecker.getReqItems();
	});
	
	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		return spiderCavesReq(player);
	}
	
	/**
	 * Public and static so other code can apply the same gate. The timer check means the boss is
	 * only offered while the faerie adventure timer is on.
	 */
	public static boolean spiderCavesReq(ServerPlayerEntity player)
	{
		UUID playerUUID = player.func_110124_au();
		
		return MissionSavedData.isMissionFinished(playerUUID, FA_SpiderCaves_GateOpenMission.class) && !MissionSavedData.isMissionFinished(playerUUID, FA_SpiderCaves_Spider_BossMission.class) && TimeTrackerController.isTimerOn(playerUUID, "faerie_adventure");
	}
	
	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		// Either the cave floor or the entrance can start the mission, although the stage itself
		// uses FLOOR_REGION.
		return Lists.newArrayList(FLOOR_REGION, ENTRANCE_REGION);
	}
	
	@Nullable
	@Override
	public String getTimeTrackerKey()
	{
		return "faerie_adventure";
	}
	
	@Override
	public String getName()
	{
		return "fa_spider_caves_spider_boss";
	}
	
	@Override
	public SoloMission getMission(ServerPlayerEntity player)
	{
		SoloMission mission = new SoloMission(getName(), player);
		UUID missionUUID = mission.getUuid();
		
		// Shared by the initial bar creation and the health-bar task, so both start the bar at 1f
		// and red.
		Consumer<CustomServerBossInfo> bossBarInit = bar ->
		{
			bar.func_186735_a(1f);
			bar.func_186745_a(BossInfo.Color.RED);
		};
		
		// Registers a PersistentTargetGoal for this player at priority 0 on each wave mob.
		Consumer<MobEntity> mobPreparer = mob ->
		{
			mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
		};
		
		mission.addStage(new Stage("boss_fight", FLOOR_REGION, stage ->
		{
			// Boss creation is deferred through the scheduler under the mission UUID. The faerie
			// timer is restarted with 10 at that same moment.
			Scheduler.schedule(missionUUID, 0.5, schedule ->
			{
				FA_Faerie_MeetingMission.restartFaerieTime(player, 10);
				
				GiantSpiderEntity boss = MissionHelper.createMissionEntity(mission, SPIDER_BOSS, ModEntityTypes.GIANT_SPIDER.get(), overworld, BOSS_POS);
				// The boss is added to the mission's enemy list alongside any wave mobs.
				boss.func_184224_h(false);
				mission.getEnemies().add(boss);
				mission.getOrCreateBossBar(SPIDER_BOSS_LOC, ModEntityTypes.GIANT_SPIDER.get().func_212546_e(), bossBarInit);
			});
		})
		.addStageTask(MissionHelper.getHealthBarTrackerTask(mission, SPIDER_BOSS, SPIDER_BOSS_LOC, ModEntityTypes.GIANT_SPIDER.get().func_212546_e(), bossBarInit))
		.addStageTask(
			new StageTask(stageTask ->
			{
				// Runs once the boss is at or below 50% health, spawning a wave of 4 spiders.
				setBreederyToMob(spiderBreedery, EntityType.field_200748_an, 4)
					.spawnWave(mobPreparer);
			})
			.addCondition(new HpCondition(SPIDER_BOSS, 0.5f, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true)))
		.addStageTask(
			new StageTask(stageTask ->
			{
				// At 25% or less, two waves run in sequence: 2 spiders, then the list is replaced
				// and 2 cave spiders spawn. Each setBreederyToMob call must directly precede its
				// spawnWave.
				setBreederyToMob(spiderBreedery, EntityType.field_200748_an, 2) // Spider
					.spawnWave(mobPreparer);
				setBreederyToMob(spiderBreedery, EntityType.field_200794_h, 2) // Cave Spider
					.spawnWave(mobPreparer);
			})
			.addCondition(new HpCondition(SPIDER_BOSS, 0.25f, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true)))
		.addStageTask(
			new StageTask(stageTask -> mission.finishMission())
				.addCondition(MissionHelper.getNoEnemiesCondition())))
		.addFinishAction(finishedMission ->
		{	
			// Runs on finish: restarts the faerie timer with 5 and grants
			// CLEARED_THE_SPIDER_CAVES.
			FA_Faerie_MeetingMission.restartFaerieTime(player, 5);
			Helpers.grantAdvancement(player, ModAdvancements.CLEARED_THE_SPIDER_CAVES);
			
			// The reward chest is a ZONE_CHEST_1 block at CHEST_POS. Rewards and the sound are
			// added only if a ChestTileEntity is found there.
			overworld.func_175656_a(CHEST_POS, ModBlocks.ZONE_CHEST_1.get().func_176223_P());
			TileEntity te = overworld.func_175625_s(CHEST_POS);
			if (te instanceof ChestTileEntity)
			{
				Helpers.addItemsToInventory((ChestTileEntity) te, REWARDS.get());
				overworld.func_184148_a(null, CHEST_POS.func_177958_n(), CHEST_POS.func_177956_o(), CHEST_POS.func_177952_p(), SoundEvents.field_187802_ec, SoundCategory.AMBIENT, 1f, Helpers.getRandomPitch());
			}
			
			// On any difficulty except hard, monsters within 20 of the player are killed with
			// timing arguments 0f and 3f. A second sweep 6.0 later uses the player's position at
			// that time.
			if (overworld.func_175659_aa() != Difficulty.HARD)
			{
				MissionHelper.killLivingEntitiesTimed(overworld.func_217357_a(MonsterEntity.class, Helpers.getExpandedFromOriginAABB(player.func_213303_ch(), 20)), 0f, 3f, null);
				
				Scheduler.schedule(6.0, schedule ->
				{
					MissionHelper.killLivingEntitiesTimed(overworld.func_217357_a(MonsterEntity.class, Helpers.getExpandedFromOriginAABB(player.func_213303_ch(), 20)), 0f, 3f, null);
				});
			}
		});
		
		return mission;
	}
	
	/**
	 * Clears the breedery's mobs and adds one MobInfo with the given count, returning the same
	 * breedery for chaining. For example, (spiderBreedery, spider type, 4) leaves only spiders
	 * with a count of 4.
	 */
	public static MobBreedery setBreederyToMob(MobBreedery breedery, EntityType<? extends MobEntity> mob, int count)
	{
		return breedery.clearMobs()
			.addMob(new MobInfo(mob).setSpawnCount(count));
	}
}
