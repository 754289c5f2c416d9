/*
 * Builds a skeleton fight around a totem in the overworld for one player. An opening stage saves
 * the state of the blast area, sets off an explosion above the totem and plays a dialogue. When
 * that dialogue ends, every EyeEvilTotemEntity in the mission area is woken to attack the player.
 * Three wave stages follow in order, each spawning rising mobs that target the player and sharing
 * one enemies set that a stage task's HP condition reads. After the last wave, and in the
 * mission's end action, the totems are set back to idle.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SKA_Valley_Totem extends SoloMissionBuilder {

    /**
     * Used both as the explosion power and as the radius of EXPLOSION_AREA, so the saved region
     * matches the blast size.
     */
    public static final int EXPLOSION_RADIUS = 7;
    public static final BlockPos TOTEM_BASE_POS = new BlockPos(2250, 92, -2300);
    public static final Vector3d TOTEM_POS = Helpers.vector3dFromBlockPos(TOTEM_BASE_POS.func_177984_a());
    /**
     * Five blocks above TOTEM_POS on the y axis, with x and z unchanged.
     */
    public static final Vector3d EXPLOSION_POS = TOTEM_POS.func_72441_c(0, 5, 0);
    /**
     * Centre of the mission region and of every spawn point; each mob appears within a 0 to 3
     * block offset of it.
     */
    public static final Vector3d SKELLIES_MIDDLE = new Vector3d(2252, 83, -2288);
    /**
     * Radius-25 region that starts the mission and bounds every stage; converted to an AABB, it is
     * also where totems are searched.
     */
    public final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, SKELLIES_MIDDLE, 25);
    public final Region3d EXPLOSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, EXPLOSION_POS, EXPLOSION_RADIUS);
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set ->
            set.add(MISSION_AREA));

    public @Override String getName() {
        return "ska_valley_totem";
    }

    public @Override Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    public @Override boolean isImportant() {
        return true;
    }

    public @Override boolean hasCheckpoints() {
        return false;
    }

    /**
     * Number of wave stages added after the opening stage, giving four stages in total.
     */
    public final int WAVES_COUNT = 3;

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        final ServerWorld overworld = ServerHelper.overworld;
        final ResourceLocation dimResLoc = Helpers.getWorldKey(overworld);

        // Shared by every wave stage: each stage clears it on start and fills it with its own
        // spawns, and the stage task's HpCondition reads it.
        final Set<LivingEntity> enemies = new HashSet<>();
        final AxisAlignedBB totemAABB = Helpers.region3dToAxisAligned(MISSION_AREA);
        // Three type lists indexed 0 to 2; spawn batch i inside a wave stage draws its mob types
        // from list i.
        final List<List<EntityType<?>>> enemyTypes = Helpers.make(new ArrayList<>(), wavesList -> {
            wavesList.add(Helpers.make(new ArrayList<>(), waveList -> {
                waveList.add(EntityType.field_200741_ag);
            }));

            wavesList.add(Helpers.make(new ArrayList<>(), waveList -> {
                waveList.add(EntityType.field_200722_aA);
                waveList.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY);
            }));

            wavesList.add(Helpers.make(new ArrayList<>(), waveList -> {
                waveList.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY);
                waveList.add(ModEntityTypes.DOG_SKELETON_ENTITY);
            }));
        });

        final SoloMission mission = new SoloMission(getName(), player);
        // The opening stage waits 0.5 on the scheduler, keyed to this mission's uuid, and then
        // runs its steps in a fixed order.
        mission.addStage(new Stage("totem_awakens", MISSION_AREA,
                stage -> Scheduler.schedule(mission.getUuid(), 0.5f, schedule -> {
                    // Saved before the explosion so the stored state of EXPLOSION_AREA is the area
                    // as it stood before any blocks were broken.
                    WorldStateData.get().saveOrLoadIfPresent(dimResLoc, getName(), Helpers.getAreaState(EXPLOSION_AREA));
                    overworld.func_217385_a(null, EXPLOSION_POS.field_72450_a, EXPLOSION_POS.field_72448_b, EXPLOSION_POS.field_72449_c, EXPLOSION_RADIUS, Explosion.Mode.BREAK);
                    // The totems wake and the first wave starts only when this dialogue's end
                    // action runs.
                    DialogueController.setDialogues(player, new Dialogues().add("script.nightmarecraft.skeleton_king.totem_2").setEndAction(() -> {
                        Helpers.awakenTotemsInAABBAndAttackPlayer(player, overworld.func_217357_a(EyeEvilTotemEntity.class, totemAABB));
                        mission.loadNextStage();
                    }));
                })
        ));

        // Adds stages skellies_wave_1 to skellies_wave_3; wave is used only in the stage name.
        for (int wave = 1; wave <= WAVES_COUNT; wave++) {

            mission.addStage(new Stage("skellies_wave_" + wave, MISSION_AREA,
                    stage -> {
                        // Dropping the previous stage's mobs keeps the HP condition limited to
                        // this stage's spawns.
                        enemies.clear();

                        /* Spawn wave */
                        for (int i = 0; i < 3; i++) {
                            final int waveCount = i;

                            // Three batches at delays 0, 5 and 10, each of 10 mobs, for 30 per
                            // stage; the third batch, for example, picks only between the two
                            // types in enemyTypes entry 2.
                            Scheduler.schedule(5 * i, () -> {
                                for (int j = 0; j < 10; j++) {
                                    Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(SKELLIES_MIDDLE, 0, 3);
                                    List<EntityType<?>> mobTypes = enemyTypes.get(waveCount);
                                    // Index comes from getRandomInt called with 0 and size - 1 of
                                    // the batch's type list.
                                    EntityType<?> mobType = mobTypes.get(Helpers.getRandomInt(0, mobTypes.size() - 1));
                                    RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule((EntityType) mobType, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c), riseSchedule -> {
                                        MobEntity mob = (MobEntity) ((RiseSpawnSchedule) riseSchedule).getEntity();

                                        // Only mobs from the first batch can get an item in the
                                        // main hand, each with a 20 percent chance.
                                        if (waveCount == 0 && Math.random() < 0.2) {
                                            mob.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
                                        }
                                        // Adds the target goal at priority 0, keeping the mob
                                        // aimed at this player.
                                        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
                                    });
                                    // The entity is recorded and given its target goal right away,
                                    // before the rise schedule runs, so the HP condition can track
                                    // it from the start.
                                    enemies.add((LivingEntity) riseSpawn.getEntity());
                                    ((MobEntity) riseSpawn.getEntity()).field_70715_bh.func_75776_a(0, new PersistentTargetGoal((MobEntity) riseSpawn.getEntity(), player));
                                    riseSpawn.setSpeed(0.1523);
                                    Scheduler.schedule(riseSpawn);
                                }
                            });
                        }
                    },
                    stage -> {}
            ).addStageTask(new StageTask(task -> {
                // Runs once the enemies set meets the HP condition: earlier waves load the next
                // stage, and the last wave idles the totems and finishes the mission.
                if (mission.hasNextStage()) {
                    mission.loadNextStage();
                }
                else {
                    Helpers.setTotemsToIdle(overworld.func_217357_a(EyeEvilTotemEntity.class, totemAABB));
                    mission.finishMission();
                }
            })
                    .addCondition(new HpCondition(enemies, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, 15))
            ));
        }

        // The mission's end action also idles the totems found in the mission area.
        return (SoloMission) mission.setEndAction(v -> Helpers.setTotemsToIdle(overworld.func_217357_a(EyeEvilTotemEntity.class, totemAABB)));
    }
}
