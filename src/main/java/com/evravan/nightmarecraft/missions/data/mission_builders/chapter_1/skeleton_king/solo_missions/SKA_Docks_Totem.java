/*
 * Builds a solo mission in which the player fights waves of rising skellies spawned around a
 * totem. A dialogue stage comes first, then five wave stages, with a shield tip inserted before
 * wave 2, then a stage that finishes once the unique totem NPC is dead. The enemies set is shared
 * state: each wave clears it, the delayed spawns fill it, and both the wave's HP condition and the
 * keep-on-path task read it. Every stage also carries the same stay-in-bounds damage task and the
 * same removeBoundsTask, which drops the bounds once the totem dies.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldCapability;
import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.init.ModCapabilities;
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
import com.evravan.nightmarecraft.world.world_states.BlockInfo;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;

public class SKA_Docks_Totem extends SoloMissionBuilder {
    /**
     * Unique NPC id of the totem whose death drives removeBoundsTask and the finish_totem stage.
     */
    public static final String ASSOCIATED_TOTEM = "totem_ska_docks_1";
    public static final TranslationTextComponent STAY_WITHIN_BOUNDS_WARNING = new TranslationTextComponent("missions.nightmarecraft.mission.stay_close_to_totem");
    public static final Vector3d TOTEM_POS = new Vector3d(2065, 71, -2297);
    //stay within bounds task
    public static final int OUT_OF_BOUNDS_DAMAGE_RATE = 10; //damage every x seconds
    /**
     * Passed with the damage rate to MissionHelper, so the first damage tick comes after this
     * delay rather than at once.
     */
    public static final double OUT_OF_BOUNDS_DAMAGE_DELAY = 3; //delay at start by this much before damage
    /**
     * Tag on stayWithinBoundsTask so removeBoundsTask can remove it by name.
     */
    public static final String TOTEM_STAY_WITHIN_BOUNDS = "totem_stay_within_bounds";
    
    //use to stop mission after totem is killed
    public final Region3d TRIGGER_AREA = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2078, 54, -2325), new Vector3d(2045, 108, -2276));
    
    /**
     * Built from TOTEM_POS and 22, and used only by the bounds task, so the bounds follow the
     * totem rather than TRIGGER_AREA.
     */
    public final Region3d OUT_OF_BOUNDS_AREA = new Region3d(Helpers.OVERWORLD_DIM, TOTEM_POS, 22);
    
    //both are the same
    public final Set<Region3d> triggerRegions = Sets.newHashSet(TRIGGER_AREA);
    
    //end after nth wave (start from 1)
    public final int WAVES_COUNT = 5;
    
    //original middle position of skelletons. Used as failsafe when no path block is found near a skelly, it is teleported here
    public static final Vector3d SKELLIES_MIDDLE = new Vector3d(2065, 71, -2298);

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Only players holding the OBTAIN_OASIS_MAP advancement can start this mission.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }
    
    @Override
    public String getName() {
        return "ska_docks_totem";
    }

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
        return 512;
    }
    
    /**
     * Creates a fresh mission and fresh enemy sets on each call, so two players never share wave
     * state.
     */
    @SuppressWarnings("unchecked")
    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        
        Set<LivingEntity> keepToPathEntities = new HashSet<>();
        Set<LivingEntity> enemies = new HashSet<>();
        // Computed once here and reused by every wave to find the totems to awaken.
        AxisAlignedBB totemsAABB = Helpers.region3dToAxisAligned(TRIGGER_AREA);
        
        SoloMission mission = new SoloMission(getName(), player);
        
        //World Changes
        {
	        // Runs while the mission is being built, before any stage has started.
	        MinecraftServer server = overworld.func_73046_m();
	        overworld.func_82736_K().func_223585_a(GameRules.field_223617_t).func_223570_a(false, server);
			
			overworld.func_241113_a_(0, 0, false, false);
        }
        
        //Stages
        	//tasks
        	StageTask stayWithinBoundsTask = MissionHelper.getStayWithinBoundsOrElseDamageStageTask(
        		player, OUT_OF_BOUNDS_AREA, STAY_WITHIN_BOUNDS_WARNING, getOutOfBoundsDamage(player), OUT_OF_BOUNDS_DAMAGE_RATE, OUT_OF_BOUNDS_DAMAGE_DELAY)
        		.setTag(TOTEM_STAY_WITHIN_BOUNDS);
        	
    	    // Once the totem is dead, removes the tagged bounds task from the stage running it and
    	    // adds a task that ends the mission hard after the player leaves TRIGGER_AREA expanded
    	    // by 10. Because this task sits on every stage, a stage loaded later can run it again.
    	    StageTask removeBoundsTask = new StageTask((stageTask) -> {
				
				stageTask.getStage().removeStageTask(TOTEM_STAY_WITHIN_BOUNDS);
				
				StageTask stopMissionOutsideTriggerRegionLeaveAfterTotemTask = new StageTask((endTask) -> {
					mission.endMissionHard();
				}).addCondition(new RegionCondition(player, TRIGGER_AREA.expand(10), RegionCondition.Type.OUTSIDE));
				
				stageTask.getStage().addStageTask(stopMissionOutsideTriggerRegionLeaveAfterTotemTask);
			}).addCondition(MissionHelper.getUniqueNPCDeadCondition(overworld, ASSOCIATED_TOTEM));
        	
        	// Has no condition attached, unlike the other tasks, and it checks each enemy in the
        	// current wave's set.
        	StageTask keepEnemiesOnPath = new StageTask((stageTask) -> {

				for (LivingEntity enemy : enemies) {
					//if not on path (just check the blocks in the area around and beneath the entity)
					BlockPos enemyPos = enemy.func_233580_cy_();
					List<BlockInfo> blocksInfo = Helpers.getAreaState(
						overworld,
						enemyPos.func_177964_d(2).func_177965_g(2).func_177979_c(2), //start pos
						enemyPos.func_177970_e(2).func_177985_f(2) //end pos
					);
					boolean onPath = false;
					for (BlockInfo blockInfo : blocksInfo) {
						// A single path block anywhere in the box is enough to count the enemy as
						// on the path.
						if (pathBlocks.contains(blockInfo.state.func_177230_c())) {
							onPath = true;
							break;
						}
					}
					
					if (! onPath) {
						
						//find nearest path block
						BlockPos firstPathBlock = Helpers.findNearbyBlockPos(overworld, enemyPos, pathBlocks);
						
						// Null means Helpers.findNearbyBlockPos found no path block near the
						// enemy.
						if (firstPathBlock != null) {
							//go above block
							
							//find air block for our skelly
							enemy.func_70107_b(firstPathBlock.func_177958_n(), firstPathBlock.func_177956_o() + enemy.func_213302_cg() * 2, firstPathBlock.func_177952_p());
							Helpers.getFirstNearbySpaceForEntity(enemy);
						}
						else {
							//guess not, get back to the middle
							enemy.func_70107_b(SKELLIES_MIDDLE.func_82615_a(), SKELLIES_MIDDLE.func_82617_b(), SKELLIES_MIDDLE.func_82616_c());
						}
					}
				}
				
			});
			
        	//Stages
        	mission.addStage(new Stage("totem_speaks", TRIGGER_AREA, (stage) -> {
        		// Waits 0.5 before showing the dialogue, and the dialogue's end action is what
        		// loads the next stage.
        		Scheduler.schedule(mission.getUuid(), 0.5d, (schedule) -> {
		        	DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.skeleton_king.totem_1")
					.setyAlign(DialogueAlignment.BOTTOM)
					.setFadeInTimeT(1)
					.setEndAction(mission::loadNextStage));
        		});
        	}));
        	
    	// Waves are numbered from 1 to WAVES_COUNT, which gives stage names skellies_wave_1 to
    	// skellies_wave_5.
    	for (int wave = 1; wave <= WAVES_COUNT; wave++) {
    		int currentWave = wave;
    		
        	// The tip stage is added just before wave 2's stage, so it plays after wave 1 ends.
        	if (wave == 2) { //show shield tip after 1st wave
	        	mission.addStage(new Stage("shield_tip", TRIGGER_AREA, (stage) -> {
	            		Scheduler.schedule(mission.getUuid(), 1.5d, (schedule) -> {
	    	        	DialogueController.setDialogues(player, new Dialogues()
				          .add(new TranslationTextComponent("script.nightmarecraft.player.shield_tip", 5))
				          .setAllYAlign(DialogueAlignment.BOTTOM)
				          .setEndAction(mission::loadNextStage));
	            		});
	            	}));
        	}
        	
//Spawn waves
			mission.addStage(new Stage("skellies_wave_" + currentWave, TRIGGER_AREA, (stage) -> {
				
				// Clearing the set makes the HP condition and the path task see only this wave's
				// spawns.
				enemies.clear();

				// Totems inside the trigger box are awakened again at the start of every wave.
				Helpers.awakenTotemsInAABBAndAttackPlayer(player, overworld.func_217357_a(EyeEvilTotemEntity.class, totemsAABB));
				
				// Each of the 20 spawns is scheduled at a random delay in [0, 5), so spawns
				// trickle in instead of all arriving at once.
				for(int i = 0; i < 20; i++) {
					Scheduler.schedule((float) Math.random() * 5, () -> {
						//spawn around the skellies' middle position
						
						Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(SKELLIES_MIDDLE, 0, 3); //remain within bounds

						// The spawn point is SKELLIES_MIDDLE offset by up to 3, which keeps it
						// inside the bounds.
						RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag, overworld, 
							new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
						enemies.add((LivingEntity) riseSpawn.getEntity());
						
						// Both hands get the same item.
						MissionHelper.armMobHands((MobEntity) riseSpawn.getEntity(), Items.field_190931_a, Items.field_190931_a);
						
						keepToPathEntities.add((LivingEntity) riseSpawn.getEntity());
						
						((MobEntity) riseSpawn.getEntity()).field_70715_bh.func_75776_a(0, new PersistentTargetGoal((MobEntity) riseSpawn.getEntity(), player));
						
						//slow down a bit
						riseSpawn.setSpeed(0.1523d);
						
						// Nothing rises until the schedule itself is handed to Scheduler.
						Scheduler.schedule(riseSpawn);
					});
				}
				
			}, (stage) -> {}).addStageTask(new StageTask((task) -> {
				mission.loadNextStage();
			}).addCondition(new HpCondition(enemies, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, 15)))
			.addStageTask(keepEnemiesOnPath));
    	}
        
        // Its only task finishes the mission when the totem NPC is dead.
        mission.addStage(new Stage("finish_totem", TRIGGER_AREA, (stage) -> {}).addStageTask(
			new StageTask((stageTask) -> {
				mission.finishMission();
			}).addCondition(MissionHelper.getUniqueNPCDeadCondition(overworld, ASSOCIATED_TOTEM))));
        
        //add tasks
        for(Stage stage : mission.getStages()) {
        	// The same task instances are shared by all eight stages instead of being copied.
        	stage.addStageTask(stayWithinBoundsTask);
        	stage.addStageTask(removeBoundsTask);
        }
        
        return mission;
    }
    
    /**
     * Five percent of func_110138_aP plus five percent of the holy shield's max amount, or 0 when
     * the capability is absent. For example, 20 and 40 give 1 + 2 = 3.
     */
    public static float getOutOfBoundsDamage(ServerPlayerEntity player) {
        HolyShieldCapability holyShieldCap = player.getCapability(ModCapabilities.HOLY_SHIELD).orElse(null);
        return (player.func_110138_aP() * 0.05f) + (holyShieldCap == null ? 0 : (holyShieldCap.getMaxAmount() * 0.05f));
    }
    
    /**
     * Blocks that count as the path. The keep-on-path task compares each scanned state's block
     * against this set and also passes the set to Helpers.findNearbyBlockPos.
     */
    private static final Set<Block> pathBlocks = Helpers.make(new HashSet<>(), (value) -> {
		value.add(Blocks.field_150341_Y);
		value.add(Blocks.field_196698_dj);
		value.add(Blocks.field_189880_di);
		value.add(Blocks.field_150370_cb);
		value.add(Blocks.field_196656_g);
		value.add(Blocks.field_150488_af);
	});
}
