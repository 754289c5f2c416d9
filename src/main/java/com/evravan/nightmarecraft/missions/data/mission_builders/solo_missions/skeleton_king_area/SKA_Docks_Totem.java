/*
 * Runs a one-player fight at a dock totem, built as a chain of stages that all use the same
 * trigger area around TOTEM_POS. A short dialogue whose end action advances the mission comes
 * first, then totems inside the area are awakened against the player, then five skeleton waves,
 * then a final stage that waits for a named totem to be gone or dead. getMission creates a fresh
 * enemies set for each mission; every wave stage clears it, fills it as spawns happen, and reads
 * it for both its wave-cleared check and the shared path-keeping task.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.BlockInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Docks_Totem extends SoloMissionBuilder {
	
	public static final Vector3d TOTEM_POS = new Vector3d(2059.5, 71, -2298.5);
	public final Vector3d RIVER_ENTRANCE_1 = new Vector3d(1994, 83, -2290);
	public final Vector3d RIVER_ENTRANCE_2 = new Vector3d(1891, 73, -2258);
	
	/**
	 * Built from TOTEM_POS and 14; the same region is the trigger region and, turned into a box,
	 * the area searched for totems to awaken.
	 */
	public final Region3d TRIGGER_AREA = new Region3d(Helpers.OVERWORLD_DIM, TOTEM_POS, 14);
	public final Set<Region3d> triggerRegions = Collections.singleton(TRIGGER_AREA);
	/**
	 * Sets how many wave stages the loop adds, so the mission has 2 + 5 + 1 = 8 stages.
	 */
	public final int WAVES_COUNT = 5;
	public static final Vector3d SKELLIES_MIDDLE = new Vector3d(2065, 71, -2298);
	/**
	 * keepEnemiesOnPath treats an enemy as on the path if any block near it is one of these six
	 * kinds.
	 */
	private static final Set<Block> pathBlocks = Helpers.make(new HashSet<>(), set -> {
		set.add(Blocks.field_150341_Y);
		set.add(Blocks.field_196698_dj);
		set.add(Blocks.field_189880_di);
		set.add(Blocks.field_150370_cb);
		set.add(Blocks.field_196656_g);
		set.add(Blocks.field_150488_af);
	});
	
	@Override
	public String getName() {
		return "ska_docks_spawn_totem";
	}
	
	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}
	
	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		ServerWorld overworld = ServerHelper.overworld;
		Set<LivingEntity> keepToPathEntities = new HashSet<>();
		Set<LivingEntity> enemies = new HashSet<>();
		AxisAlignedBB totemsAABB = Helpers.region3dToAxisAligned(TRIGGER_AREA);
		SoloMission mission = new SoloMission(getName(), player);
		
		// One task instance is added to every wave stage, so all waves share the same check over
		// the current enemies set.
		StageTask keepEnemiesOnPath = new StageTask(
			stageTask -> {
				for(LivingEntity enemy : enemies) {
					BlockPos enemyPos = enemy.func_233580_cy_();
					// The two corners are the enemy's block position shifted by 2 along several
					// axes, so only a small area around the enemy is scanned.
					List<BlockInfo> blocksInfo = Helpers.getAreaState(overworld,
						enemyPos.func_177964_d(2).func_177965_g(2).func_177979_c(2),
						enemyPos.func_177970_e(2).func_177985_f(2)
					);
					boolean onPath = false;
					for(BlockInfo blockInfo : blocksInfo) {
						if(pathBlocks.contains(blockInfo.state.func_177230_c())) {
							onPath = true;
							break;
						}
					}
					
					// When no path block is near, the enemy is moved: first toward the nearest
					// path block that findNearbyBlockPos finds from its position, otherwise back
					// to SKELLIES_MIDDLE.
					if(!onPath) {
						BlockPos firstPathBlock = Helpers.findNearbyBlockPos(overworld, enemyPos, pathBlocks);
						if(firstPathBlock != null) {
							// The y coordinate is raised by twice the enemy's func_213302_cg()
							// value above the path block, and getFirstNearbySpaceForEntity is then
							// called on the enemy.
							enemy.func_70107_b(
								firstPathBlock.func_177958_n(),
								firstPathBlock.func_177956_o() + enemy.func_213302_cg() * 2f,
								firstPathBlock.func_177952_p()
							);
							
							Helpers.getFirstNearbySpaceForEntity(enemy);
						}
						else {
							enemy.func_70107_b(
								SKELLIES_MIDDLE.func_82615_a(),
								SKELLIES_MIDDLE.func_82617_b(),
								SKELLIES_MIDDLE.func_82616_c()
							);
						}
					}
				}
			}
		);
		
		mission.addStage(new Stage("totem_speaks", TRIGGER_AREA, stage -> {
			// Tied to the mission's UUID; the dialogue's end action loads the next stage, so this
			// stage moves on only after the dialogue closes.
			Scheduler.schedule(mission.getUuid(), 0.5f, schedule -> {
				DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.skeleton_king.totem_1")
					.setyAlign(DialogueAlignment.BOTTOM).setFadeInTimeT(1)
					.setEndAction(mission::loadNextStage)
				);
			});
		}))
		.addStage(new Stage("totem_awaken", TRIGGER_AREA, stage -> {
			// Totems are searched in the box built from TRIGGER_AREA, and the mission then moves
			// straight to the first wave.
			Helpers.awakenTotemsInAABBAndAttackPlayer(player,
				overworld.func_217357_a(EyeEvilTotemEntity.class, totemsAABB)
			);
			
			mission.loadNextStage();
		}));
		
		for(int wave = 1; wave <= WAVES_COUNT; wave++) {
			// Each pass adds a stage named by its wave number, from skellies_wave_1 to
			// skellies_wave_5; the stage bodies themselves are identical.
			mission.addStage(new Stage("skellies_wave_" + wave, TRIGGER_AREA, stage -> {
				// Clear the list of enemies
				enemies.clear();
				
				// Spawn skeletons around SKELLIES_MIDDLE
				for(int i = 0; i < 20; i++) {
					// Each of the 20 spawns gets its own random delay in [0, 5), so enemies join
					// the set gradually rather than all at stage start.
					Scheduler.schedule((float)Math.random() * 5f, () -> {
						// Random offset between 0 and 3 from SKELLIES_MIDDLE, so the 20 skeletons
						// rise in a small cluster.
						Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(SKELLIES_MIDDLE, 0, 3);
						RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(
							EntityType.field_200741_ag,
							overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c)
						);
						
						// Make skellies target the player
						enemies.add((LivingEntity)riseSpawn.getEntity());
						keepToPathEntities.add((LivingEntity)riseSpawn.getEntity());
						((MobEntity)riseSpawn.getEntity()).field_70715_bh.func_75776_a(0,
							new PersistentTargetGoal(((MobEntity)riseSpawn.getEntity()), player)
						);
						
						// Apply additional features
						riseSpawn.setSpeed(0.1523);
						// Speed is set on the schedule before it is handed to the Scheduler.
						Scheduler.schedule(riseSpawn);
					});
				}
			}, stage -> {})
			.addStageTask(
				new StageTask(stageTask -> {
					// After wave 5 the next stage is finish_off_totem, because that stage is added
					// after this loop.
					if(mission.hasNextStage()) {
						mission.loadNextStage();
					}
				})
				.addCondition(new HpCondition(
					enemies, 0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, 15
				))
			)
			.addStageTask(keepEnemiesOnPath));
		}
		
		mission.addStage(new Stage("finish_off_totem", TRIGGER_AREA, stage -> {})
			.addStageTask(
				new StageTask(stageTask -> {
					mission.finishMission();
				})
				.addCondition(new LambdaCondition(stageTask -> {
					// A null result also counts as done, so the mission finishes if the named
					// totem cannot be found.
					EyeEvilTotemEntity totem = (EyeEvilTotemEntity)MissionHelper.getUniqueNPC(overworld, "totem_ska_docks_1");
					return totem == null || totem.func_233643_dh_();
				}))
			)
		);
		
		return mission;
	}
	
}
