/*
 * Static helpers that mission code calls to spawn and prepare mobs, give them AI goals, attribute
 * modifiers and equipment, and build the StageTask, Stage and Condition objects that drive a
 * mission's flow. Spawning runs from initMob through createMobEntity and addEntityToWorld;
 * createMissionEntity then marks the mob as a mission entity for one player and registers it with
 * the mission, optionally under a string tag so it can be found again or replaced. Attribute
 * modifiers use fixed UUIDs, so removeMissionAttributes can strip what the setters added before a
 * new set is applied. Per-entity string tags live in a compound inside the entity's persistent
 * data, and the world scans match on it. Timed work such as delayed AI, howls, kills and fireworks
 * goes through Scheduler.
 */
package com.evravan.nightmarecraft.missions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.DialogueType;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.goals.missions.GuideThroughPathGoal;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.goals.other.PersistentHurtByTargetGoal;
import com.evravan.nightmarecraft.entities.goals.werewolf.WerewolfBiteGoal;
import com.evravan.nightmarecraft.entities.goals.werewolf.WerewolfClawGoal;
import com.evravan.nightmarecraft.entities.goals.werewolf.WerewolfGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.werewolf.WerewolfLeapGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;
import com.evravan.nightmarecraft.entities.other.SceneEntity;
import com.evravan.nightmarecraft.entities.passive.FairyEntity;
import com.evravan.nightmarecraft.entities.passive.LeprechaunEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.utility.LeprechaunSpotInfo;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.network.PlayerMotionPacket;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.entity_patcher.EntityPatcher;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.server.CustomServerBossInfo;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * All members are static and the class is used without an instance; the ITEM_TYPE enum and the two
 * lookup maps further down feed the random gear helpers.
 */
public class MissionHelper {

    public static final TranslationTextComponent SKULL = new TranslationTextComponent("missions.nightmarecraft.boss.skull");

    public static final TranslationTextComponent CHANDELIER = new TranslationTextComponent("missions.nightmarecraft.boss.chandelier");

    /**
     * Fixed modifier UUIDs let a later call find and drop exactly the modifier an earlier call
     * added. removeMissionAttributes removes NO_RANGE, LONG_RANGE, NO_MOVEMENT_SPEED,
     * FAST_MOVEMENT_SPEED and DAMAGE_BOOST by these ids before the attribute setters add new ones.
     */
    public static final UUID MOVEMENT_SPEED = UUID.fromString("9b68a6ef-b4be-b000-1337-ca4eca4eca4e");
    public static final UUID LONG_RANGE = UUID.fromString("e4991523-7d1b-1337-b618-eae061a666ae");

    public static final UUID NO_MOVEMENT_SPEED = UUID.fromString("77ad1514-8875-4769-8951-d074b0d5b18e");
    public static final UUID FAST_MOVEMENT_SPEED = UUID.fromString("8a1523ee-b5be-477d-a7bd-7d5f59113347");
    public static final UUID NO_RANGE = UUID.fromString("71b766b3-1523-404e-3251-613580084209");
    public static final UUID DAMAGE_BOOST = UUID.fromString("89c4077a-9206-4343-88cc-825ee4ce4fc4");

    /**
     * boostHP removes the modifier under HP_MODIFIER before adding a new one, so repeated boosts
     * replace each other instead of stacking.
     */
    public static final UUID HP_MODIFIER = UUID.fromString("2df5f90a-1c74-40a1-a329-6c62deabbbca");
    public static final UUID KNOCKBACK_RESISTANCE = UUID.fromString("254311c6-27a0-11ec-9621-0242ac130002");
    public static final UUID GLOW_UUID = UUID.fromString("8819ecd9-daa1-4678-8857-97c490c83172");
    public static final String DEFEATED_SKULLS = "defeated_skulls";
    public static final String SPAWNED_WAVES = "spawned_waves";



    public static final float MISSION_DELAY = 0.5f;
    /**
     * Kept in product form: 60 * 60 is 3600 and 10 * 60 * 60 is 36000, so SKA_TRASH_COOLDOWN is
     * ten times AMBUSH_MISSION_COOLDOWN.
     */
    public static final long AMBUSH_MISSION_COOLDOWN = 60 * 60L;
    public static final long SKA_TRASH_COOLDOWN = 10 * 60 * 60L;
    public static final double AMBUSH_SPAWN_DISTANCE = 16;
    public static final double MYSTICAL_MUSIC_TRIGGER = 25;
    public static final double CURTAIN_TRIGGER_WIDTH = 1.5;
    public static final double SKA_TRASH_SPAWN_DISTANCE = 50;
    public static final double AMBUSH_SPAWN_RADIUS_MIN = 0;
    public static final double AMBUSH_SPAWN_RADIUS_MAX = 10;
    public static final double GOAT_SPAWN_DISTANCE = 40;
    /**
     * Upper bound for follow range used by the prepare*Trash methods. They only lower a larger
     * range to this value and never raise a smaller one.
     */
    private static final double TRASH_MAX_AGGRO_RANGE = 15;
    /**
     * 3 * 8 evaluates to 24.
     */
    public static final int REQUIRED_MISSION_TRIGGER_LOADED_CHUNK_RANGE = 3 * 8;
    public static final int SKA_DUNGEON_AUTO_FAIL_DISTANCE = 16;
    public static final double CONVERSATION_DISTANCE = 5;
    public static final double LEPRECHAUN_SPAWN_DISTANCE = 15;
    /*Mission mob tag types*/
    public static final String ENTITY_TAGS = "string_tags";
    /**
     * UNIQUE_NPC is a key inside the ENTITY_TAGS compound. The unique-NPC lookups and removals
     * match entities whose string under this key equals the requested tag.
     */
    public static final String UNIQUE_NPC = "unique_npc";
    public static final String MISSION_ENTITY = "mission_entity";

    public static final String DEFAULT_POS = "default_pos";
    public static final String DEFAULT_PITCH = "default_pitch";
    public static final String DEFAULT_YAW = "default_yaw";


    public static final String SPAWN_TYPE = "spawn_type";
    public static final String RISE_SPAWN = "rise_spawned";

    /**
     * Scales a mob count by world difficulty and truncates the result to an int. For example,
     * count 5 on HARD gives 1.5 * 5 = 7.5, which becomes 7; count 1 on HARD gives 1. EASY and
     * NORMAL return the count unchanged.
     */
    public static int DiffMult(ServerWorld serverWorld, int count) {
        Difficulty difficulty = serverWorld.func_201672_e().func_175659_aa();
        float mobCountMult = 1;
        // PEACEFUL has no case and keeps the starting multiplier of 1.
        switch (difficulty){
            case EASY:
                mobCountMult = 1f;
                break;
            case NORMAL:
                mobCountMult = 1f;
                break;
            case HARD:
                mobCountMult = 1.5f;
                break;
        }
        return (int)(mobCountMult*count);
    }

    public static boolean goatPathMapObtained(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_GOAT_PATH_MAP);
    }


    /**
     * Wraps the single region in a new HashSet via Helpers.make and delegates to the set overload.
     */
    public static StageTask getOutOfAreaFailTask(ServerPlayerEntity player, Region3d region) {
        return getOutOfAreaFailTask(player, Helpers.make(new HashSet<>(), set -> set.add(region)));
    }

    public static StageTask getOutOfAreaFailTask(ServerPlayerEntity player, Set<Region3d> regions) {
        // The fail action fails the player whose UUID was captured at build time, so each task is
        // bound to that one player. It fires when the RegionCondition reports the player OUTSIDE
        // the given regions.
        return new StageTask(stageTask -> stageTask.getMission().failPlayer(player.func_110124_au()))
                .addCondition(new RegionCondition(player, regions, RegionCondition.Type.OUTSIDE));
    }

    public static StageTask getOutOfAreaFailTaskVerbose(ServerPlayerEntity player, Region3d region) {
        return getOutOfAreaFailTaskVerbose(player, Helpers.make(new HashSet<>(), set -> set.add(region)));
    }

    public static StageTask getOutOfAreaFailTaskVerbose(ServerPlayerEntity player, Set<Region3d> regions) {
        // Same failure as the plain variant, but the condition is set up with setReqForS(10) and
        // setDelay(5). It also has streak actions: a notification when the player first leaves
        // ("return or fail") and another when they come back before the action fires.
        return new StageTask(stageTask -> stageTask.getMission().failPlayer(player.func_110124_au()))
                .addCondition(new RegionCondition(player, regions, RegionCondition.Type.OUTSIDE)
                                      .setReqForS(10)
                                      .setStreakStartAction(condition -> DialogueController.sendDialogue(DialogueType.NOTIFICATION, player, Dialogue.defaultFormatting("missions.nightmarecraft.mission.return_or_fail")))
                                      .setStreakEndAction(condition -> DialogueController.sendDialogue(DialogueType.NOTIFICATION, player, Dialogue.defaultFormatting("missions.nightmarecraft.mission.returned_to_area")))
                                      .setDelay(5)
                );
    }

    public static StageTask getOutOfAreaRestartTask(ServerPlayerEntity player, Set<Region3d> regions) {
        // Instead of failing, this restarts the mission for the player from the mission's own
        // builder through MissionsController.startMission. The condition and notifications match
        // the verbose fail task.
        return new StageTask(stageTask -> MissionsController.startMission(player, stageTask.getMission().getBuilder()))
                .addCondition(new RegionCondition(player, regions, RegionCondition.Type.OUTSIDE)
                                      .setReqForS(10)
                                      .setStreakStartAction(condition -> DialogueController.sendDialogue(DialogueType.NOTIFICATION, player, Dialogue.defaultFormatting("missions.nightmarecraft.mission.return_or_fail")))
                                      .setStreakEndAction(condition -> DialogueController.sendDialogue(DialogueType.NOTIFICATION, player, Dialogue.defaultFormatting("missions.nightmarecraft.mission.returned_to_area")))
                                      .setDelay(5)
                );
    }

    /**
     * Casts to MobEntityDuck, so the mob must implement that interface at runtime. Both the
     * default AI and any current goals are cleared, and the same mob is returned so callers can
     * chain a new goal set onto it.
     */
    public static MobEntity removeMobAI(MobEntity mob) {
        MobEntityDuck mobEntityDuck = (MobEntityDuck) mob;
        mobEntityDuck.clearDefaultAI();
        mobEntityDuck.clearCurrentGoals();
        return mob;
    }

    /*--------- SIMPLE MOB ENTITY CREATORS ----------*/
    public static <T extends MobEntity> T createMissionEntitySoft(SoloMission mission, String tag, EntityType<T> type, ServerWorld world, double x, double y, double z) {
        // Reuses the creature already registered under the tag and only spawns a new one when none
        // exists. A new one goes through the untagged overload, so it gets yaw 0 and the
        // player-derived pitch, and is then tagged.
        T entity = mission.getMissionCreature(tag);
        if(entity == null) {
            entity = createMissionEntity(mission, type, world, x, y, z);
            mission.tagEntity(entity, tag);
        }
        return entity;
    }

    public static <T extends MobEntity> T createMissionEntity(SoloMission mission, String tag, EntityType<T> type, ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        // Despawns any earlier creature under the same tag first, so a tag refers to at most one
        // entity created here.
        removeMissionEntity(mission, tag);
        T entity = createMissionEntity(mission, type, world, x, y, z);
        // Position and rotation are set again after spawning, because the untagged overload placed
        // the mob with yaw 0 and may have moved it to free space.
        entity.func_70080_a(x, y, z, yaw, pitch);
        // Copies field_70177_z, just written by the previous call, into field_70761_aq and
        // field_70759_as so all three rotation fields start equal.
        entity.field_70761_aq = entity.field_70177_z;
        entity.field_70759_as = entity.field_70177_z;
        mission.tagEntity(entity, tag);
        return entity;
    }

    public static <T extends MobEntity> T createMissionEntity(SoloMission mission, String tag, EntityType<T> type, ServerWorld world, double x, double y, double z) {
        // Random rotation: yaw in [-180, 180) and pitch in [-90, 90). For example, a draw of 0.25
        // gives yaw -90 and pitch -45.
        return createMissionEntity(mission, tag, type, world, x, y, z, (float) (Math.random()*360-180), (float) (Math.random()*180-90));
    }

    public static <T extends MobEntity> T createMissionEntity(SoloMission mission, String tag, EntityType<T> type, ServerWorld world, PosAndRotation posAndRotation) {
        return createMissionEntity(mission, tag, type, world, posAndRotation.x, posAndRotation.y, posAndRotation.z, posAndRotation.yaw, posAndRotation.pitch);
    }

    /**
     * Does nothing when the mission has no creature under the tag.
     */
    public static void removeMissionEntity(SoloMission mission, String tag) {
        MobEntity entity = mission.getMissionCreature(tag);
        if (entity != null) {
            entity.func_70106_y();
        }
    }
    public static <T extends MobEntity> T createMissionEntity(SoloMission mission, EntityType<T> type, ServerWorld world, double x, double y, double z) {
        // Spawns with yaw 0 and a pitch equal to the negated field_70125_A of the mission's
        // player.
        return createMissionEntity(mission, type, world, new PosAndRotation(x, y, z, 0, -mission.getPlayer().field_70125_A));
    }

    public static <T extends MobEntity> T createMissionEntity(SoloMission mission, EntityType<T> type, ServerWorld world, PosAndRotation pos) {
        // The entity is fully spawned and added to the world by createMobEntity before the mission
        // flags below are set on it.
        T missionEntity = createMobEntity(type, world, pos);
        MobEntityDuck mobEntityDuck = Helpers.getDuck(missionEntity);
        mobEntityDuck.setMissionEntity(true);
        // Restricts visibility to the mission's player and turns off right-click interaction, so
        // other players do not see or use the mob.
        mobEntityDuck.setOnlyVisibleTo(mission.getPlayer());
        mobEntityDuck.setRightClickAllowed(false);
        mobEntityDuck.setProtectedFromNMCDaylightBurn(true);
        // Passes func_110138_aP() into func_70606_j after spawn setup, then sets the two func_
        // flags before the mob is registered with addMissionEntity.
        missionEntity.func_70606_j(missionEntity.func_110138_aP());
        missionEntity.func_184224_h(true);
        missionEntity.func_110163_bv();
        mission.addMissionEntity(missionEntity);
        return missionEntity;
    }

    /** Normal creator functions */
    public static <T extends MobEntity> T createMobEntity(EntityType<T> type, ServerWorld world, PosAndRotation pos) {
        // Overload chain: PosAndRotation, Vector3d and bare coordinates all end in the
        // eight-argument version. The coordinate-only forms draw a random rotation, and every form
        // here passes pushEntityOut = true.
        return createMobEntity(type, world, pos.x, pos.y, pos.z, pos.yaw, pos.pitch);
    }
    public static <T extends MobEntity> T createMobEntity(EntityType<T> type, ServerWorld world, Vector3d pos) {
        return createMobEntity(type, world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
    }
    public static <T extends MobEntity> T createMobEntity(EntityType<T> type, ServerWorld world, double x, double y, double z) {
        return createMobEntity(type, world, x, y, z, (float) (Math.random()*360-180), (float) (Math.random()*180-90));
    }
    public static <T extends MobEntity> T createMobEntity(EntityType<T> type, ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        return createMobEntity(type, world, x, y, z, yaw, pitch, true);
    }
    public static <T extends MobEntity> T createMobEntity(EntityType<T> type, ServerWorld world, double x, double y, double z, float yaw, float pitch, boolean pushEntityOut) {
        // Order matters: the mob is built by initMob and positioned before the free-space search
        // runs, and it joins the world only after both.
        T mob = initMob(type, world);
        mob.func_70080_a(x, y, z, yaw, pitch);
        if (pushEntityOut) {
            Helpers.getFirstNearbySpaceForEntity(mob);
        }
        addEntityToWorld(mob);
        return mob;
    }

    public static <T extends MobEntity> T initMob(EntityType<T> type, ServerWorld world) {
        // Creates the mob without adding it to the world. HurtByTargetGoal is stripped from
        // field_70715_bh so hits do not make the mob retaliate through that goal.
        T mob = type.func_200721_a(world);
        Helpers.clearSpecificGoal(mob.field_70715_bh, net.minecraft.entity.ai.goal.HurtByTargetGoal.class);
        Helpers.getDuck(mob).setProtectedFromNMCDaylightBurn(true);
        mob.func_110163_bv();
        // MULTIPLY_BASE with 3 * 1.4 = 4.2 adds 4.2 times the base follow range. For example, a
        // base of 16 becomes 16 + 67.2 = 83.2. The LONG_RANGE id lets removeMissionAttributes and
        // the trash preparers take it off again.
        mob.func_110148_a(Attributes.field_233819_b_)
           .func_233769_c_(new AttributeModifier(LONG_RANGE, "follow_range", 3*1.4f, AttributeModifier.Operation.MULTIPLY_BASE));
        return mob;
    }
    public static void addEntityToWorld(Entity entity) {
        // The entity's world is cast to ServerWorld, so this is server-side only.
        ServerWorld world = (ServerWorld) entity.func_130014_f_();
        // The entity is added to the world first. Only MobEntity instances then get func_213386_a
        // with the local difficulty at their block position, SpawnReason.NATURAL and null extra
        // data.
        world.func_217376_c(entity);
        if(entity instanceof MobEntity) {
            ((MobEntity) entity).func_213386_a(world, world.func_175649_E(entity.func_233580_cy_()), SpawnReason.NATURAL, null, null);
        }
    }

    public static <T extends MobEntity> T spawnMissionMob(Mission mission, ServerWorld world, EntityType<T> type, double x, double y, double z) {
        // Unlike createMobEntity, this neither adds the mob to the world nor runs spawn setup; it
        // only positions, buffs and registers it. The caller decides when to add it.
        T entity = type.func_200721_a(world);
        Helpers.setEntityPos(entity, new Vector3d(x, y, z));
        // Moves the mob to the position returned by Helpers.getFirstNearbySpaceForEntity, starting
        // from the requested point.
        Helpers.setEntityPos(entity, Helpers.getFirstNearbySpaceForEntity(entity));
        // This follow-range modifier adds a flat 1523 and has no fixed id, so
        // removeMissionAttributes does not remove it.
        entity.func_110148_a(Attributes.field_233819_b_).func_233769_c_(new AttributeModifier("long attack range", 1523, AttributeModifier.Operation.ADDITION));
        mission.addMissionEntity(entity);
        return entity;
    }

    public static void setEntityPosAndRotation(Entity entity, PosAndRotation posAndRot) {
        // Applies position and rotation in one func_70080_a call.
        entity.func_70080_a(posAndRot.x, posAndRot.y, posAndRot.z, posAndRot.yaw, posAndRot.pitch);
    }

    public static void gearMobRandomly(MobEntity entity, int tier,
                                       /*What % chance for each respective slot the entity will be air*/
                                       double armorAirChance, double weaponAirChance) {
        // Armor is always rolled slot by slot; the weapon is given only when a random draw beats
        // weaponAirChance. For example, 0.3 gives a weapon about 70% of the time.
        gearMobArmorRandomly(entity, tier, armorAirChance);
        if(Math.random() > weaponAirChance) {
            gearMobWeaponRandomly(entity, tier);
        }
    }
    public static void gearMobWeaponRandomly(MobEntity entity, int tier) {
        // First draw: below 0.05 gives GUN (5%). Otherwise a second draw below 0.4 gives BOW (0.95
        // * 0.4 = 38%), and the rest get SWORD (57%).
        ITEM_TYPE weaponType = Math.random() < .05 ? ITEM_TYPE.GUN : Math.random() < .4 ? ITEM_TYPE.BOW : ITEM_TYPE.SWORD;
        gearMobRandomly(entity, tier, weaponType);
        // About 69% of swords also get an offhand SHIELD, which is roughly 39% of all armed mobs.
        if(weaponType == ITEM_TYPE.SWORD && Math.random() < .69) {
            gearMobRandomly(entity, tier, ITEM_TYPE.SHIELD);
        }
    }
    public static void gearMobArmorRandomly(MobEntity entity, int tier, double airChance) {
        // Each slot rolls on its own: a draw above airChance equips that piece, otherwise AIR is
        // chosen. AIR leaves the slot as it was.
        gearMobRandomly(entity, tier, Math.random() > airChance ? ITEM_TYPE.HELM : ITEM_TYPE.AIR);
        gearMobRandomly(entity, tier, Math.random() > airChance ? ITEM_TYPE.CHEST : ITEM_TYPE.AIR);
        gearMobRandomly(entity, tier, Math.random() > airChance ? ITEM_TYPE.LEGS : ITEM_TYPE.AIR);
        gearMobRandomly(entity, tier, Math.random() > airChance ? ITEM_TYPE.FEET : ITEM_TYPE.AIR);
    }
    public static void gearMobRandomly(MobEntity entity, int tier, ITEM_TYPE type) {
        // AIR is skipped because typeEquipmentMap has no slot for it; every other enum value maps
        // to a slot.
        if(!type.equals(ITEM_TYPE.AIR)) {
            entity.func_184201_a(typeEquipmentMap.get(type), getRandomEquipmentItemStackFromTier(tier, type));
        }
    }


    /*--------- SIMPLE MOB AI CREATORS ----------*/
    public static MobEntity createFollowPathEntity(SoloMission mission, EntityType<? extends MobEntity> type, List<BlockPos> path, ServerWorld world, double x, double y, double z, double pathSpeed, int pathFollowRadius, boolean onlyTakeStraightPaths) {
        // All AI is stripped, so GuideThroughPathGoal at priority 1 is the only goal. It guides
        // the mission's player along the given path.
        MobEntity entity = createMissionEntity(mission, type, world, x, y, z);
        removeMobAI(entity);
        entity.field_70714_bg.func_75776_a(1, new GuideThroughPathGoal(entity, mission.getPlayer(), path, pathSpeed, pathFollowRadius, onlyTakeStraightPaths));
        return entity;
    }
    public static WereWolfEntity createChasingWereWolfEntity(SoloMission mission, ServerWorld world, double x, double y, double z) {
        // The werewolf starts idle and gets chase goals after a delay of 1.523 plus up to 3.251
        // Scheduler units, i.e. between 1.523 and 4.774.
        WereWolfEntity wereWolfEntity = createIdleWereWolfEntity(mission, world, x, y, z);
        Scheduler.schedule((float) (1.523 + Math.random()*3.251), () -> addWerewolfChasingAI(wereWolfEntity));
        return wereWolfEntity;
    }

    public static WereWolfEntity addWerewolfChasingAI(WereWolfEntity wereWolfEntity) {
        // Bite and claw share priority 2 with swimming; leaping sits at 3, below the approach goal
        // at 1.
        wereWolfEntity.field_70714_bg.func_75776_a(1, new WerewolfGoCloseGoal(wereWolfEntity, .33f));
        wereWolfEntity.field_70714_bg.func_75776_a(2, new WerewolfBiteGoal(wereWolfEntity));
        wereWolfEntity.field_70714_bg.func_75776_a(2, new WerewolfClawGoal(wereWolfEntity));
        wereWolfEntity.field_70714_bg.func_75776_a(3, new WerewolfLeapGoal(wereWolfEntity));
        wereWolfEntity.field_70714_bg.func_75776_a(2, new net.minecraft.entity.ai.goal.SwimGoal(wereWolfEntity));
        // Passes lookAtGoal to func_85156_a. createIdleWereWolfEntity put that goal in at priority
        // 0, above every chase goal added here, so the goal passed is the one stored on the
        // entity.
        wereWolfEntity.field_70714_bg.func_85156_a(wereWolfEntity.lookAtGoal);
        return wereWolfEntity;
    }

    public static MobEntity addWanderAI(MobEntity entity) {
        // RandomWalkingGoal needs a CreatureEntity, so other mobs get only the swim and look
        // goals.
        if(entity instanceof CreatureEntity) {
            entity.field_70714_bg.func_75776_a(1, new RandomWalkingGoal((CreatureEntity) entity, 1.3f));
        }
        entity.field_70714_bg.func_75776_a(2, new net.minecraft.entity.ai.goal.SwimGoal(entity));
        entity.field_70714_bg.func_75776_a(3, new LookRandomlyGoal(entity));
        return entity;
    }

    public static void addSpiderAI(SpiderEntity spiderEntity) {
        // Task goals go to field_70714_bg and target goals to field_70715_bh: retaliation at 1 and
        // spider player targeting at 2.
        spiderEntity.field_70714_bg.func_75776_a(1, new net.minecraft.entity.ai.goal.SwimGoal(spiderEntity));
        spiderEntity.field_70714_bg.func_75776_a(3, new LeapAtTargetGoal(spiderEntity, 0.4F));
        spiderEntity.field_70714_bg.func_75776_a(4, new SpiderEntity.AttackGoal(spiderEntity));
        spiderEntity.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(spiderEntity, 0.8D));
        spiderEntity.field_70715_bh.func_75776_a(1, new net.minecraft.entity.ai.goal.HurtByTargetGoal(spiderEntity));
        spiderEntity.field_70715_bh.func_75776_a(2, new SpiderEntity.TargetGoal(spiderEntity, PlayerEntity.class));
    }

    public static MobEntity createIdleMissionEntity(SoloMission mission, EntityType<? extends MobEntity> type, ServerWorld world, double x, double y, double z) {
        // Strips AI, then locks targeting onto the mission player with PersistentTargetGoal. It
        // keeps only two look goals, so the mob watches but does not attack unless a caller adds
        // movement or attack goals.
        MobEntity idleMissionEntity = createMissionEntity(mission, type, world, x, y, z);
        removeMobAI(idleMissionEntity);
        idleMissionEntity.field_70715_bh.func_75776_a(1, new PersistentTargetGoal(idleMissionEntity, mission.getPlayer()));
        idleMissionEntity.field_70714_bg.func_75776_a(6, new net.minecraft.entity.ai.goal.LookAtGoal(idleMissionEntity, PlayerEntity.class, 8f));
        idleMissionEntity.field_70714_bg.func_75776_a(7, new net.minecraft.entity.ai.goal.LookRandomlyGoal(idleMissionEntity));
        // Sets the target and points the look controller at the player right away, without waiting
        // for the goals to tick.
        idleMissionEntity.func_70624_b(mission.getPlayer());
        idleMissionEntity.func_70671_ap().func_220674_a(mission.getPlayer().func_213303_ch());
        return idleMissionEntity;
    }

    public static MobEntity createWanderMissionEntity(SoloMission mission, EntityType<? extends MobEntity> type, ServerWorld world, double x, double y, double z) {
        // Keeps the mission flags but replaces all AI with the wander set from addWanderAI.
        MobEntity wanderMissionEntity = createMissionEntity(mission, type, world, x, y, z);
        removeMobAI(wanderMissionEntity);
        addWanderAI(wanderMissionEntity);
        return wanderMissionEntity;
    }

    public static WereWolfEntity createIdleWereWolfEntity(SoloMission mission, ServerWorld world, double x, double y, double z) {
        // The cast holds because the entity type passed is the werewolf type. Chasing attributes
        // are applied now, while the chase goals come later from addWerewolfChasingAI.
        WereWolfEntity wereWolfEntity = (WereWolfEntity) createIdleMissionEntity(mission, ModEntityTypes.WEREWOLF.get(), world, x, y, z);
        setChasingAttributes(wereWolfEntity);
        // The howl plays after a random delay between 0 and 1.523 Scheduler units.
        Scheduler.schedule((float)Math.random()*1.523f, () -> wereWolfEntity.func_184185_a(SoundInit.soundMap.get("werewolf_howl"), 1, Helpers.getRandomPitch()));
        // A look-at goal with range 30 at priority 0 replaces the range-8 one from
        // createIdleMissionEntity for watching. It is kept in lookAtGoal so addWerewolfChasingAI
        // can take it out.
        wereWolfEntity.lookAtGoal = new net.minecraft.entity.ai.goal.LookAtGoal(wereWolfEntity, PlayerEntity.class, 30f, 1.1F);
        wereWolfEntity.field_70714_bg.func_75776_a(0, wereWolfEntity.lookAtGoal);
        return wereWolfEntity;
    }

    public static MobEntity createChasingEntity(SoloMission mission, EntityType<? extends MobEntity> type, ServerWorld world, double x, double y, double z) {
        // Idle goals plus chasing attributes; speed and follow range rise but no attack goals are
        // added here.
        MobEntity chasingEntity = createIdleMissionEntity(mission, type, world, x, y, z);
        setChasingAttributes(chasingEntity);
        return chasingEntity;
    }

    /*--------- SIMPLE MOB ATTRIBUTE CREATORS ----------*/
    public static void removeMissionAttributes(MobEntity entity) {
        // Follow range and movement speed are used without a null check, so the mob must have both
        // attributes. Attack damage is checked because some mobs lack it.
        entity.func_110148_a(Attributes.field_233819_b_).func_188479_b(NO_RANGE);
        entity.func_110148_a(Attributes.field_233819_b_).func_188479_b(LONG_RANGE);
        entity.func_110148_a(Attributes.field_233821_d_).func_188479_b(NO_MOVEMENT_SPEED);
        entity.func_110148_a(Attributes.field_233821_d_).func_188479_b(FAST_MOVEMENT_SPEED);
        ModifiableAttributeInstance attackDmgAttribute = entity.func_110148_a(Attributes.field_233823_f_);
        if (attackDmgAttribute != null) {
            attackDmgAttribute.func_188479_b(DAMAGE_BOOST);
        }
    }

    public static void setKillingAttributes(MobEntity entity) {
        // Clears earlier mission modifiers first so the killer set does not stack with a previous
        // one.
        removeMissionAttributes(entity);
        // MULTIPLY_BASE 2 adds twice the base speed, giving three times the base. For example,
        // 0.25 becomes 0.75. Follow range gains a flat 128.
        entity.func_110148_a(Attributes.field_233821_d_)
              .func_233769_c_(new AttributeModifier(FAST_MOVEMENT_SPEED, "killer movement speed", 2d, AttributeModifier.Operation.MULTIPLY_BASE));
        entity.func_110148_a(Attributes.field_233819_b_)
              .func_233769_c_(new AttributeModifier(LONG_RANGE, "long range follow", 128, AttributeModifier.Operation.ADDITION));
        // Sets the attack damage base to 8 * 1024 = 8192 through setDamage, which skips mobs
        // without that attribute.
        setDamage(entity, 8*1024);
    }

    public static void setChasingAttributes(MobEntity entity) {
        removeMissionAttributes(entity);
        // Speed gets a flat +0.4, so a base of 0.25 becomes 0.65. Follow range gets +128, the same
        // as the killer set.
        entity.func_110148_a(Attributes.field_233821_d_)
              .func_233769_c_(new AttributeModifier(FAST_MOVEMENT_SPEED, "fast movement speed", 0.4, AttributeModifier.Operation.ADDITION));
        entity.func_110148_a(Attributes.field_233819_b_)
              .func_233769_c_(new AttributeModifier(LONG_RANGE, "long range follow", 128, AttributeModifier.Operation.ADDITION));
    }
    public static void setIdleAttributes(MobEntity entity) {
        removeMissionAttributes(entity);
        // MULTIPLY_TOTAL -1 multiplies the final value by (1 - 1) = 0, so follow range and speed
        // both end at 0 whatever other modifiers exist.
        entity.func_110148_a(Attributes.field_233819_b_)
              .func_233769_c_(new AttributeModifier(NO_RANGE, "no range follow", -1, AttributeModifier.Operation.MULTIPLY_TOTAL));
        entity.func_110148_a(Attributes.field_233821_d_)
              .func_233769_c_(new AttributeModifier(NO_MOVEMENT_SPEED, "no speed", -1, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // Clears the current target with func_70624_b(null), so the mob does not keep a target it
        // can no longer follow.
        entity.func_70624_b(null);
    }
    public static SceneEntity addTarget(SceneEntity sceneEntity, int priority, Goal goal) {
        // Adds the goal to the scene entity's field_70715_bh and returns the same entity for
        // chaining.
        sceneEntity.field_70715_bh.func_75776_a(priority, goal);
        return sceneEntity;
    }

    public enum ITEM_TYPE {
        AIR,
        HELM,
        CHEST,
        LEGS,
        FEET,
        SWORD,
        SHIELD,
        BOW,
        GUN,
        BATTLEAXE
    }

    /**
     * Built as an anonymous EnumMap subclass with an instance initializer. AIR has no entry, which
     * is why gearMobRandomly skips it. SWORD, BOW, GUN and BATTLEAXE share the main hand.
     */
    protected static final Map<ITEM_TYPE, EquipmentSlotType> typeEquipmentMap = new EnumMap<ITEM_TYPE, EquipmentSlotType>(ITEM_TYPE.class) {{
        put(ITEM_TYPE.HELM, EquipmentSlotType.HEAD);
        put(ITEM_TYPE.CHEST, EquipmentSlotType.CHEST);
        put(ITEM_TYPE.LEGS, EquipmentSlotType.LEGS);
        put(ITEM_TYPE.FEET, EquipmentSlotType.FEET);
        put(ITEM_TYPE.SWORD, EquipmentSlotType.MAINHAND);
        put(ITEM_TYPE.BOW, EquipmentSlotType.MAINHAND);
        put(ITEM_TYPE.GUN, EquipmentSlotType.MAINHAND);
        put(ITEM_TYPE.BATTLEAXE, EquipmentSlotType.MAINHAND);
        put(ITEM_TYPE.SHIELD, EquipmentSlotType.OFFHAND);
    }};

    /**
     * Only tier 1 is defined for each type. Any other tier makes getRandomEquipmentItemFromTier
     * return AIR. The SWORD pool also holds the battleaxe item.
     */
    protected static final Map<ITEM_TYPE, Map<Integer, List<Item>>> tierItemLists = new EnumMap<ITEM_TYPE, Map<Integer, List<Item>>>(ITEM_TYPE.class) {{
        put(ITEM_TYPE.HELM, ImmutableMap.of(1, Collections.singletonList(Items.field_151028_Y)));
        put(ITEM_TYPE.CHEST, ImmutableMap.of(1, Collections.singletonList(Items.field_151030_Z)));
        put(ITEM_TYPE.LEGS, ImmutableMap.of(1, Collections.singletonList(Items.field_151165_aa)));
        put(ITEM_TYPE.FEET, ImmutableMap.of(1, Collections.singletonList(Items.field_151167_ab)));
        put(ITEM_TYPE.SWORD, ImmutableMap.of(1, Arrays.asList(Items.field_151040_l, ModItems.IRON_BATTLEAXE.get())));
        put(ITEM_TYPE.SHIELD, ImmutableMap.of(1, Arrays.asList(Items.field_185159_cQ, ModItems.IRON_SHIELD.get())));
        put(ITEM_TYPE.BOW, ImmutableMap.of(1, Arrays.asList(Items.field_151031_f, ModItems.IRON_SHORTBOW.get())));
        put(ITEM_TYPE.GUN, ImmutableMap.of(1, Collections.singletonList(ModItems.GLOCK.get())));
        put(ITEM_TYPE.BATTLEAXE, ImmutableMap.of(1, Collections.singletonList(ModItems.IRON_BATTLEAXE.get())));
    }};

    public static final List<Item> tallSkeletonWeapons = Lists.newArrayList(Items.field_151055_y, Items.field_151103_aS, Items.field_151041_m, Items.field_151052_q, Items.field_151040_l);

    public static ItemStack getRandomEquipmentItemStackFromTier(int tier, ITEM_TYPE type) {
        // Damage value is (int)(random * maxDamage - 1), which lies between -1 and maxDamage - 2
        // after truncation. For example, maxDamage 250 and a draw of 0.5 give 124.
        ItemStack item = new ItemStack(getRandomEquipmentItemFromTier(tier, type));
        item.func_196085_b((int) (Math.random()*item.func_77958_k()-1));
        return item;
    }

    public static Item getRandomEquipmentItemFromTier(int tier, ITEM_TYPE type) {
        if(type.equals(ITEM_TYPE.AIR)) {
            return Items.field_190931_a;
        }
        // Every non-AIR type has an entry, so the outer get is non-null; the inner get is null for
        // undefined tiers.
        List<Item> itemsPool = tierItemLists.get(type).get(tier);
        if(itemsPool == null || itemsPool.size() == 0) {
            return Items.field_190931_a;
        }
        // The index comes from Helpers.getRandomInt(size - 1), so which items can be picked
        // depends on that helper's bounds.
        int index = Helpers.getRandomInt(itemsPool.size()-1);
        return itemsPool.get(index);
    }

    public static void setEntityTag(Entity entity, String key, String value) {
        // Writes into the lazily created ENTITY_TAGS compound. For a null entity, getEntityTags
        // returns a fresh detached compound, so the write is discarded.
        getEntityTags(entity).func_74778_a(key, value);
    }

    public static void removeEntityTag(Entity entity, String key) {
        getEntityTags(entity).func_82580_o(key);
    }

    public static Boolean entityHasTag(Entity entity, String key) {
        return getEntityTags(entity).func_74764_b(key);
    }

    public static String getEntityTag(Entity entity, String key) {
        return getEntityTags(entity).func_74779_i(key);
    }

    public static void removeUniqueNPCs(ServerWorld world, String tag) {
        removeTaggedEntities(world, UNIQUE_NPC, tag);
    }


    /**
     * Scans every entity in the world on each call and returns the first match in that iteration
     * order. Entities with field_70128_L set are skipped.
     */
    @Nullable
    public static Entity getTaggedEntity(ServerWorld world, String key, String tag) {
        for (Entity entity : world.func_241136_z_()) {
            if(entity.field_70128_L) {
                continue;
            }
            // Calling getEntityTag through getEntityTags adds an empty ENTITY_TAGS compound to
            // every scanned entity that lacked one.
            if(getEntityTag(entity, key).equals(tag)) {
                return entity;
            }
        }
        return null;
    }

    public static Collection<Entity> getTaggedEntities(ServerWorld world, String key, String tag) {
        // Collected into a HashSet, so the result has no defined order.
        Set<Entity> entities = new HashSet<>();
        for (Entity entity : world.func_241136_z_()) {
            if(entity.field_70128_L) {
                continue;
            }
            if(getEntityTag(entity, key).equals(tag)) {
                entities.add(entity);
            }
        }
        return entities;
    }

    public static Collection<Entity> getUniqueNPCs(ServerWorld world, String tag) {
        return getTaggedEntities(world, UNIQUE_NPC, tag);
    }

    /**
     * The unchecked cast to T is not verified here. If the tagged entity has another type, the
     * ClassCastException appears where the caller assigns the result.
     */
    @Nullable
    public static <T extends Entity> T getUniqueNPC(ServerWorld world, String tag) {
        return (T) getTaggedEntity(world, UNIQUE_NPC, tag);
    }


    public static void removeTaggedEntities(ServerWorld world, String key, String tag) {
        // Unlike the lookups, this does not skip entities with field_70128_L set, and it calls
        // func_70106_y on every match.
        for (Entity entity : world.func_241136_z_()) {
            if(getEntityTag(entity, key).equals(tag)) {
                entity.func_70106_y();
            }
        }
    }


    /**
     * The compound is created and stored in persistent data on first access, so later calls return
     * that same stored compound. A null entity gets a new unattached compound each time.
     */
    public static CompoundNBT getEntityTags(Entity entity) {
        if (entity == null) {
            return new CompoundNBT();
        }
        if (!entity.getPersistentData().func_74764_b(ENTITY_TAGS)) {
            entity.getPersistentData().func_218657_a(ENTITY_TAGS, new CompoundNBT());
        }
        return entity.getPersistentData().func_74775_l(ENTITY_TAGS);
    }

    public static void playTradeCancelIfMerchant(Entity npc) {
        if (npc instanceof BaseVendorEntity) {
            ((BaseVendorEntity) npc).playTradeCancelSound();
        }
    }

    /**
     * Plays the sound at the block's corner coordinates and adds 40 particles with spread 2 around
     * the block position.
     */
    public static void playSimpleRewardChestEffects(ServerWorld world, BlockPos pos) {
        world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187802_ec, SoundCategory.AMBIENT, 1.0F, Helpers.getRandomPitch());
        Helpers.addParticles(ParticleTypes.field_197629_v, world, Helpers.vector3dFromBlockPos(pos), 40, 2);
    }

    /**
     * Does nothing unless the tagged creature exists and is a werewolf.
     */
    public static void setTaggedWerewolfChaseAI(Mission mission, String tag) {
        MobEntity creature = mission.getMissionCreature(tag);
        if (creature instanceof WereWolfEntity) {
            addWerewolfChasingAI((WereWolfEntity) creature);
        }
    }

    public static void setTaggedAI(StageTask task, String tag) {
        MobEntity entity = task.getMission().getMissionCreature(tag);
        // Only spiders are handled. They get the spider AI, lose easy-mode protection and get an
        // attack damage base of 60; other types are left untouched.
        if (entity instanceof SpiderEntity) {
            addSpiderAI((SpiderEntity) entity);
            Helpers.setEntityIgnoresEasyModeProtection(entity);
            setDamage((SpiderEntity) entity, 60);
        }
    }

    public static void boostHP(LivingEntity entity, float amount) {
        // The old boost is removed first so boosts replace each other.
        entity.func_110148_a(Attributes.field_233818_a_)
              .func_188479_b(HP_MODIFIER);
        // lastMaxHp is read after the old modifier is gone, so the health added equals the new
        // modifier's full effect. For example, health 10, max 20 and amount 30 give max 50 and
        // health 10 + 30 = 40.
        float lastMaxHp = entity.func_110138_aP();
        entity.func_110148_a(Attributes.field_233818_a_).func_233769_c_(new AttributeModifier(HP_MODIFIER, "hp boost", amount, AttributeModifier.Operation.ADDITION));
        entity.func_70606_j(entity.func_110143_aJ() + (entity.func_110138_aP()-lastMaxHp)); //Boost only by differance
    }

    public static void boostDamage(LivingEntity entity, float amount) {
        // Mobs without an attack damage attribute are skipped silently. The boost replaces any
        // earlier DAMAGE_BOOST.
        ModifiableAttributeInstance attackAttribute = entity.func_110148_a(Attributes.field_233823_f_);
        if (attackAttribute == null) {
            return;
        }
        attackAttribute.func_188479_b(DAMAGE_BOOST);
        attackAttribute.func_233769_c_(new AttributeModifier(DAMAGE_BOOST, "dmg boost", amount, AttributeModifier.Operation.ADDITION));
    }

    public static void setDamage(LivingEntity entity, float amount) {
        ModifiableAttributeInstance attackAttribute = entity.func_110148_a(Attributes.field_233823_f_);
        if (attackAttribute == null) {
            return;
        }
        // Sets the base value, so modifiers such as DAMAGE_BOOST still add on top of it.
        attackAttribute.func_111128_a(amount);
    }

    public static <T extends MobEntity> List<T> spawnMobs(int spawncount, EntityType<T> entity, ServerWorld world, Vector3d region, double minRadius, double maxRadius, PlayerEntity target) {
        List<T> mobs = new ArrayList<>();
        for(int i = 0; i <spawncount; i++) {
            // Each mob gets its own random offset between minRadius and maxRadius around the
            // center. It is spawned fully through createMobEntity, so it may be moved to free
            // space.
            Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(region, minRadius, maxRadius);
            T mobEntity = createMobEntity(entity, world, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
            mobs.add(mobEntity);
            // PersistentTargetGoal at priority 0 in field_70715_bh ranks above any target goal the
            // mob had.
            mobEntity.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mobEntity, target));
        }
        return mobs;
    }

    public static void armMobWithIron(MobEntity mob) {
        // Fixed armor and main-hand items; the null offhand leaves that slot as it was.
        armMob(mob, Items.field_151028_Y, Items.field_151030_Z, Items.field_151165_aa, Items.field_151167_ab, Items.field_151040_l, null);
    }

    /**
     * Every slot is optional: null leaves the slot untouched instead of clearing it.
     */
    public static void armMob(MobEntity mob, @Nullable Item helm, @Nullable Item chest, @Nullable Item legs, @Nullable Item boots, @Nullable  Item mainHand, @Nullable  Item offHand) {
        armMobArmor(mob, helm, chest, legs, boots);
        armMobHands(mob, mainHand, offHand);
    }

    public static void armMobArmor(MobEntity mob, @Nullable Item helm, @Nullable Item chest, @Nullable Item legs, @Nullable Item boots) {
        if(helm != null) {
            mob.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(helm));
        }
        if(chest != null) {
            mob.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(chest));
        }
        if(legs != null) {
            mob.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(legs));
        }
        if(boots != null) {
            mob.func_184201_a(EquipmentSlotType.FEET, new ItemStack(boots));
        }
    }
    public static void armMobHands(MobEntity mob, @Nullable Item mainHand, @Nullable Item offHand) {
        if(mainHand != null) {
            mob.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(mainHand));
        }
        if(offHand != null) {
            mob.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(offHand));
        }
    }
    public static void armMobHands(MobEntity mob, @Nullable List<Item> mainHand, @Nullable List<Item> offHand) {
        // Null or empty lists leave the hand as it was; otherwise one item is picked at random
        // from each list.
        if(mainHand != null && mainHand.size() > 0) {
            mob.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Helpers.getRandomFromList(mainHand)));
        }
        if(offHand != null && offHand.size() > 0) {
            mob.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Helpers.getRandomFromList(offHand)));
        }
    }

    public static void killLivingEntitiesTimed(Collection<Entity> livingEntities, float minDuration, float maxDuration, @Nullable Runnable endAction) {
        float longestDelay = 0;
        for (Entity entity : livingEntities) {
            // Entities that are not LivingEntity, or for which func_70089_S() is false at call
            // time, are skipped and add no delay.
            if(entity instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity) entity;
                if(livingEntity.func_70089_S()) {
                    // Delay is minDuration + random * maxDuration, which lies between minDuration
                    // and minDuration + maxDuration. For example, 1 and 2 give 1 to 3.
                    float delay = minDuration + (float) Math.random()*maxDuration;
                    longestDelay = Math.max(delay, longestDelay);
                    Scheduler.schedule(delay, () -> {
                        // Drops are turned off before health is set to 0, so the kill yields no
                        // loot.
                        Helpers.getDuck(livingEntity).setDropsEnabled(false);
                        livingEntity.func_70606_j(0);
                    });
                }
            }
        }
        // The end action is scheduled at the longest kill delay. If nothing was alive, that delay
        // is 0.
        if(endAction != null) {
            Scheduler.schedule(longestDelay, endAction);
        }
    }

    public static float getDistanceToPosition(BlockPos pos1, BlockPos pos2) {
        // Differences are taken on integer block coordinates and the square root via MathHelper.
        // For example, (0,0,0) and (3,4,0) give 5.
        float deltaX = pos1.func_177958_n()-pos2.func_177958_n();
        float deltaY = pos1.func_177956_o()-pos2.func_177956_o();
        float deltaZ = pos1.func_177952_p()-pos2.func_177952_p();
        return MathHelper.func_76129_c(deltaX*deltaX + deltaY*deltaY + deltaZ*deltaZ);
    }

    public static void throwEntityTowardsTarget(Collection<? extends Entity> entities, Vector3d destination, double horizontalForce, double verticalForce, boolean faceDestination) {
        for (Entity entity : entities) {
            throwEntityTowardsTarget(entity, destination, horizontalForce, verticalForce, faceDestination);
        }
    }

    public static void throwEntityTowardsTarget(Entity entity, Vector3d destination, double horizontalForce, double verticalForce, boolean faceDestination) {
        // The destination is snapped to a block position, used only for facing.
        BlockPos destionationBP = new BlockPos(destination);
        // Direction comes from EntityHelper.normalizeDist scaled by horizontalForce. Only its x
        // and z are used; the y motion is set directly to verticalForce.
        Vector3d motion = EntityHelper.normalizeDist(entity.func_213303_ch(), destination).func_186678_a(horizontalForce);
        entity.func_213293_j(motion.field_72450_a, verticalForce, motion.field_72449_c);

        if(entity instanceof ServerPlayerEntity) {
            // Players also get the same motion values in a PlayerMotionPacket sent to their own
            // client.
            PacketUtil.sendToClient((ServerPlayerEntity) entity, new PlayerMotionPacket(entity.func_110124_au(), motion.field_72450_a, verticalForce, motion.field_72449_c));
        }
        if(faceDestination) {
            entity.func_200602_a(EntityAnchorArgument.Type.EYES, Helpers.vector3dFromBlockPos(destionationBP));
        }
    }

    public static void playVendorCancelSound(ServerPlayerEntity player) {
        player.func_213823_a(SoundInit.soundMap.get("map_vendor_trade_cancel"), SoundCategory.NEUTRAL, 1.0F, Helpers.getRandomPitch());
    }

    public static void spawnFireworks(World world, Vector3d pos, int count) {
        for (int i = 0; i < count; i++) {
            // Firework i fires at 0.3251 * i plus up to 0.75, so they go off in a staggered chain.
            // With 100 rockets the last one is near 0.3251 * 99 + 0.75, about 32.9.
            Scheduler.schedule(0.3251f*i + (float)Math.random()*0.75f, schedule -> {
                world.func_184148_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, SoundEvents.field_187802_ec, SoundCategory.MASTER, 2.0F, Helpers.getRandomPitch());
                // Each rocket is offset up to 0.5 on x and z and 0 to 1 upward. ORing 0xFF000000
                // sets the top byte on the random-hue RGB color.
                Helpers.spawnRocket(world, pos.func_72441_c(Math.random()-0.5, Math.random(), Math.random()-0.5), 0xFF000000 | Helpers.hueToRGB((float)Math.random()*360, 1, 1));
            });
        }

    }
    public static BlockPos spawnRewardChest(BlockPos chestPos) {
        // Always uses ServerHelper.overworld, whatever world the caller is in.
        ServerWorld world = ServerHelper.overworld;
        // state is read at the requested position before the drop loop below moves chestPos down;
        // the blocked check further on tests this original block.
        BlockState state = world.func_180495_p(chestPos);
        // Drop down while the block below is air
        for (; world.func_180495_p(chestPos.func_177977_b()).func_196958_f() && 0 < chestPos.func_177956_o(); chestPos = chestPos.func_177977_b());
        /*Move out of blocked*/
        if(!state.func_196958_f()) {
            // Search order for i = 0..49: chestPos itself, then one up, one down, two up, two down
            // and so on. The first air block wins; if none is found, chestPos stays where the drop
            // left it.
            for (int i = 0; i < 50; i++) {
                BlockPos newPos = chestPos.func_177981_b(i);
                if(world.func_180495_p(newPos).func_196958_f()) {
                    chestPos = newPos;
                    break;
                }
                newPos = chestPos.func_177979_c(i);
                if(world.func_180495_p(newPos).func_196958_f()) {
                    chestPos = newPos;
                    break;
                }
            }
        }
        // The fireworks center is offset by (-0.5, +1, -0.5) from the vector built from chestPos;
        // the chest block is placed at chestPos itself.
        Vector3d chestPos3d = Helpers.vector3dFromBlockPos(chestPos).func_72441_c(-0.5, 1, -0.5);
        spawnFireworks(world, chestPos3d, 100);
        world.func_175656_a(chestPos, ModBlocks.ZONE_CHEST_3.get().func_176223_P());
        return chestPos;
    }

    public static void prepareMobTrash(MobEntity mob) {
        // Follow-range cap: remove LONG_RANGE, then add the negative gap to TRASH_MAX_AGGRO_RANGE.
        // For example, a value of 40 gives a gap of -25 and ends at 15, while a value of 10 is
        // left at 10.
        ModifiableAttributeInstance rangeAttribute = mob.func_110148_a(Attributes.field_233819_b_);
        if(rangeAttribute != null) {
            rangeAttribute.func_188479_b(LONG_RANGE);
            double aggro_range_diff = TRASH_MAX_AGGRO_RANGE - rangeAttribute.func_111126_e();
            if(aggro_range_diff < 0) {
                rangeAttribute.func_233769_c_(new AttributeModifier(LONG_RANGE, "long range follow", aggro_range_diff, AttributeModifier.Operation.ADDITION));
            }
        }
        mob.func_110163_bv();
        // Removes the water-avoiding wander goal before prepareMob, which clears it again after
        // its spawn call.
        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
        MobEntityDuck mobEntityDuck = Helpers.getDuck(mob);
        mobEntityDuck.setProtectedFromNMCDaylightBurn(true);
        // Swaps default targeting for player-only targeting before prepareMob runs spawn setup.
        removeHurtByTargetAndAddHurtByPlayer(mob);
        prepareMob(mob);
    }

    /**
     * Same range cap as prepareMobTrash, but without daylight-burn protection or the targeting
     * swap.
     */
    public static void prepareMobTrashNoPersistance(MobEntity mob) {
        ModifiableAttributeInstance rangeAttribute = mob.func_110148_a(Attributes.field_233819_b_);
        if(rangeAttribute != null) {
            rangeAttribute.func_188479_b(LONG_RANGE);
            double aggro_range_diff = TRASH_MAX_AGGRO_RANGE - rangeAttribute.func_111126_e();
            if(aggro_range_diff < 0) {
                rangeAttribute.func_233769_c_(new AttributeModifier(LONG_RANGE, "long range follow", aggro_range_diff, AttributeModifier.Operation.ADDITION));
            }
        }
        mob.func_110163_bv();
        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
        prepareMob(mob);
    }

    public static void removeHurtByTargetAndAddHurtByPlayer(MobEntity mob) {
        // Both NearestAttackableTargetGoal and HurtByTargetGoal entries are cleared, so the new
        // player goals are the only ones of those kinds.
        Helpers.clearSpecificGoal(mob.field_70715_bh, NearestAttackableTargetGoal.class, HurtByTargetGoal.class);
        // Player targeting goes in at priority 2. Only a CreatureEntity also gets
        // PersistentHurtByTargetGoal at priority 0.
        mob.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(mob, PlayerEntity.class, true));
        if(mob instanceof CreatureEntity) {
            //noinspection unchecked
            mob.field_70715_bh.func_75776_a(0, new PersistentHurtByTargetGoal((CreatureEntity)mob, PlayerEntity.class));
        }
    }

    /**
     * Range cap and daylight protection like prepareMobTrash, but it keeps the mob's own targeting
     * goals apart from what prepareMob clears.
     */
    public static void prepareZLMobTrash(MobEntity mob) {
        ModifiableAttributeInstance rangeAttribute = mob.func_110148_a(Attributes.field_233819_b_);
        if(rangeAttribute != null) {
            rangeAttribute.func_188479_b(LONG_RANGE);
            double aggro_range_diff = TRASH_MAX_AGGRO_RANGE - rangeAttribute.func_111126_e();
            if(aggro_range_diff < 0) {
                rangeAttribute.func_233769_c_(new AttributeModifier(LONG_RANGE, "long range follow", aggro_range_diff, AttributeModifier.Operation.ADDITION));
            }
        }
        MobEntityDuck mobEntityDuck = Helpers.getDuck(mob);
        mobEntityDuck.setProtectedFromNMCDaylightBurn(true);
        mob.func_110163_bv();
        prepareMob(mob);
    }

    public static void prepareMobPersistant(MobEntity mob, PlayerEntity player) {
        // PersistentTargetGoal at priority 0 locks the mob onto the given player before spawn
        // setup runs.
        mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
        prepareMob(mob);
    }
    public static void prepareMob(MobEntity mob) {
        ServerWorld world = (ServerWorld)mob.field_70170_p;
        // The mob's world is cast to ServerWorld, so this is server-side only. func_213386_a runs
        // with the local difficulty at the mob's block, SpawnReason.NATURAL and null extra data.
        mob.func_213386_a(world, world.func_175649_E(new BlockPos(mob.func_233580_cy_())), SpawnReason.NATURAL, null, null);
        // The goal clears come after the spawn call, so these two goal types are removed even if
        // that call adds them.
        Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
        Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);
        mob.func_110163_bv();
    }

    public static void prepareAndTagTrashMob(MobEntity mob) {
        // Delegates to EntityPatcher under the patch key "trash_mob"; the two methods below differ
        // only in the key.
        EntityPatcher.addEntityPatchToEntityAndApply(mob, "trash_mob");
    }
    public static void prepareAndTagZLTrashMob(MobEntity mob) {
        EntityPatcher.addEntityPatchToEntityAndApply(mob, "zltrash_mob");
    }

    public static void prepareAndTagNoPersist(MobEntity mob) {
        EntityPatcher.addEntityPatchToEntityAndApply(mob, "trash_no_persistance");
    }




    public static Stage setupFairyGuideStage(ServerPlayerEntity player, SoloMission mission, Stage stageIn, List<Region3d> missionAreas, List<Vector3d> checkpoints) {
        // was_inside is reset when the stage is built, so the leave check below stays inactive
        // until the player has entered an area.
        mission.setBoolean("was_inside", false);
        // advancementRadius raises the height threshold for choosing the next checkpoint; speed is
        // both the fairy's step length and half the size of the arrival box.
        float advancementRadius = 1.523f;
        float speed = 0.3251f;
        stageIn.addStartAction(stage -> {
            player.func_146105_b(new TranslationTextComponent("missions.nightmarecraft.call_player_"+ Helpers.getRandomInt(1, 3), new TranslationTextComponent("entity.nightmarecraft.fairy")), false);
            // The fairy spawns three blocks along the player's look vector from the player's
            // position and replaces any earlier creature tagged "fairy".
            FairyEntity fairy = createMissionEntity(mission, "fairy", ModEntityTypes.FAIRY.get(), player.func_71121_q(), new PosAndRotation(player.func_213303_ch().func_178787_e(player.func_70040_Z().func_216372_d(3, 3, 3))));
            fairy.func_184224_h(true);
            fairy.field_70145_X = true;
            // All AI is cleared, so the only goal left is the look-at goal added next; movement
            // comes from the per-tick task below.
            Helpers.clearMobAI(fairy);
            fairy.field_70714_bg.func_75776_a(0, new net.minecraft.entity.ai.goal.LookAtGoal(fairy, PlayerEntity.class, 32));
            fairy.func_184195_f(true);
            fairy.setPercentSize(3.251f);
        })
                .addStageTask(new StageTask(stageTask -> mission.endMissionHard())
                        .addCondition(new RegionCondition(player, missionAreas, RegionCondition.Type.OUTSIDE))
                        .addCondition(stageTask -> {
                            // Latches was_inside the first time the player is in any mission area
                            // and returns true from then on. Until then it returns false, so
                            // standing outside before ever entering does not end the mission.
                            if(mission.getBoolean("was_inside")) {
                                return true;
                            }
                            for (Region3d region : missionAreas) {
                                if(region.isInside(player)) {
                                    mission.setBoolean("was_inside", true);
                                    return true;
                                }
                            }
                            return false;
                        })
                )
                .addStageTask(new StageTask(stageTask -> {
                    // Picks the first checkpoint whose y is above the player's y plus 1.523. For
                    // example, a player at y 64 with checkpoints at y 60, 66 and 70 gets the one
                    // at 66.
                    Vector3d goalPos = getNextYPos(player.func_226278_cu_() + advancementRadius, checkpoints);
                    FairyEntity fairy = mission.getMissionCreature("fairy");
                    // A null goal only happens with an empty checkpoint list; it ends the mission,
                    // as does a missing fairy.
                    if(goalPos == null || fairy == null) {
                        mission.endMissionHard();
                        return;
                    }
                    // Inside a cube of ±speed around the goal, the fairy snaps onto the goal and
                    // faces the player, unless field_70133_I is set.
                    if(Helpers.isInside(fairy.func_213303_ch(), goalPos.func_72441_c(-speed, -speed, -speed), goalPos.func_72441_c(speed, speed, speed))) {
                        if(!fairy.field_70133_I) {
                            Helpers.setEntityPos(fairy, goalPos);
                            fairy.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
                        }
                    }
                    else {
                        // Otherwise the fairy moves with a velocity of length speed pointing at
                        // the goal and faces it.
                        fairy.func_213317_d(goalPos.func_178788_d(fairy.func_213303_ch()).func_72432_b().func_216372_d(speed, speed, speed));
                        fairy.func_200602_a(EntityAnchorArgument.Type.EYES, goalPos);
                    }
                }).setFrequency(1))
                .addEndAction(stage -> {
                    // Particles are added only if the fairy still exists; their spread is twice
                    // the fairy's func_213311_cf().
                    FairyEntity fairy = mission.getMissionCreature("fairy");
                    if(fairy != null) {
                        Helpers.addParticles(ParticleTypes.field_197599_J, (ServerWorld)fairy.func_130014_f_(), fairy.func_213303_ch(), 32, fairy.func_213311_cf()*2);
                    }
                });
        return stageIn;
    }

    public static Vector3d getNextYPos(double tresholdY, List<Vector3d> positions) {
        // Order matters: the first match in list order is returned, not the nearest one. If none
        // is higher, the last position is returned, and null comes back only for an empty list.
        for (Vector3d pos : positions) {
            if(tresholdY < pos.field_72448_b) {
                return pos;
            }
        }
        if(positions.size() > 0) {
            return positions.get(positions.size()-1);
        }
        return null;
    }

    public static StageTask getSpawnerStageTask(MobBreedery breedery) {
        return getSpawnerStageTask(breedery, MobBreedery.NOOP_MOB_CONSUMER);
    }

    public static StageTask getSpawnerStageTask(MobBreedery breedery, Consumer<MobEntity> afterSpawnAction) {
        // The cooldown is reset when the task is built, not when the stage starts.
        breedery.resetCooldown();
        return (new StageTask(stageTask -> {
            // After spawning a wave the task resets itself, so it keeps firing every time the
            // breedery comes off cooldown; it is checked every 5 ticks.
            breedery.spawnWave(afterSpawnAction);
            stageTask.reset();
        }))
                .setFrequency(5)
                .addCondition(stageTask -> breedery.isOffCooldown())
                .setTag("spawner");
    }

    public static StageTask createFireballShooterTask(ServerWorld world, Vector3d fireballOriginPos, int frequencyT, double randomOffset, Mission mission, ServerPlayerEntity player, Collection<FireballEntity> fireballs) {
        return new StageTask(stageTask -> {
            // Each run builds a new shooter entity that is never added to the world. It only
            // serves as the fireball's owner and for the sight check, and the mission tracks it.
            MobEntity dummyShooter = EntityType.field_226289_e_.func_200721_a(world);
            dummyShooter.func_200203_b(new TranslationTextComponent("missions.nightmarecraft.boss.skull"));
            dummyShooter.func_82142_c(true);
            dummyShooter.func_184224_h(true);
            dummyShooter.func_189654_d(true);
            dummyShooter.func_94061_f(true);
            dummyShooter.field_70145_X = true;
            dummyShooter.func_70107_b(fireballOriginPos.func_82615_a(), fireballOriginPos.func_82617_b(), fireballOriginPos.func_82616_c());
            mission.trackEntity(dummyShooter);
            // A fireball is fired only when dummyShooter.func_70685_l(player) is true from the
            // origin point.
            if(dummyShooter.func_70685_l(player)) {
                // The launch point is moved randomly on each axis by up to ±randomOffset around
                // the origin.
                Vector3d fireballPos = fireballOriginPos.func_72441_c(Helpers.getRandom(-randomOffset, randomOffset), Helpers.getRandom(-randomOffset, randomOffset), Helpers.getRandom(-randomOffset, randomOffset));
                Helpers.addParticles(ParticleTypes.field_239811_B_, world, fireballPos, 10, 5);
                Helpers.addParticles(ParticleTypes.field_197631_x, world, fireballPos, 25, 5);
                Helpers.addParticles(ParticleTypes.field_197595_F, world, fireballPos, 15, 5);
                Helpers.addParticles(ParticleTypes.field_197616_i, world, fireballPos, 15, 5);
                FireballEntity fireball = Helpers.shootFireball(world, dummyShooter, fireballPos, player.func_213303_ch());
                mission.trackEntity(fireball);
                // Added to the shared collection so a particle task from
                // createAddParticlesToEntitiesTask can trail it.
                fireballs.add(fireball);
            }
        }).setFrequency(frequencyT).setTag(fireballOriginPos + "_fireball_shooter");
    }


    public static StageTask createAddParticlesToEntitiesTask(Collection<? extends Entity> fireballs) {
        return new StageTask(stageTask -> {
            // Runs every tick and removes, in place, entries no longer added to the world, so the
            // collection must support removeIf. Survivors get lighter particles than the launch
            // burst.
            fireballs.removeIf(fireball -> {
                if(!fireball.isAddedToWorld()) {
                    return true;
                }
                ServerWorld world = (ServerWorld)fireball.func_130014_f_();
                Vector3d fireballPos = fireball.func_213303_ch();
                Helpers.addParticles(ParticleTypes.field_239811_B_, world, fireballPos, 2, 5);
                Helpers.addParticles(ParticleTypes.field_197631_x, world, fireballPos, 5, 5);
                Helpers.addParticles(ParticleTypes.field_197595_F, world, fireballPos, 3, 5);
                Helpers.addParticles(ParticleTypes.field_197616_i, world, fireballPos, 3, 5);
                return false;
            });
        }).setFrequency(1);
    }

    public static StageTask getNoEnemiesLoadNextStageTask() {
        return new StageTask(stageTask -> stageTask.getMission().loadNextStage())
                .addCondition(getNoEnemiesCondition())
                .setTag("no_enemies_load_next_stage");
    }

    public static Condition getNoEnemiesCondition() {
        // True when the mission's enemy list is empty, with setDelay(3) applied to the condition.
        return new LambdaCondition(stageTask -> stageTask.getMission().getEnemies().size() == 0).setDelay(3);
    }


    public static Condition getUniqueNPCDeadCondition(ServerWorld world, String uniqueNPC) {
        return new LambdaCondition(stageTask -> {
            // Scans the world on every evaluation. An entity with field_70128_L set is skipped by
            // the lookup, so in that state the condition returns false.
            Entity entity = getUniqueNPC(world, uniqueNPC);
            return (entity instanceof LivingEntity) && ((LivingEntity)entity).func_233643_dh_();
        });
    }

    public static Stage getLeprechaunCaptureStage(SoloMission mission, ServerPlayerEntity player, String leprechaunSpotKey) {
        LeprechaunSpotInfo spotInfo = LeprechaunSpotInfo.getSpotInfo(leprechaunSpotKey);
        // An unknown spot key is logged and throws IllegalStateException while the stage is being
        // built, not when it runs.
        if (spotInfo == null) {
            NightmareCraft.LOGGER.error("Invalid spotInfo key at getLeprechaunCaptureStage \"{}\"", leprechaunSpotKey);
            throw new IllegalStateException("Invalid spotInfo key at getLeprechaunCaptureStage");
        }
        Region3d region = spotInfo.triggerRegion;

        // The stage starts in the spot's trigger region; everything below runs in its start
        // action.
        return new Stage(leprechaunSpotKey, region, stage -> {
            Map<Hand, ItemStack> heldItems = Helpers.make(new HashMap<>(), map -> {
                map.put(Hand.MAIN_HAND, player.func_184614_ca());
                map.put(Hand.OFF_HAND, player.func_184592_cb());
            });

            // A stack matches only when its NBT has a leprechaun_spot string equal to this stage's
            // key. Stacks without NBT or with another key are rejected.
            Predicate<ItemStack> mapChecker = stack -> {
                CompoundNBT data = stack.func_77978_p();
                if (data == null) {
                    return false;
                }
                if (!data.func_74764_b("leprechaun_spot")) {
                    return false;
                }
                String itemSpotKey = data.func_74779_i("leprechaun_spot");
                if (!leprechaunSpotKey.equals(itemSpotKey)) {
                    return false;
                }
                return true;
            };

            boolean holdingCorrectMap = false;
            for (Map.Entry<Hand, ItemStack> handItemStackEntry : heldItems.entrySet()) {
                ItemStack itemStack = handItemStackEntry.getValue();
                if (mapChecker.test(itemStack)) {
                    NightmareCraft.LOGGER.debug("Found correct map {} {}", leprechaunSpotKey, spotInfo);
                    holdingCorrectMap = true;
                    break;
                }
            }
            // If neither hand holds the matching map, the mission ends at once and no leprechauns
            // spawn.
            if (!holdingCorrectMap) {
                mission.endMissionHard();
                return;
            }
            int leprechaunCount = spotInfo.leprechaunCount;
            for (int j = 0; j < leprechaunCount; j++) {
                // Each leprechaun spawns between 5 and LEPRECHAUN_SPAWN_DISTANCE (15) from the
                // player and is added straight to mission.enemies, which the no-enemies task below
                // watches.
                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 5, LEPRECHAUN_SPAWN_DISTANCE);
                LeprechaunEntity leprechaun = createMobEntity(ModEntityTypes.LEPRECHAUN.get(), (ServerWorld) player.field_70170_p, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                Helpers.getFirstNearbySpaceForEntity(leprechaun);
                mission.enemies.add(leprechaun);
            }

            // After 120 Scheduler units under the mission's UUID, func_184195_f(true) is called on
            // every enemy still listed. The list is copied first so changes to it during the loop
            // are not a problem.
            Scheduler.schedule(mission.getUuid(), 120, schedule -> {
                for (LivingEntity enemy : new ArrayList<>(mission.enemies)) {
                    enemy.func_184195_f(true);
                }
            });
            // The no-enemies task is added only here, after spawning, so the stage cannot advance
            // before leprechauns exist.
            stage.addStageTask(MissionHelper.getNoEnemiesLoadNextStageTask());
            mission.addFinishAction(endedMission -> {
                // On finish, the first matching map in field_70462_a is shrunk by one; any other
                // copies stay.
                for (ItemStack stack : player.field_71071_by.field_70462_a) {
                    if (mapChecker.test(stack)) {
                        stack.func_190918_g(1);
                        break;
                    }
                }
            });
        });
    }


    public static StageTask getHealthBarTrackerTask(Mission mission, String creatureTag, ResourceLocation barKey, ITextComponent barName, Consumer<CustomServerBossInfo> barInit) {
        return (new StageTask(stageTask -> {
            // Skips the tick quietly while the tagged creature is missing; the bar is created
            // lazily by getOrCreateBossBar with barInit.
            LivingEntity creature = mission.getMissionEntity(creatureTag);
            if (creature == null) {
                return;
            }
            CustomServerBossInfo bossBar = mission.getOrCreateBossBar(barKey, barName, barInit);
            // The ratio is current over max health. For example, 30 of 120 gives 0.25. At 0 or
            // below the bar is removed instead of updated.
            float creatureHealthRatio = creature.func_110143_aJ()/creature.func_110138_aP();
            if (creatureHealthRatio <= 0) {
                mission.removeBossBar(barKey);
            }
            else if (bossBar.func_186738_f() != creatureHealthRatio) {
                bossBar.func_186735_a(creatureHealthRatio);
            }
        }))
                .setFrequency(1)
                .setTag(creatureTag + "_health_bar");
    }


    public static StageTask getStayWithinBoundsOrElseDamageStageTask(ServerPlayerEntity player, Region3d requiredRegion, ITextComponent outsideText, float damage, int damageRateT, double delayAfterWarningToStartHurtingPlayerS) {
        // Wraps the single region in a list and delegates.
        return getStayWithinBoundsOrElseDamageStageTask(player, Lists.newArrayList(requiredRegion), outsideText, damage, damageRateT, delayAfterWarningToStartHurtingPlayerS);
    }


    public static StageTask getStayWithinBoundsOrElseDamageStageTask(ServerPlayerEntity player, List<Region3d> requiredRegions, ITextComponent outsideText, float damage, int damageRateT, double delayAfterWarningToStartHurtingPlayerS) {
        // A random suffix gives each task its own anti-grief region name, so several of these
        // tasks do not overwrite each other's display region.
        UUID identifier = UUID.randomUUID();
        String regionName = "get_back_region_" + identifier;
        // The list must not be empty. The display region and the saved data both come from the
        // first region only.
        Region3d firstRegion = requiredRegions.get(0);
        AntiGriefSavedData data = AntiGriefSavedData.get(firstRegion.getWorld());
        Dialogues dialogue = new Dialogues().add(outsideText).setAllYAlign(DialogueAlignment.BOTTOM).setImportant(false);
        // Shared clean-up for streak end and mission end: the pulse overlay is turned off and the
        // display region removed.
        Consumer<Condition> stop = condition -> {
            Helpers.setPulseOverlay(player, false);
            data.removeRegion(regionName);
        };
        return new StageTask(stageTask -> {
            // The task runs every tick but acts only on game times divisible by damageRateT. For
            // example, with 20 it acts at 0, 20, 40 and so on while the player stays out.
            if (ServerHelper.getGameTime()%damageRateT != 0) {
                return;
            }
            // Each hit re-sends the warning, starts a red pulse lasting one damage period, deals
            // the damage and plays a sound at a random pitch between 0.4 and 0.7.
            DialogueController.setDialogues(player, dialogue);
            Helpers.setPulseOverlay(player, 0xFF0000, damageRateT, 0.1, 0.4);
            player.func_70097_a(DamageSource.field_76380_i, damage);
            player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187531_aU, SoundCategory.HOSTILE, 1.0F, (float)Helpers.getRandom(0.4, 0.7));
        })
                .addCondition(new RegionCondition(player, requiredRegions, RegionCondition.Type.OUTSIDE)
                        .setStreakStartAction(condition -> {
                            // When the outside streak starts, a visual-only anti-grief region is
                            // added with the first region's bounds and the warning is shown.
                            // Damage waits for the setReqForS delay.
                            data.addRegion(new AGRegion(firstRegion.getDimResLoc(), regionName, firstRegion.getPos1(), firstRegion.getPos2()).setProperty(Property.getVisualOnlyProperties()));
                            DialogueController.setDialogues(player, dialogue);
                        })
                        .setMissionEndAction(stop)
                        .setStreakEndAction(stop)
                        .setReqForS(delayAfterWarningToStartHurtingPlayerS)
                )
                .setFrequency(1);
    }
}
