/*
 * Defines a solo ambush near ambushPos for players who hold the oasis-map advancement. When the
 * player enters the trigger region, the single stage passes the saveArea state to WorldStateData
 * and spawns small pirate skeletons through MobBreedery. It rebuilds their AI so they chase the
 * player and registers an after-rise-spawn action that throws each mob and schedules an extra
 * blast. One stage task finishes the mission when the HpCondition on enemies is met; another, set
 * to frequency 25, drops TNT at each enemy. An explosion handler removes enemies from the blast
 * and restricts block damage to a pyramid of allowed positions.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonGoCloseWithWeaponGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonStayCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.SmallPirateSkeletonEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.ExplosionEvent;

public class SKA_Fortress_FragilePirateLove extends SoloMissionBuilder
{
	private static final Vector3d ambushPos = new Vector3d(2274, 102, -1235);
	private static final Vector3d extraExplosionPos = new Vector3d(2275, 104, -1237);

	private static final Region3d triggerRegion = new Region3d(
		Helpers.OVERWORLD_DIM, ambushPos, 8
	);

	/**
	 * Column at the ambush x/z running from y 92 to 116 and widened by 12 on x and z. The stage
	 * start passes its area state to saveOrLoadIfPresent under the mission name.
	 */
	private static final Region3d saveArea = new Region3d(
			Helpers.OVERWORLD_DIM,
			new Vector3d(ambushPos.func_82615_a(), 92, ambushPos.func_82616_c()),
			new Vector3d(ambushPos.func_82615_a(), 116, ambushPos.func_82616_c()))
			.expand(12, 0, 12);

	private static final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set ->
	{
		set.add(triggerRegion);
	});

	/**
	 * Static, so every mission this builder creates uses the same spawner. It spawns 3 small
	 * pirate skeletons in a region at the ambush x/z at y 97 with extents 4, 0, 4.
	 */
	private static final MobBreedery spawner = new MobBreedery()
			.addSpawnRegion(new Region3d(
					Helpers.OVERWORLD_DIM,
					new Vector3d(ambushPos.func_82615_a(), 97, ambushPos.func_82616_c()), 4, 0, 4)
			)
			.addMob(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), (info) -> info.setSpawnCount(3));

	// Block positions in a widening pyramid above the ambush point that explosions may destroy
	private static final Set<BlockPos> allowedExplosionPositions = Helpers.make(new HashSet<>(), set ->
			{
				// The radius grows by one per layer. At y 92 only the centre block is allowed, at
				// y 93 a 3x3 square (9 blocks), and at y 109 the radius is 17, giving a 35x35
				// square. Over 18 layers that adds up to 7770 positions.
				int radius = 0;
				for (int y=92;y<110;y++)
				{
					for (int x=-radius;x<=radius;x++)
						for (int z=-radius;z<=radius;z++)
							set.add(new BlockPos(ambushPos.func_82615_a() + x, y, ambushPos.func_82616_c() + z));
					radius++;
				}
			}
	);

	@Override
	public String getName()
	{
		return "ska_fortress_fragile_pirate_love";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		return triggerRegions;
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player)
	{
		ServerWorld overworld = ServerHelper.overworld;
		SoloMission mission = new SoloMission(getName(), player);
		// Filled only by the spawn callback; both stage tasks and the explosion handler read this
		// set.
		Set<LivingEntity> enemies = new HashSet<>();

		mission.addStage(new Stage("fragile_fwen_time", triggerRegion, (stage) ->
		{
			WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, this.getName(), Helpers.getAreaState(saveArea));

			spawner.spawnWave((mob) ->
			{
				SmallPirateSkeletonEntity pirate = (SmallPirateSkeletonEntity) mob;
				MissionHelper.armMobHands(mob, Items.field_190931_a, Items.field_190931_a);
				mission.trackEntity(pirate);
				overworld.func_217376_c(pirate);
				// The AI is cleared first so only the goals added below remain: the player target
				// at priority 0 and movement goals at priorities 2 and 3. In a goal selector,
				// lower numbers take precedence.
				Helpers.clearMobAI(pirate);
				enemies.add(pirate);
				pirate.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(pirate, player));

				pirate.field_70714_bg.func_75776_a(3, new PirateSkeletonGoCloseWithWeaponGoal(pirate, 1.0D));
				pirate.field_70714_bg.func_75776_a(2, new PirateSkeletonGoCloseGoal(pirate, 1.5D));
				pirate.field_70714_bg.func_75776_a(2, new PirateSkeletonStayCloseGoal(pirate));
			});

			spawner.setRiseSpawnAfterSpawnAction((schedule) ->
			{
				RiseSpawnSchedule riseSpawn = (RiseSpawnSchedule)schedule;
				// Throws the risen mob toward the player's position at the moment the action runs.
				MissionHelper.throwEntityTowardsTarget(riseSpawn.getEntity(), player.func_213303_ch(), 1, 2.5f, true);

				// Extra explosion shortly after the throw
				Scheduler.schedule(mission.getUuid(), 1.523, (schedule2) ->
				{
					overworld.func_217385_a(null, extraExplosionPos.func_82615_a(), extraExplosionPos.func_82617_b(), extraExplosionPos.func_82616_c(), 12f, Explosion.Mode.BREAK);
				});
			});

		}).addStageTask(new StageTask((stageTask) ->
		{
			// Runs when the HpCondition over enemies attached below is met. Finishing the mission
			// here stops the TNT task and the explosion handler together with the stage.
			mission.finishMission();

		}).addCondition(new HpCondition(enemies, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, 3)))
		.addStageTask(new StageTask((stageTask) ->
		{
			// Spawns one TNT entity at each enemy's current position and tracks it with the
			// mission, so the ambushers end up standing in their own blasts.
			for (Entity entity : enemies)
			{
				TNTEntity tnt = EntityType.field_200735_aa.func_200721_a(overworld);
				Helpers.setEntityPos(tnt, entity.func_213303_ch());
				overworld.func_217376_c(tnt);
				mission.trackEntity(tnt);
			}

		}).setFrequency(25)).registerEventHandler(ExplosionEvent.Detonate.class, (stage, event) ->
		{
			// Covers any explosion positioned within triggerRegion expanded by 128. That includes
			// the extra blast at extraExplosionPos, which lies a block or two from ambushPos.
			if (triggerRegion.expand(128).isInside(event.getExplosion().getPosition()))
			{
				// Removing enemies from the affected entities keeps the mission's blasts from
				// hurting them. The removeIf keeps every block outside the pyramid set intact.
				event.getAffectedEntities().removeAll(enemies);
				event.getAffectedBlocks().removeIf((pos) -> !allowedExplosionPositions.contains(pos));
			}
		}));

		return mission;
	}
}
