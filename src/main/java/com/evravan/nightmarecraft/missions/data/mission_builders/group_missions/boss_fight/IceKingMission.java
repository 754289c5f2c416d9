/*
 * Builds the ice_king group mission: three skeleton waves fought in one overworld area, with each
 * wave gating the next. Every stage pulls stragglers back to its start point, then spawns ten mobs
 * after a short scheduled delay and adds them to one shared enemies set. Each stage's task waits
 * on an HpCondition over that set and then loads the next stage; the last task finishes the
 * mission instead.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.group_missions.boss_fight;

import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.GroupMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.GroupMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.text.TextHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class IceKingMission extends GroupMissionBuilder {

	@Override
	public String getName() {
		return "ice_king";
	}

	@Override
	public boolean isImportant() {
		return true;
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		// Only players who hold the CAPTAIN_MARTY_M1COMPLETE advancement qualify.
		return Helpers.hasAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1COMPLETE);
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		// One overworld box built from two corner points; it encloses the much smaller fight area
		// used by every stage.
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2444, 256, -408), new Vector3d(2007, 0, -2331)));
	}

	@Override
	public GroupMission getMission(Collection<ServerPlayerEntity> players) {
		ServerWorld overworld = ServerHelper.overworld;
		// Every stage uses this same area and the same start point set by setSpawnPos.
		Region3d fightArea = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2156, 157, -789), new Vector3d(2308, 177, -637));
		// Shared by all stages and by their HpConditions, which hold this same object; later
		// stages clear it instead of replacing it, so those conditions keep seeing each new wave.
		Set<LivingEntity> enemies = new HashSet<>();

		// These counts only feed the HpConditions; the spawn loops use a literal 10, so changing a
		// count here does not change how many mobs spawn.
		int genericSkeletonCount = 10;
		int maceSkeletonCount = 10;
		int swordNShieldSkeletonCount = 10;

		// Used only by the timed text in the first wave.
		double textSize = 1.0;

		return new GroupMission(getName(), players).addStage(new Stage("generic_skeleton_horde", fightArea, stage -> {
					GroupMission mission = (GroupMission) stage.getMission();
					// Adds players already inside the area to the mission before pulling anyone
					// outside back to the start point; only this first stage does the adding.
					mission.addPlayersInsideMissionArea();
					mission.teleportPlayersToStartIfOutside();
					// Spawning waits 0.5 on the scheduler, keyed to this mission's UUID, so it
					// runs after the teleport.
					Scheduler.schedule(mission.getUuid(), 0.5f, () -> {
						for (int i = 0; i < 10; i++) {
							// Picks a point offset from the start using radius arguments 10 and
							// 25; the later waves use 5 and 10, so they spawn closer in.
							BlockPos spawnPos = Helpers.offsetBlockPosInRadius(new BlockPos(stage.getSpawnPos()), 10, 25);
							MobEntity skeleton =
									MissionHelper.spawnMissionMob(mission, overworld, EntityType.field_200741_ag, spawnPos.func_177958_n(), spawnPos.func_177956_o(),
											spawnPos.func_177952_p());
							// 9001 ticks is about 450 seconds at 20 ticks per second; amplifier 1
							// is level II, marked ambient and without visible particles.
							skeleton.func_195064_c(new EffectInstance(Effects.field_188423_x, 9001, 1, true, false));
							MissionHelper.gearMobRandomly(skeleton, 1, 0.5, 0);
							// Only mobs in this set count toward the stage's HpCondition.
							enemies.add(skeleton);
						}
						TextHelper.sendTimedText(mission.getPlayers(), 20, 20, textSize, false, "[Ice King Angry Dialogue]");
						overworld.func_241114_a_(15000L);
					});
				}, stage -> DialogueController.setDialogues(players, Dialogue.defaultFormatting("All skeletons have been defeated!").setyAlign(DialogueAlignment.BOTTOM)))
				.setSpawnPos(2215.5, 158, -715.5, -56.6f, -23f)
				.addStageTask(new StageTask(stageTask -> stageTask.getMission().loadStage("mace_skeleton_horde"))
						.addCondition(new HpCondition(enemies, 0.0f, HpCondition.Type.VALUE, HpCondition.Operator.MORE, false, genericSkeletonCount)))
		).addStage(new Stage("mace_skeleton_horde", fightArea, stage -> {
			// Empties the set of the first wave so the next condition only checks mace skeletons;
			// the set itself must stay the same object.
			enemies.clear();
			GroupMission mission = (GroupMission) stage.getMission();
			overworld.func_241114_a_(15000L);
			// Unlike the first stage, players inside the area are not added to the mission here.
			mission.teleportPlayersToStartIfOutside();
			Scheduler.schedule(mission.getUuid(), 0.5f, () -> {
				DialogueController.setDialogues(players, Dialogue.defaultFormatting("Ice King raises his arms in anger; New Mace skeletons appear")
						.setyAlign(DialogueAlignment.BOTTOM));
				for (int i = 0; i < 10; i++) {
					BlockPos spawnPos = Helpers.offsetBlockPosInRadius(new BlockPos(stage.getSpawnPos()), 5, 10);
					MobEntity skeleton =
							MissionHelper.spawnMissionMob(mission, overworld, ModEntityTypes.SKELETON_MINION_MACE.get(), spawnPos.func_177958_n(), spawnPos.func_177956_o(),
									spawnPos.func_177952_p());
					skeleton.func_195064_c(new EffectInstance(Effects.field_188423_x, 9001, 1, true, false));
					enemies.add(skeleton);
				}
			});
		}, stage -> DialogueController.setDialogues(players, Dialogue.defaultFormatting("All mace skeletons have been defeated!").setyAlign(DialogueAlignment.BOTTOM)))
				.setSpawnPos(2215.5, 158, -715.5, -56.6f, -23f)
				.addStageTask(new StageTask(stageTask -> stageTask.getMission().loadStage("sword_skeleton_horde"))
						.addCondition(new HpCondition(enemies, 0.0f, HpCondition.Type.VALUE, HpCondition.Operator.MORE, false, maceSkeletonCount)))
		).addStage(new Stage("sword_skeleton_horde", fightArea, stage -> {
			// Same reset as in the mace stage, now for the sword and shield wave.
			enemies.clear();
			GroupMission mission = (GroupMission) stage.getMission();
			mission.teleportPlayersToStartIfOutside();
			Scheduler.schedule(mission.getUuid(), 0.5f, () -> {
				DialogueController.setDialogues(players,
						Dialogue.defaultFormatting("Ice King raises his arms in anger once again; New Sword n Shield skeletons appear").setyAlign(DialogueAlignment.BOTTOM));
				overworld.func_241114_a_(15000L);
				for (int i = 0; i < 10; i++) {
					BlockPos spawnPos = Helpers.offsetBlockPosInRadius(new BlockPos(stage.getSpawnPos()), 5, 10);
					MobEntity skeleton =
							MissionHelper.spawnMissionMob(mission, overworld, ModEntityTypes.SKELETON_MINION_SCYTHE.get(), spawnPos.func_177958_n(), spawnPos.func_177956_o(),
									spawnPos.func_177952_p());
					skeleton.func_195064_c(new EffectInstance(Effects.field_188423_x, 9001, 1, true, false));
					enemies.add(skeleton);
				}
			});
		}, stage -> {
			// Both completion messages go to the same players, one after the other, in this end
			// callback.
			DialogueController.setDialogues(players,
					Dialogue.defaultFormatting("All sword n shield skeletons have been defeated!").setyAlign(DialogueAlignment.BOTTOM));
			DialogueController.setDialogues(players, Dialogue.defaultFormatting("[Ice King Very Angry Dialogue]").setyAlign(DialogueAlignment.BOTTOM));
		}).setSpawnPos(2215.5, 158, -715.5, -56.6f, -23f)
				.addStageTask(new StageTask(stageTask -> stageTask.getMission().finishMission())
						.addCondition(new HpCondition(enemies, 0.0f, HpCondition.Type.VALUE, HpCondition.Operator.MORE, false, swordNShieldSkeletonCount)))

		);
	}
}
