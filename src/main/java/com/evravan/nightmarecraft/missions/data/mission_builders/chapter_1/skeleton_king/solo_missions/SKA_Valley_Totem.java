/*
 * Builds the solo mission in which a valley totem wakes: an opening stage blasts the area and
 * plays dialogue, three wave stages each raise mobs that target the player, and a last stage
 * finishes once the unique NPC totem_ska_valley_1 is dead. Stages advance through loadNextStage,
 * called by the dialogue end action and by each wave's HpCondition task. The enemies set is shared
 * by every wave stage: it is cleared at each wave start and filled by the spawns. Every stage also
 * carries the same bounds task and removal task, so the stay-within-bounds check on
 * OUT_OF_BOUNDS_AREA applies until the totem dies, and after that leaving the widened trigger area
 * ends the mission hard.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.client.PointToPointLightning;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SKA_Valley_Totem extends SoloMissionBuilder {

	@Override
	public String getName() {
		return "ska_valley_totem";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}

	public static final String ASSOCIATED_TOTEM = "totem_ska_valley_1";
	/**
	 * Strength of the blast at EXPLOSION_POS; the other two blasts in explosions use 13.
	 */
	public static final int EXPLOSION_RADIUS = 7;
	public static final BlockPos TOTEM_BASE_POS = new BlockPos(2250.0, 92.0, -2300.0);
	/**
	 * Derived from TOTEM_BASE_POS through func_177984_a; EXPLOSION_POS is then offset from it by
	 * (0.0, 19.0, 0.0).
	 */
	public static final Vector3d TOTEM_POS = Helpers.vector3dFromBlockPos(TOTEM_BASE_POS.func_177984_a());
	public static final Vector3d EXPLOSION_POS = TOTEM_POS.func_72441_c(0.0, 19.0, 0.0);
	public static final Vector3d SKELLIES_MIDDLE = new Vector3d(2252.0, 83.0, -2288.0);
	/**
	 * Blast centres mapped to strengths; all three go off together in the opening stage, and since
	 * HashMap order is unspecified no blast may rely on another having gone off first.
	 */
	private static final Map<Vector3d, Integer> explosions = Helpers.make(new HashMap<>(), map -> {
		map.put(EXPLOSION_POS, EXPLOSION_RADIUS);
		map.put(new Vector3d(2243.0, 100.0, -2292.0), 13);
		map.put(new Vector3d(2244.0, 95.0, -2294.0), 13);
	});
	/**
	 * Either box can start the mission; only TRIGGER_AREA bounds each stage and, converted to
	 * totemsAABB, limits the totem search.
	 */
	public final Region3d TRIGGER_AREA = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2214.0, 71.0, -2275.0), new Vector3d(2302.0, 158.0, -2338.0));
	public final Region3d TRIGGER_AREA_2 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2295.0, 81.0, -2284.0), new Vector3d(2276.0, 131.0, -2251.0));
	/**
	 * Built around SKELLIES_MIDDLE, the point the wave mobs spawn around, with size 20.0.
	 */
	public final Region3d OUT_OF_BOUNDS_AREA = new Region3d(Helpers.OVERWORLD_DIM, SKELLIES_MIDDLE, 20.0);
	/**
	 * Its area state is passed to WorldStateData.saveOrLoadIfPresent under the dimension key and
	 * mission name just before the blasts.
	 */
	public final Region3d EXPLOSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, EXPLOSION_POS, 12.0);
	public final Set<Region3d> triggerRegions = Sets.newHashSet(TRIGGER_AREA, TRIGGER_AREA_2);
	final AxisAlignedBB totemsAABB = Helpers.region3dToAxisAligned(TRIGGER_AREA);
	/**
	 * With one opening stage and one closing stage, this gives five stages in total.
	 */
	public final int WAVES_COUNT = 3;

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return this.triggerRegions;
	}

	@Override
	public boolean isImportant() {
		return true;
	}

	@Override
	public double getAutoFailDistance() {
		return 512.0;
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		final ServerWorld overworld = ServerHelper.overworld;
		final ResourceLocation dimResLoc = Helpers.getWorldKey(overworld);
		final Set<LivingEntity> enemies = new HashSet<>();
		Helpers.region3dToAxisAligned(TRIGGER_AREA);

		final SoloMission mission = new SoloMission(this.getName(), player);
		// One shared instance is added to every stage below, and its tag lets removeBoundsTask
		// find and remove it; the warning text and damage come from SKA_Docks_Totem.
		final StageTask stayWithinBoundsTask = MissionHelper.getStayWithinBoundsOrElseDamageStageTask(player, OUT_OF_BOUNDS_AREA, SKA_Docks_Totem.STAY_WITHIN_BOUNDS_WARNING, SKA_Docks_Totem.getOutOfBoundsDamage(player), 10, 3.0).setTag("totem_stay_within_bounds");
		// Runs once the totem NPC is dead: it drops the bounds task and adds one that ends the
		// mission hard if the player is outside TRIGGER_AREA.expand(10.0).
		final StageTask removeBoundsTask = new StageTask(stageTask -> {
			stageTask.getStage().removeStageTask("totem_stay_within_bounds");
			final StageTask stopMissionOutsideTriggerRegionLeaveAfterTotemTask = new StageTask(stageTask1 -> mission.endMissionHard()).addCondition(new RegionCondition(player, TRIGGER_AREA.expand(10.0), RegionCondition.Type.OUTSIDE));
			stageTask.getStage().addStageTask(stopMissionOutsideTriggerRegionLeaveAfterTotemTask);
		}).addCondition(MissionHelper.getUniqueNPCDeadCondition(overworld, ASSOCIATED_TOTEM));

		// One entity-type list per spawn batch: batch i of a wave draws only from list i, so index
		// 0 holds one type and indices 1 and 2 hold two each.
		final List<List<EntityType<?>>> enemyTypes = Helpers.make(new ArrayList<>(), wavesList -> {
			wavesList.add(Helpers.make(new ArrayList<>(), waveList -> waveList.add(EntityType.field_200741_ag)));
			wavesList.add(Helpers.make(new ArrayList<>(), waveList -> {
				waveList.add(EntityType.field_200722_aA);
				waveList.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
			}));
			wavesList.add(Helpers.make(new ArrayList<>(), waveList -> {
				waveList.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
				waveList.add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
			}));
		});

		// The opening runs after a 0.5 delay in the scheduler keyed by the mission UUID; the area
		// state is saved before the blasts so it records the area as it was before they change it.
		mission.addStage(new Stage("totem_awakens", TRIGGER_AREA, stage -> Scheduler.schedule(mission.getUuid(), 0.5, schedule -> {
			WorldStateData.get().saveOrLoadIfPresent(dimResLoc, this.getName(), Helpers.getAreaState(EXPLOSION_AREA));
			for (Map.Entry<Vector3d, Integer> explosion : explosions.entrySet()) {
				overworld.func_217385_a(null, explosion.getKey().field_72450_a, explosion.getKey().field_72448_b, explosion.getKey().field_72449_c, explosion.getValue(), Explosion.Mode.BREAK);
			}

			addParticles(overworld, EXPLOSION_POS, 20, 3, 24.0);
			// Every line is aligned to the bottom, and the end action moves the mission to the
			// first wave.
			DialogueController.setDialogues(player, new Dialogues().add("script.nightmarecraft.skeleton_king.totem_2").setAllYAlign(DialogueAlignment.BOTTOM).setEndAction(mission::loadNextStage));
		})));

		// The loop variable only names the stages; the spawn code reads the batch index waveCount
		// instead.
		for (int wave = 1; wave <= WAVES_COUNT; ++wave) {
			mission.addStage(new Stage("skellies_wave_" + wave, TRIGGER_AREA, stage -> {
				// Each wave awakens the totems found in totemsAABB again and sets their
				// ATTACK_RANGE data value to 40.
				List<EyeEvilTotemEntity> totems = overworld.func_217357_a(EyeEvilTotemEntity.class, this.totemsAABB);
				Helpers.awakenTotemsInAABBAndAttackPlayer(player, totems);
				for (EyeEvilTotemEntity totem : totems) {
					totem.func_184212_Q().func_187227_b(EyeEvilTotemEntity.ATTACK_RANGE, 40F);
				}

				// Clearing here keeps this wave's HpCondition from counting mobs of earlier waves.
				enemies.clear();
				// Three batches of ten mobs, scheduled at delays 0, 5 and 10, so each wave raises
				// 30 mobs at offsets from offsetVector3dInRadiusRandomly(SKELLIES_MIDDLE, 0.0,
				// 3.0).
				for (int i = 0; i < 3; ++i) {
					final int waveCount = i;
					Scheduler.schedule(5 * i, () -> {
						for (int j = 0; j < 10; ++j) {
							final Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(SKELLIES_MIDDLE, 0.0, 3.0);
							final List<EntityType<?>> mobTypes = enemyTypes.get(waveCount);
							final EntityType<?> mobType = mobTypes.get(Helpers.getRandomInt(0, mobTypes.size() - 1));
							final RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(mobType, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c), schedule1 -> {
								final MobEntity mob = (MobEntity) ((RiseSpawnSchedule) schedule1).getEntity();
								// Only batch 0 mobs get a 20% chance of a field_151031_f stack in
								// the main hand.
								if (waveCount == 0 && Math.random() < 0.2D) {
									mob.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
								}

								mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
							});

							// The entity joins enemies and gets its target goal before
							// Scheduler.schedule(riseSpawn) runs; the rise callback adds the same
							// goal again.
							enemies.add((LivingEntity) riseSpawn.getEntity());

							((MobEntity) riseSpawn.getEntity()).field_70715_bh.func_75776_a(0, new PersistentTargetGoal((MobEntity) riseSpawn.getEntity(), player));
							riseSpawn.setSpeed(0.1523D);
							Scheduler.schedule(riseSpawn);
						}
					});
				}
			}, stage -> {

			}).addStageTask(new StageTask(task -> mission.loadNextStage()).addCondition(new HpCondition(enemies, 0.0F, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, 15))));
		}

		// Waits on the same totem-death condition as removeBoundsTask, then finishes the mission.
		mission.addStage(new Stage("finish_totem", TRIGGER_AREA, stage -> {

		}).addStageTask(new StageTask(stageTask -> mission.finishMission()).addCondition(MissionHelper.getUniqueNPCDeadCondition(overworld, ASSOCIATED_TOTEM))));

		// Runs after every stage exists, so the wave stages and the final stage also get both
		// tasks.
		for (Stage stage : mission.getStages()) {
			stage.addStageTask(stayWithinBoundsTask);
			stage.addStageTask(removeBoundsTask);
		}

		return mission;
	}

	/**
	 * Spawns particles once around pos, then schedules count lightning bursts at 0.05 * tickDelay
	 * * i; the opening call with count 20 and tickDelay 3 fires at 0, 0.15 and so on up to 2.85.
	 * Each burst draws getRandomInt(3, 6) bolts from pos offset by (0.5, -2.5, 0.5) to
	 * EXPLOSION_POS shifted by a random amount within radius on each axis.
	 */
	public static void addParticles(ServerWorld overworld, Vector3d pos, int count, int tickDelay, double radius) {
		Helpers.addParticles(ParticleTypes.field_197627_t, overworld, pos, count, 25.0);

		for (int i = 0; i < count; ++i) {
			Scheduler.schedule(0.05F * tickDelay * i, schedule1 -> {
				final int lightningCount = Helpers.getRandomInt(3, 6);
				for (int j = 0; j < lightningCount; ++j) {
					final Vector3d startPos = pos.func_72441_c(0.5, -2.5, 0.5);
					PointToPointLightning.renderLightningBolt(startPos, EXPLOSION_POS.func_72441_c(Helpers.getRandom(-radius, radius), Helpers.getRandom(-radius, radius), Helpers.getRandom(-radius, radius)), getParticleColor(), getParticleColor());
				}
			});
		}
	}

	/**
	 * Picks one of two hue bands, 0 to 60 or 260 to 360, with 1 as the second argument and a
	 * random third; if getRandomInt returns anything but 1 or 2, the colour stays 0.
	 */
	public static int getParticleColor() {
		int color = 0;
		switch (Helpers.getRandomInt(1, 2)) {
			case 1:
				color = Helpers.hueToRGB((float) Helpers.getRandom(0, 60), 1f, (float) Math.random());

				break;
			case 2:
				color = Helpers.hueToRGB((float) Helpers.getRandom(260, 360), 1f, (float) Math.random());

				break;
		}

		return color;
	}
}
