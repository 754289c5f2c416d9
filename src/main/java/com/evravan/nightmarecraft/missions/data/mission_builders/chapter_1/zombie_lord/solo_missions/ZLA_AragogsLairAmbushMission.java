/*
 * Runs a timed survival solo mission: during the stage, spiders keep appearing around the lair
 * while a boss bar drains over 120 seconds. Surviving to the end grants the advancement that also
 * stops the mission from starting again. The stage start sends a notice, shows the bar, spawns one
 * spider and sets the SPAWN_SPIDERS flag, which gates the repeating spawn task. The time-out task
 * and the leave-the-area task both clear that flag and kill the grouped spiders, then call
 * finishMission or endMission respectively. The advancement is attached as the finish action.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.DialogueType;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash1;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.CustomServerBossInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.BossInfo;

public class ZLA_AragogsLairAmbushMission extends SoloMissionBuilder {
	public static final ResourceLocation SPIDER_LAIR = new ResourceLocation("nightmarecraft", "spider_lair");
	public static final Vector3d spawnCenter = new Vector3d(1720, 78, -155);
	public static final String TEMP_VISUAL_REGION = "temp_aragogs";

	public static final String SPIDERS = "spiders";
	public static final String SPAWN_SPIDERS = "spawn_spiders";

	/**
	 * Radius of the ambush sphere and of the random spider spawn offsets.
	 */
	private static final int missionRadius = 35;
	private static final int durationInS = 120;
	/**
	 * 120 s at 20 ticks per second gives 2400 ticks, the limit that getMissionTime() is compared
	 * against.
	 */
	private static final int durationInT = durationInS * 20;
	/**
	 * Built once and shared by the stage, the leave-area condition and the red visual region;
	 * expand grows it by 10 along one side.
	 */
	private static final Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, missionRadius)
			.expand(0, 10, 0, 0, 0, 0);

	@Override
	public String getName() {
		return "ambush_aragogslair";
	}

	public static void prepareMob(MobEntity mob, ServerPlayerEntity player) {
		ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player);
		// protect from daylight so they dont burn out
		Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16));
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		// The advancement check makes the mission one-time, because finishing grants
		// SURVIVE_THE_SPIDERS_LAIR, after which this returns false.
		return overworld.func_72935_r() && !Helpers.hasAdvancement(player, ModAdvancements.SURVIVE_THE_SPIDERS_LAIR);
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		// Cap on every spider found near the center, not only those this mission spawned.
		final int maxSpiderCount = 100;
		// Spawn-task frequency: at one spider per 15 ticks, 100 spiders would take 1500 ticks,
		// well inside 2400, if none died.
		final int ticksPerSpiderSpawn = 15;

		// clean up any stray boss bars of the same name if there are any
		Helpers.removeAllBossEventsOfType(SPIDER_LAIR);

		// The bar is keyed by SPIDER_LAIR, the same id the cleanup calls remove, and it starts
		// full at 1.0.
		CustomServerBossInfo bossInfo = ServerHelper.getServer().func_201300_aS().func_201379_a(SPIDER_LAIR,
				new TranslationTextComponent("missions.nightmarecraft.boss.spider_lair"));
		bossInfo.func_186735_a(1.0F);

		// createMission
		SoloMission mission = new SoloMission(getName(), player);

		return mission.addStage(new Stage("ambush", ambushRegion, s -> {
			// start
			DialogueController.sendDialogue(DialogueType.NOTIFICATION, player,
					new Dialogue(2, 2, new TranslationTextComponent("missions.nightmarecraft.survive_for_time",
							Helpers.secondsToMinutesTimestamp(durationInS))).setyAlign(DialogueAlignment.BOTTOM));

			bossInfo.func_186745_a(BossInfo.Color.GREEN);
			bossInfo.func_201368_a(Collections.singleton(player));

			// spawn 1 spider
			Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, missionRadius);
			// Spiders appear 7 blocks above a random point up to 35 blocks from the center.
			SpiderEntity spiderEntity = MissionHelper.createMobEntity(EntityType.field_200748_an, overworld, spawnPos.field_72450_a,
					spawnPos.field_72448_b + 7.0, spawnPos.field_72449_c);
			// Grouping under SPIDERS is what lets both end tasks find these spiders and kill them.
			mission.groupMissionEntity(spiderEntity, SPIDERS);

			prepareMob(spiderEntity, player);

			// Starts the spawn loop only after the first spider exists, because the repeating
			// task's condition reads this flag.
			mission.setBoolean(SPAWN_SPIDERS, true);

		}, s -> {
			// The stage end action removes the visual region and the boss bar as well, so neither
			// lingers after the stage.
			AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(TEMP_VISUAL_REGION);
			Helpers.removeAllBossEventsOfType(SPIDER_LAIR);
		}).addStageTask(new StageTask(p -> {
			// spawn spiders
			List<SpiderEntity> spiders = overworld.func_217357_a(SpiderEntity.class,
					Helpers.getExpandedFromOriginAABB(spawnCenter, 30));

			// Counts within a 30-block box rather than the 35-block spawn radius, so spiders that
			// drift outside the box stop counting toward the cap.
			if (spiders.size() < maxSpiderCount) {
				Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, missionRadius);
				SpiderEntity spiderEntity = MissionHelper.createMobEntity(EntityType.field_200748_an, overworld,
						spawnPos.field_72450_a, spawnPos.field_72448_b + 7.0, spawnPos.field_72449_c);
				mission.groupMissionEntity(spiderEntity, SPIDERS);

				prepareMob(spiderEntity, player);
			}

			// Bar progress is 1 minus elapsed ticks over 2400, clamped to 0..1; at 600 ticks it
			// shows 0.75, and past 2400 it stays at 0.
			bossInfo.func_186735_a(1.0f - Math.max(0.0f, Math.min(1.0f, mission.getMissionTime() / (float) durationInT)));
			// Resetting the task lets it fire again every 15 ticks instead of running only once.
			p.reset();
		}).setFrequency(ticksPerSpiderSpawn).addCondition(new LambdaCondition(p -> mission.getBoolean(SPAWN_SPIDERS))))
				.addStageTask(new StageTask(p -> {
					// end
					mission.setBoolean(SPAWN_SPIDERS, false);
					// On time-out, spawning stops and the grouped spiders are killed through
					// killLivingEntitiesTimed, whose callback is finishMission, which leads to the
					// advancement.
					MissionHelper.killLivingEntitiesTimed(mission.getGroupedEntities(SPIDERS), 0, 10, mission::finishMission);
				}).addCondition(new LambdaCondition(p -> mission.getMissionTime() > durationInT)))
				.addStageTask(
						new StageTask(p -> {
							AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(TEMP_VISUAL_REGION);
							Helpers.removeAllBossEventsOfType(SPIDER_LAIR);

							mission.setBoolean(SPAWN_SPIDERS, false);
							// Staying outside the area for 10 seconds takes the endMission path
							// instead, so no advancement is granted.
							MissionHelper.killLivingEntitiesTimed(mission.getGroupedEntities(SPIDERS), 0, 5, mission::endMission);
						}).addCondition(
								new RegionCondition(player, ambushRegion, RegionCondition.Type.OUTSIDE).setReqForS(10).setStreakStartAction(c -> {
									// visual flag for region
									AntiGriefSavedData.get(ServerHelper.overworld).addRegion(new AGRegion(Helpers.OVERWORLD_DIM, TEMP_VISUAL_REGION,
											ambushRegion.getPos1(), ambushRegion.getPos2())
													.setProperty(Property.getVisualOnlyProperties()).setColor(0xff0000));

									// When the player's time outside begins, the ambush bounds are
									// marked in red and the player is told to return; when it
									// ends, the mark is cleared again.
									DialogueController.sendDialogue(DialogueType.NOTIFICATION, player,
											Dialogue.defaultFormatting("missions.nightmarecraft.spider_lair.return_to_lair"));
								}).setStreakEndAction(c -> {
									AntiGriefSavedData.get(ServerHelper.overworld).removeRegion(TEMP_VISUAL_REGION);
									DialogueController.sendDialogue(DialogueType.NOTIFICATION, player,
											Dialogue.defaultFormatting("missions.nightmarecraft.spider_lair.returned_to_lair"));
								}).setDelay(5)))
				.addStageTask(new StageTask(p -> {
					// Announces the time left every 30 s; for example, at mission time 600
					// timeLeft is 1800, a multiple of 600, so it reports 90 s, and timeLeft <
					// durationInT skips time 0.
					long timeLeft = durationInT - mission.getMissionTime();

					if (timeLeft > 0 && timeLeft < durationInT && timeLeft % (30 * 20) == 0)
						DialogueController.sendDialogue(DialogueType.NOTIFICATION, player,
								new Dialogue(2, 2,
										new TranslationTextComponent("missions.nightmarecraft.time_left",
												Helpers.secondsToMinutesTimestamp(timeLeft / 20)))
														.setyAlign(DialogueAlignment.BOTTOM));
				}).setFrequency(10)))
				.addFinishAction(m -> Helpers.grantAdvancement(player, ModAdvancements.SURVIVE_THE_SPIDERS_LAIR));
	}
}
