/*
 * Defines a single-stage solo mission that starts in a small trigger region for players holding
 * the oasis-map advancement. It restarts on death and auto-fails at a distance of 16. On stage
 * start a shared breedery spawns its mob list from three spawn regions near y 144, with mobs
 * moving downward. Each spawned mob gets fall damage disabled, a priority-0 goal that keeps it
 * targeting the player, and a place in the mission's enemy collection. A stage task finishes the
 * mission once that collection is empty.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_Dungeon2_FaultyCeilingAgain extends SoloMissionBuilder {
	public static final Region3d triggerRegion1 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2238, 135, -694), new Vector3d(2228, 148, -692));

	public static final BlockPos bedRespawnPos = new BlockPos(2239, 136, -699);

	public static final List<Region3d> triggerRegions = Helpers.make(new ArrayList<>(), list -> {
		list.add(triggerRegion1);
	});

	/**
	 * Static, so every mission from this builder spawns from the same breedery configuration;
	 * consecutive spawns are set 10 ticks apart and spawn counts sum to 13 mobs.
	 */
	private static final MobBreedery ceilingBreedery = new MobBreedery().setConsecutiveSpawnDelayT(10).setRiseSpawnDirection(Direction.DOWN).addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM,
			new Vector3d(2234.810943168692, 144.36876001469813, -684.42462415272), new Vector3d(2234.1038548154734, 144.36876001469813, -679.0038911936421))).addSpawnRegion(
					new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2229.861593656868, 144.36876001469813, -675.3372355653006), new Vector3d(2237.695152108197, 144.36876001469813, -670.3961993786443)))
			.addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2229.4988590107305, 143.6330324216459, -664.6470030105542),
					new Vector3d(2237.683105828897, 145.51075142572117, -658.9694226359386))).addMob(new MobInfo(EntityType.field_200741_ag).setSpawnCount(5).addAirHands())
			.addMob(new MobInfo(EntityType.field_200741_ag).setSpawnCount(3).addEquipment(EquipmentSlotType.MAINHAND, Items.field_151031_f))
			.addMob(new MobInfo(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get()).setSpawnCount(3)).addMob(new MobInfo(ModEntityTypes.DOG_SKELETON_ENTITY.get()).setSpawnCount(2));

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}

	@Override
	public boolean restartsOnDeath() {
		return true;
	}

	@Override
	public double getAutoFailDistance() {
		return 16;
	}

	@Override
	public String getName() {
		return "ska_dungeon2_faulty_ceiling_again";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		SoloMission mission = new SoloMission(getName(), player);
		// Mobs are added to the enemy collection as they spawn, so the finish condition must not
		// be checked before the wave is added.
		mission.addStage(new Stage(getName(), triggerRegion1, stage -> ceilingBreedery.spawnWave((mob) -> {
			Helpers.getDuck(mob).setFallDamageEnabled(false);
			// Priority 0 puts this goal ahead of the mob's other target goals.
			mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
			mission.getEnemies().add(mob);
		})).addStageTask(new StageTask(stageTask -> mission.finishMission()).addCondition(stageTask -> mission.getEnemies().size() == 0)))
		.addFinishAction(finishedMission -> {});
		return mission;
	}
}
