/*
 * Keeps the story's unique NPCs present in the world. A static table maps each map type to named
 * spawn entries, and init registers one proximity trigger per entry of the overworld's map type;
 * each trigger's callback calls attemptNPCSpawn with the player it receives. That method tests the
 * entry's optional spawn condition for that player. On failure it may remove tagged copies;
 * otherwise it hands off to spawnExactlyOneUniqueNPC, which reuses a single existing tagged entity
 * or spawns a fresh one and runs the entry's after-spawn action. The EntityInfo objects are shared
 * mutable state: one after-spawn action rewrites its entry's position, and later spawns read it.
 * Separately, tick removes tagged entities that UniqueNPCs.isValidUniqueNPC rejects.
 */
package com.evravan.nightmarecraft.triggers;

import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.entity_interactions.UniqueNPCs;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_GardenMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_MansionFarmBuildMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_MeetingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_SpiderCaves_Spider_BossMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_AfterVSK_SafehouseAngel;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Docks_Totem;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_DragonCave_Totem;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_FortressEnd_SafeHouseAngel;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_MountainTop_Cave_Totem;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_MountainTop_SafeHouseAngel;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_SecondBase_MeetingTentAngel;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_SkeletonValley_Totem;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Valley_MeetingAngelVendor;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Valley_Totem;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_WaterfallTop_SafeHouseAngel;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_2.dialogues.Ch2_Dialogue_GeneralDuncanDialogueMission;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.entity_patcher.EntityPatcher;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiPredicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.LookAtWithoutMovingGoal;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

/**
 * Every member is static; the class holds no per-instance state.
 */
public class UniqueNPCsSpawner {
    /**
     * Fixed spawn points exposed publicly. The three-argument form gives only a position, while
     * the five-argument form adds two rotation values. LAU_POS and ALEX_POS differ by one on x, so
     * those two NPCs stand side by side.
     */
    public static final PosAndRotation KENNEDY_POS = new PosAndRotation(-80, 67, 612);
    public static final PosAndRotation GOAT_LADY_POS = new PosAndRotation(1617.5, 81, -61.5, -270, 10);
    public static final PosAndRotation LAU_POS = new PosAndRotation(-148, 92, 578, -270, 10);
    public static final PosAndRotation ALEX_POS = new PosAndRotation(-149, 92, 578, -270, 10);
    /**
     * MIKE_POS keeps the full precision of a recorded position, unlike the block-centred values
     * used elsewhere.
     */
    public static final PosAndRotation MIKE_POS = new PosAndRotation(-77.48644771383627, 72.0, 527.4749262096103, -270.7483f, 11.549746f);
    /**
     * Spawn point of the castle_guard_3 entry below.
     */
    public static final PosAndRotation DUNCAN_BLOCKING_GUARD = new PosAndRotation(-179.5, 115, 537.5, 191.5f, 20.25f);
    /**
     * Shared by all eleven angel_vendor entries. It is true only for a non-null player who holds
     * OBTAIN_OASIS_MAP but not DEFEAT_SKELETON_KING, so the angels exist between those two story
     * points. Because those entries despawn on failure, earning the second advancement removes
     * them on the next trigger. The entity argument is ignored.
     */
    private static final BiPredicate<ServerPlayerEntity, EntityInfo> ANGEL_VENDOR_SPAWN_CONDITION = (player, entity) -> player != null &&
            Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !Helpers.hasAdvancement(player, ModAdvancements.DEFEAT_SKELETON_KING);

    /**
     * Radius of the trigger region that init builds around each entry's position.
     */
    public static final double SPAWN_RADIUS = 80;
    public static final double DIALOGUE_RADIUS = 3;
    /**
     * Keyed first by map type, then by the unique tag that also marks the spawned entity. Only
     * MapType.SURVIVAL is filled, so init registers nothing on other map types, and the tag-only
     * overloads always read the SURVIVAL table. Because the inner map is a HashMap, a repeated key
     * would replace the earlier entry, and the order in which init walks the entries is
     * unspecified.
     */
    public static final Map<MapType, Map<String, EntityInfo>> entitiesToSpawnInfo = Helpers.make(new HashMap<>(), mapTypeMap -> {
        mapTypeMap.put(MapType.SURVIVAL, Helpers.make(new HashMap<>(), map -> {
            // The after-spawn action runs only on a fresh spawn. When an existing tagged vendor is
            // reused, the gryphon stick stack for the main hand is not passed again.
            map.put("banned_goods_vendor", new EntityInfo(ModEntityTypes.BANNED_GOODS_VENDOR.get(), new PosAndRotation(-185.57883098884352, 62.0, 575.5071586491998, -89.91394f, 4.04991f)).setAfterSpawnAction((entity, info) -> {
                entity.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.GRYPHON_STICK.get()));
            }));
            // Entries with no spawn condition pass the check in attemptNPCSpawn every time, so
            // each trigger firing reuses the one tagged copy or spawns one, and attemptNPCSpawn
            // never despawns them.
            map.put("shroom_vendor", new EntityInfo(ModEntityTypes.SHROOM_VENDOR.get(), new PosAndRotation(-172.57883098884352, 62.0, 580.5071586491998, 47.637177f, 23.399757f)));
            map.put("hunter_vendor", new EntityInfo(ModEntityTypes.HUNTER_VENDOR.get(), new PosAndRotation(-180.55261689734317, 62.0, 594.4729527051345, -89.91394f, 4.04991f)));
            map.put("crop_vendor", new EntityInfo(ModEntityTypes.CROPS_VENDOR.get(), new PosAndRotation(-76.5, 67.0, 519.5, -160.0F, 0.0F)));
            map.put("armorer", new EntityInfo(ModEntityTypes.ARMOR_VENDOR.get(), new PosAndRotation(-56.5, 67.0, 528.5, 90.0F, 5.0F)));
            map.put("realtor", new EntityInfo(ModEntityTypes.REALTY_VENDOR.get(), new PosAndRotation(-60.5, 67.0, 535.5)));
            map.put("tool_vendor", new EntityInfo(ModEntityTypes.TOOLMAKER_VENDOR.get(), new PosAndRotation(-75.5, 67.0, 543.5, -165.0F, 0.0F)));
            map.put("receptionist", new EntityInfo(ModEntityTypes.RECEPTIONIST.get(), new PosAndRotation(-172.5, 115.0, 551.75, 0.0f, 180.0f)));
            map.put("enchantment_vendor_1", new EntityInfo(ModEntityTypes.TIER_1_ENCHANTED_BOOK_VENDOR.get(), new PosAndRotation(-76.5, 67.0, 555.5, 180.0F, 0.0F)));
            map.put("enchantment_vendor_2", new EntityInfo(ModEntityTypes.TIER_2_ENCHANTED_BOOK_VENDOR.get(), new PosAndRotation(-77.5, 72.0, 552.5, 50.0F, 5.0F)));
            map.put("enchantment_vendor_3", new EntityInfo(ModEntityTypes.TIER_3_ENCHANTED_BOOK_VENDOR.get(), new PosAndRotation(-74.5, 77.0, 552.5, 75.0F, 4.0F)));
            map.put("enchantment_vendor_4", new EntityInfo(ModEntityTypes.TIER_4_ENCHANTED_BOOK_VENDOR.get(), new PosAndRotation(-74.5, 82.0, 552.5, 76.0F, 7.0F)));
            map.put("sheriff", new EntityInfo(ModEntityTypes.SHERIFF.get(), new PosAndRotation(-59.5, 73.5, 517.5, -75.0F, 9.0F)));
            map.put("sheriff_deputy", new EntityInfo(ModEntityTypes.SHERIFF_DEPUTY.get(), new PosAndRotation(-59.5, 68.0, 520.5, 160.0F, 0.0F)));
            map.put("degbert", new EntityInfo(ModEntityTypes.DEGBERT_VENDOR.get(), new PosAndRotation(-56.5, 67, 553.5, 90.0F, 5.0F)));
            map.put("weaponsmith", new EntityInfo(ModEntityTypes.WEAPONSMITH_VENDOR.get(), new PosAndRotation(-61.5, 67.0, 559.5)));
            map.put("gun_vendor", new EntityInfo(ModEntityTypes.GUN_VENDOR.get(), new PosAndRotation(-61.5, 72.0, 562.5, -90.0F, 6.0F)));
            map.put("ammo_vendor", new EntityInfo(ModEntityTypes.EXPLOSIVES_AMMUNITION_VENDOR.get(), new PosAndRotation(-58.5, 77.0, 566.5, -160.0F, 0.0F)));
            map.put("cat_lady", new EntityInfo(ModEntityTypes.LUCKY_CAT_CAFE_VENDOR.get(), new PosAndRotation(-81.5, 67.0, 561.5, -79.0F, 0.0F)));
            map.put("safety_deposit_box_vendor", new EntityInfo(ModEntityTypes.DEPOSIT_BOX_VENDOR.get(), new PosAndRotation(-78.5, 67.0, 589.5, -105.0F, 10.0F)));
            map.put("bank_teller", new EntityInfo(ModEntityTypes.BANK_TELLER.get(), new PosAndRotation(-78.5, 67.0, 586.5, -90.0F, 38.0F)));
            map.put("deposit_box_guard_2", new EntityInfo(ModEntityTypes.DEPOSIT_BOX_GUARD_2.get(), new PosAndRotation(-73.5, 67, 586.5)));
            map.put("deposit_box_guard_3", new EntityInfo(ModEntityTypes.DEPOSIT_BOX_GUARD_3.get(), new PosAndRotation(-73.5, 67, 589.5)));
            map.put("bank_director", new EntityInfo(ModEntityTypes.PEOPLES_BANK_VENDOR.get(), new PosAndRotation(-83.5, 72.0, 588.5, -75f, 10.0f)));
            map.put("innkeeper", new EntityInfo(ModEntityTypes.MATTRESS_VENDOR.get(), new PosAndRotation(-53.5, 67.0, 608.5)));
            // This condition ignores the player and reads group mission state. Once zombie_lord is
            // finished, the next trigger removes every goat_lady in the triggering player's world.
            map.put("goat_lady", new EntityInfo(ModEntityTypes.GOAT_LADY.get(), GOAT_LADY_POS).despawnsIfConditionsNotMet().setSpawnCondition((player, info) -> !MissionSavedData.isGroupMissionFinished("zombie_lord")));
            map.put("lau", new EntityInfo(ModEntityTypes.LAU.get(), LAU_POS));
            map.put("alexandra", new EntityInfo(ModEntityTypes.ALEXANDRA.get(), ALEX_POS));
            map.put("gem_vendor", new EntityInfo(ModEntityTypes.GEM_VENDOR.get(), new PosAndRotation(-81.5, 67.0, 576.5, -90.0F, 0.0F)));
            map.put("kevin", new EntityInfo(ModEntityTypes.MAP_VENDOR.get(), new PosAndRotation(-79.5, 67.0, 601.5, -90.0F, 0.0F)));
            map.put("potion_master", new EntityInfo(ModEntityTypes.POTION_VENDOR.get(), new PosAndRotation(-79.0, 67.0, 530.0, -90.0F, 0.0F)));
            map.put("kennedy", new EntityInfo(ModEntityTypes.KENNEDY_VENDOR.get(), KENNEDY_POS));
            map.put("captain_marty", new EntityInfo(ModEntityTypes.CAPTAIN.get(), new PosAndRotation(-58, 68, 574.5)));
            // Uniqueness is per key, not per entity type. Each GUARD entry has its own tag, so
            // these guards are counted and reused independently.
            map.put("castle_guard_1", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-118.5, 67, 704.5)));
            map.put("castle_guard_2", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-114.5, 67, 704.5)));
            map.put("basic_guard_1", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(82.5, 67, 546.5)));
            map.put("basic_guard_2", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(82.5, 67, 543.5)));
            map.put("high_society_guard_1", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-113.5, 67, 619.5)));
            map.put("high_society_guard_2", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-110.5, 67, 619.5)));
            map.put("military_bridge_guard_1", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-287.0, 67, 563.0)));
            map.put("military_bridge_guard_2", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-287.0, 67, 566.0)));
            map.put("military_door_1_guard", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-121.0, 68, 638.0)));
            map.put("military_door_2_guard", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-112.0, 68, 637.0)));
            map.put("military_door_3_guard", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-42.0, 67, 629.0)));
            map.put("military_door_4_guard", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(3.0, 67, 541.0)));
            map.put("military_door_5_guard", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(4.0, 67, 548.0)));
            map.put("military_door_6_guard", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-61.0, 67, 467.0)));
            // Of the angel entries, only this first one has an after-spawn action. It places the
            // angel according to a player's progress in the meeting mission.
            map.put("angel_vendor_1", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), SKA_Valley_MeetingAngelVendor.angelVendorTentPos).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION).setAfterSpawnAction((entity, info) -> {
                // The action receives no player, so it asks the entity's world for one, passing
                // the entity and 200; the result is stored as nearestPlayer.
                PlayerEntity nearestPlayer = entity.func_130014_f_().func_217362_a(entity, 200);
                // With no player found, the angel stays at its spawn position and info keeps the
                // tent position.
                if (nearestPlayer == null)
                    return;

                PosAndRotation finalPos;
                // Meeting mission already finished: stay at the tent
                if (MissionSavedData.isSoloMissionFinished(nearestPlayer.func_110124_au(), SKA_Valley_MeetingAngelVendor.class)) {
                    finalPos = SKA_Valley_MeetingAngelVendor.angelVendorTentPos;
                }
                // Move to vendor location
                else {
                    finalPos = SKA_Valley_MeetingAngelVendor.ANGEL_VENDOR_POS;
                }
                // Reassigning the field changes where later calls to spawnExactlyOneUniqueNPC
                // spawn or retag this angel. The trigger region that init built stays where it
                // was, because it was made from the previous object.
                info.posAndRot = finalPos; // update info in case needed for respawn

                // The angel is moved only after info is updated, so both agree on finalPos.
                Helpers.setEntityPos(entity, finalPos);
                // Tags the entity with the position and rotation read back from it after the move,
                // not with finalPos itself.
                Helpers.tagPosAndRot(entity, Helpers.getEntityPosAndRotation(entity));
            }));
            // The remaining angel entries share the condition but have no after-spawn action, so
            // they stay at their listed positions.
            map.put("angel_vendor_2", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), SKA_SecondBase_MeetingTentAngel.angelPos).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION));
            map.put("angel_vendor_3", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), SKA_MountainTop_SafeHouseAngel.angelPos).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION));
            map.put("angel_vendor_4", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), SKA_WaterfallTop_SafeHouseAngel.angelPos).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION));
            map.put("angel_vendor_5", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), SKA_AfterVSK_SafehouseAngel.angelPos).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION));
            map.put("angel_vendor_6", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), SKA_FortressEnd_SafeHouseAngel.angelPos).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION));
            // These angels use inline positions rather than positions taken from a mission class.
            map.put("angel_vendor_7", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), new PosAndRotation(2198.5, 101, -628.5)).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION));
            map.put("angel_vendor_8", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), new PosAndRotation(2240.5, 136, -696.5)).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION));
            map.put("angel_vendor_9", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), new PosAndRotation(2174.5, 136, -738.5)).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION));
            map.put("angel_vendor_10", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), new PosAndRotation(2244.5, 136, -690.5)).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION));
            map.put("angel_vendor_11", new EntityInfo(ModEntityTypes.ANGEL_VENDOR.get(), new PosAndRotation(2156.5, 157, -645.5)).despawnsIfConditionsNotMet().setSpawnCondition(ANGEL_VENDOR_SPAWN_CONDITION));
            map.put("noble_castle_guard", new EntityInfo(ModEntityTypes.GUARD.get(), new PosAndRotation(-135.5, 85, 545, -82.3f, 0.0f)));
            map.put("mike", new EntityInfo(ModEntityTypes.MIKE.get(), MIKE_POS));
            // Totem entries come from getTotemInfo. Its first argument must equal the key, because
            // it also names the world flag that stops the totem from spawning again.
            map.put("totem_ska_docks_1", getTotemInfo("totem_ska_docks_1", SKA_Docks_Totem.TOTEM_POS));
            map.put("totem_ska_valley_1", getTotemInfo("totem_ska_valley_1", SKA_Valley_Totem.TOTEM_POS));
            map.put("totem_ska_skeleton_valley_1", getTotemInfo("totem_ska_skeleton_valley_1", SKA_SkeletonValley_Totem.TOTEM_POS));
            map.put("totem_ska_dragon_cave_1", getTotemInfo("totem_ska_dragon_cave_1", SKA_DragonCave_Totem.TOTEM_POS));
            map.put("totem_ska_mountain_top_cave_1", getTotemInfo("totem_ska_mountain_top_cave_1", SKA_MountainTop_Cave_Totem.TOTEM_POS));
            // Cat entries use a vanilla entity type, and each action casts the spawned entity to
            // CatEntity, so the type must produce CatEntity instances or the cast throws. Each key
            // doubles as the cat's display name, and the integer passed differs from cat to cat.
            map.put("Dee Dubbleyoo", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-82.70, 67, 559.30)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Dee Dubbleyoo", 8)));
            map.put("Maximus Planck", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-80.93, 68, 559.30)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Maximus Planck", 0)));
            map.put("Snuggles", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-82.70, 68, 568.70)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Snuggles", 8)));
            map.put("Schweetie Pie", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-83.70, 74, 569.70)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Schweetie Pie", 4)));
            map.put("Arthur Aardvark", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-82.70, 70.50, 563.22)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Arthur Aardvark", 6)));
            map.put("Amazingly Sweet", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-82.38, 67, 566.49)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Amazingly Sweet", 7)));
            map.put("Peter Kittycat", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-82.70, 70.19, 560.66)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Peter Kittycat", 4)));
            map.put("Cookie", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-82.70, 67, 562.12)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Cookie", 10)));
            map.put("Cutie Patooty", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-76.70, 67, 559.30)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Cutie Patooty", 8)));
            map.put("Matthew Snuggleschmook", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-74.60, 75, 559.75)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Matthew Snuggleschmook", 7)));
            map.put("Yummy Cuddle Wuddles", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-76.30, 68.38, 559.30)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Yummy Cuddle Wuddles", 5)));
            map.put("Jo Jo", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-74.47, 74, 559.31)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Jo Jo", 2)));
            map.put("Princess Meow", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-77.44, 70.19, 559.30)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Princess Meow", 7)));
            map.put("Squidge", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-78.44, 70.50, 559.30)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Squidge", 7)));
            map.put("Hiroshi", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-79.85, 68.50, 559.91)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Hiroshi", 9)));
            map.put("Aldressa Snow", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-79.50, 71.00, 568.50)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Aldressa Snow", 9)));
            map.put("Cactus Chompins", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-71.30, 67, 561.78)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Cactus Chompins", 6)));
            map.put("Kay C", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-78.70, 74.00, 569.70)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Kay C", 6)));
            map.put("Porkchop", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-76.58, 67, 565.40)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Porkchop", 0)));
            map.put("Misses Butterschmookie", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-76.85, 71.00, 568.70)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Misses Butterschmookie", 2)));
            map.put("Bay", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-81.4800033569336, 75, 559.4569702148438)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Bay", 4)));
            map.put("Opal", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-80.41500091552734, 75, 559.4539794921875)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Opal", 4)));
            map.put("Socks", new EntityInfo(EntityType.field_220360_g, new PosAndRotation(-76.48100280761719, 67, 568.5709838867188)).setAfterSpawnAction((cat, info) -> prepareCat((CatEntity) cat, "Socks", 4)));
            // castle_guard_3 stands at DUNCAN_BLOCKING_GUARD, declared above.
            map.put("castle_guard_3", new EntityInfo(ModEntityTypes.GUARD.get(), DUNCAN_BLOCKING_GUARD));
            // With no spawn condition, general_duncan is always kept present. The vendor patch is
            // applied only when the entity is freshly spawned.
            map.put("general_duncan", new EntityInfo(ModEntityTypes.GENERAL_DUNCAN.get(), Ch2_Dialogue_GeneralDuncanDialogueMission.generalDuncanPos)
                    .setAfterSpawnAction((duncan, info) -> EntityPatcher.addEntityPatchToEntityAndApply(duncan, "vendor")));
            // The three centaur entries form a chain over the triggering player's solo missions.
            // This one needs the spider boss mission finished, the meeting mission not finished
            // and the faerie_adventure timer on. Finishing the meeting removes it on the next
            // trigger, while the garden entry's condition becomes true. These conditions read the
            // player's UUID directly, so they expect a non-null player.
            map.put("centaur_adventure_centaur_meeting", new EntityInfo(ModEntityTypes.CENTAUR.get(), FA_Centaur_MeetingMission.CENTAUR_ADVENTURE_CENTAUR_MEETING_POS)
                    .setAfterSpawnAction((centaur, info) -> EntityPatcher.addEntityPatchToEntityAndApply(centaur, "vendor"))
                    .setSpawnCondition((player, info) -> MissionSavedData.isSoloMissionFinished(player.func_110124_au(), MissionsProvider.getMissionName(FA_SpiderCaves_Spider_BossMission.class)) &&
                            !MissionSavedData.isSoloMissionFinished(player.func_110124_au(), MissionsProvider.getMissionName(FA_Centaur_MeetingMission.class)) && TimeTrackerController.isTimerOn(player.func_110124_au(), "faerie_adventure"))
                    .despawnsIfConditionsNotMet()
            );
            // The garden stage needs the meeting mission finished, the garden mission not finished
            // and the same timer on.
            map.put("centaur_adventure_centaur_garden", new EntityInfo(ModEntityTypes.CENTAUR.get(), FA_Centaur_GardenMission.CENTAUR_ADVENTURE_CENTAUR_GARDEN_POS)
                    .setAfterSpawnAction((centaur, info) -> {
                        // Helpers.clearMobAI runs before the vendor patch is applied, so the patch
                        // works on the cleared mob.
                        Helpers.clearMobAI(centaur);
                        EntityPatcher.addEntityPatchToEntityAndApply(centaur, "vendor");
                    })
                    .setSpawnCondition((player, info) -> MissionSavedData.isSoloMissionFinished(player.func_110124_au(), MissionsProvider.getMissionName(FA_Centaur_MeetingMission.class)) &&
                            !MissionSavedData.isSoloMissionFinished(player.func_110124_au(), MissionsProvider.getMissionName(FA_Centaur_GardenMission.class)) && TimeTrackerController.isTimerOn(player.func_110124_au(), "faerie_adventure"))
                    .despawnsIfConditionsNotMet()
            );
            // The condition delegates wholly to FA_Centaur_MansionFarmBuildMission.checkCondition.
            map.put("centaur_adventure_centaur_mansion", new EntityInfo(ModEntityTypes.CENTAUR.get(), FA_Centaur_MansionFarmBuildMission.CENTAUR_ADVENTURE_CENTAUR_MANSION_POS)
                    .setAfterSpawnAction((centaur, info) -> {
                        Helpers.clearMobAI(centaur);
                        EntityPatcher.addEntityPatchToEntityAndApply(centaur, "vendor");

                        // The look goal is added last, after clearMobAI and the patch, so the
                        // clearing step cannot drop it. It is added with priority argument 0,
                        // targets PlayerEntity, and passes the values 8 and 1.
                        centaur.field_70714_bg.func_75776_a(0, new LookAtWithoutMovingGoal(centaur, PlayerEntity.class, 8, 1));
                    })
                    .setSpawnCondition((player, entityInfo) -> FA_Centaur_MansionFarmBuildMission.checkCondition(player))
                    .despawnsIfConditionsNotMet()
            );
            // The crying mermaid exists only while the faerie_adventure timer is on, the mermaid
            // mission has not reached its final_dialogue stage, and the mission data has no
            // prevent_respawn key. Reaching final_dialogue makes the two entries below true,
            // swapping in a vendor mermaid and a merman.
            map.put("mermaid_adventure_crying_mermaid", new EntityInfo(ModEntityTypes.CRYING_MERMAID.get(), FA_Mermaid_Crying_MermaidMission.MERMAID_POS)
                    .setAfterSpawnAction((mermaid, entityInfo) -> EntityPatcher.addEntityPatchToEntityAndApply(mermaid, "crying_mermaid"))
                    .setSpawnCondition((player, entityInfo) -> {
                        // Reads this player's data compound for the mermaid mission so the
                        // prevent_respawn key can be checked.
                        CompoundNBT mermaidMissionData = MissionSavedData.getSoloMissionData(player.func_110124_au(), MissionsProvider.getMissionName(FA_Mermaid_Crying_MermaidMission.class));
                        return !mermaidMissionData.func_74764_b("prevent_respawn") && !MissionSavedData.wasSoloMissionStageReached(player.func_110124_au(), MissionsProvider.getMissionName(FA_Mermaid_Crying_MermaidMission.class), "final_dialogue") && TimeTrackerController.isTimerOn(player.func_110124_au(), "faerie_adventure");
                    })
                    .despawnsIfConditionsNotMet()
            );
            // Same entity type as the crying mermaid but with the vendor patch and no timer check,
            // so it remains once final_dialogue is reached.
            map.put("mermaid_adventure_mermaid", new EntityInfo(ModEntityTypes.CRYING_MERMAID.get(), new PosAndRotation(349.65874468196280, 20.65437984036940, 2502.64900706571100, -267.59747f, 50.799866f))
                    .setSpawnCondition((player, info) -> MissionSavedData.wasSoloMissionStageReached(player.func_110124_au(), MissionsProvider.getMissionName(FA_Mermaid_Crying_MermaidMission.class), "final_dialogue"))
                    .setAfterSpawnAction((mermaid, info) -> EntityPatcher.addEntityPatchToEntityAndApply(mermaid, "vendor"))
                    .despawnsIfConditionsNotMet()
            );
            // Shares the mermaid vendor's final_dialogue condition, so the merman appears and
            // disappears together with it.
            map.put("mermaid_adventure_merman", new EntityInfo(ModEntityTypes.MERMAN_SOLDIER.get(), FA_Mermaid_Crying_MermaidMission.VILLAGE_MERMAN_POS)
                    .setSpawnCondition((player, info) -> MissionSavedData.wasSoloMissionStageReached(player.func_110124_au(), MissionsProvider.getMissionName(FA_Mermaid_Crying_MermaidMission.class), "final_dialogue"))
                    .setAfterSpawnAction((merman, info) -> EntityPatcher.addEntityPatchToEntityAndApply(merman, "vendor"))
                    .despawnsIfConditionsNotMet()
            );
        }));
    });

    /**
     * Builds a totem entry that spawns at most once per world. The after-spawn action sets the
     * overworld flag uniqueName + "_spawned", and the condition fails once that flag exists; for
     * example, totem_ska_docks_1 sets totem_ska_docks_1_spawned. The entry does not despawn on
     * failure, so a totem already placed is left alone. Push-out is off so the totem stays at the
     * exact mission position.
     */
    private static EntityInfo getTotemInfo(String uniqueName, Vector3d totemPos) {
        return new EntityInfo(ModEntityTypes.EYE_EVIL_TOTEM.get(), totemPos)
                .setAfterSpawnAction((totem, info) -> {
                    totem.func_110163_bv();
                    // The cast relies on EYE_EVIL_TOTEM producing EyeEvilTotemEntity instances.
                    Helpers.setTotemToIdle((EyeEvilTotemEntity) totem);
                    // The flag is set only on the fresh-spawn path of spawnExactlyOneUniqueNPC,
                    // and it is stored in the overworld's data whatever dimension the totem is in.
                    WorldPatcherData.get(ServerHelper.overworld).setPatched(uniqueName + "_spawned");
                })
                .setSpawnCondition((player, info) -> !WorldPatcherData.get(ServerHelper.overworld).isPatched(uniqueName + "_spawned"))
                .setPushOutOnSpawn(false);
    }

    /**
     * Registers one trigger per entry of the overworld's map type, each covering SPAWN_RADIUS
     * around the entry's position in its own dimension with frequency 200. It depends on
     * ServerHelper.overworld already being set.
     */
    public static void init() {
        ServerWorld overworld = ServerHelper.overworld;
        MapType mapType = Helpers.getMapType(overworld);

        if (entitiesToSpawnInfo.containsKey(mapType)) {
            for (Map.Entry<String, EntityInfo> entry : entitiesToSpawnInfo.get(mapType).entrySet()) {
                // The position is read once here, so later changes to the entry's position do not
                // move the region.
                PosAndRotation posAndRot = entry.getValue().getPosAndRot();
                TriggersController.regTrigger(new Trigger(new Region3d(posAndRot.dimResLoc, posAndRot.pos, SPAWN_RADIUS), (player, region) -> {
                    // The lambda captures the entry, so every firing passes the same shared
                    // EntityInfo, including any position an after-spawn action has rewritten.
                    attemptNPCSpawn(entry.getKey(), entry.getValue(), player);
                }).setFrequency(200));
            }
        }
    }

    /**
     * Looks the tag up in the SURVIVAL table only. The result is passed on unchecked, so the tag
     * must be one of that table's keys.
     */
    public static Entity attemptNPCSpawn(String uniqueNPCTag, ServerPlayerEntity player) {
        return attemptNPCSpawn(uniqueNPCTag, entitiesToSpawnInfo.get(MapType.SURVIVAL).get(uniqueNPCTag), player);
    }

    /**
     * Returns null when the condition fails; otherwise it returns whatever
     * spawnExactlyOneUniqueNPC returns, which can also be null.
     */
    public static Entity attemptNPCSpawn(String uniqueNPCTag, EntityInfo info, ServerPlayerEntity player) {
        // A null condition counts as met.
        if(info.getSpawnCondition() != null && !info.getSpawnCondition().test(player, info)) {
            if(info.despawnIfConditionNotMet()) {
                // Despawning searches the triggering player's world, which may not be the
                // dimension of the entry's position, and it removes every tagged copy found there,
                // not just one.
                Collection<Entity> matchingEntitiesInWorld = MissionHelper.getUniqueNPCs(player.func_71121_q(), uniqueNPCTag);
                for(Entity matchedEntity : matchingEntitiesInWorld) {
                    matchedEntity.func_70106_y();
                }
            }

            return null;
        }

        return spawnExactlyOneUniqueNPC(uniqueNPCTag, info);
    }

    /**
     * Aims to keep exactly one entity per tag. With exactly one tagged entity in the entry's
     * world, that entity is refreshed and returned. With zero or several,
     * Helpers.reSpawnPersistentCreature is called for the tag and its result is refreshed.
     */
    public static Entity spawnExactlyOneUniqueNPC(String uniqueNPCTag, EntityInfo info) {
        PosAndRotation posAndRot = info.getPosAndRot();
        // The world comes from the entry's position, not from any player.
        ServerWorld world = ServerHelper.getWorld(posAndRot.dimResLoc);
        Collection<Entity> other_unique_npcs = MissionHelper.getUniqueNPCs(world, uniqueNPCTag);
        // On the reuse path the existing entity is not moved; it is only re-prepared and retagged
        // with the entry's position and rotation, and the after-spawn action does not run again.
        if(other_unique_npcs.size() == 1) {
            for(Entity non_unique_entity : other_unique_npcs) {
                prepareEntity(non_unique_entity, info);
                Helpers.tagPosAndRot(non_unique_entity, posAndRot);
                return non_unique_entity;
            }
        }
        else {
            // Both zero and several matches end here; how surplus copies are handled is left to
            // reSpawnPersistentCreature.
            MobEntity mob = Helpers.reSpawnPersistentCreature(uniqueNPCTag, world, info.getEntityType(), posAndRot);
            // A null result, a mob not added to the world, or one for which func_70089_S is false
            // all yield null, and the after-spawn action is then skipped.
            if(mob == null || !mob.isAddedToWorld() || !mob.func_70089_S()) {
                return null;
            }

            // Totem entries turn this off, so they keep their exact position.
            if(info.isPushOutOnSpawn()) {
                Helpers.getFirstNearbySpaceForEntity(mob);
            }

            // prepareEntity runs before the after-spawn action, so the action can override what it
            // sets.
            prepareEntity(mob, info);

            if(info.getAfterSpawnAction() != null) {
                info.getAfterSpawnAction().accept(mob, info);
            }

            return mob;
        }

        // Reached only if the single-element loop above did not run, which its size check rules
        // out.
        return null;
    }

    public static Entity spawnExactlyOneUniqueNPC(String uniqueNPCTag) {
        return spawnExactlyOneUniqueNPC(uniqueNPCTag, entitiesToSpawnInfo.get(MapType.SURVIVAL).get(uniqueNPCTag));
    }

    /**
     * Applies the entry's invulnerability flag and, for mobs only, calls func_110163_bv. It is
     * used on both the reuse and the fresh-spawn paths.
     */
    public static void prepareEntity(Entity entity, EntityInfo info) {
        entity.func_184224_h(info.isInvulnerable());
        if(entity instanceof MobEntity) {
            ((MobEntity) entity).func_110163_bv();
        }
    }

    /**
     * 20*20 = 400; tick does its sweep only when the game time is a multiple of this value.
     */
    private static final int UNIQUE_NPC_SPAWN_CHECK_FREQ = 20*20;
    /**
     * In the given world, removes every entity whose unique_npc tag is non-empty and is rejected
     * by UniqueNPCs.isValidUniqueNPC.
     */
    public static void tick(ServerWorld world) {
        if(ServerHelper.getGameTime() % UNIQUE_NPC_SPAWN_CHECK_FREQ != 0)
            return;

        // Remove invalid unique npcs in this world
        for (Entity entity : world.func_241136_z_()) {
            String uniqueNPCTag = MissionHelper.getEntityTag(entity, "unique_npc");
            // An empty tag marks an ordinary entity, which is skipped.
            if(uniqueNPCTag.length() > 0 && !UniqueNPCs.isValidUniqueNPC(uniqueNPCTag)) {
                entity.func_70106_y();
            }
        }
    }

    /**
     * Wraps the plain name in a StringTextComponent for the overload below.
     */
    private static void prepareCat(CatEntity cat, String name, int catType) {
        prepareCat(cat, new StringTextComponent(name), catType);
    }

    /**
     * Sets the name component and the integer type passed in, then calls three setters with true.
     */
    private static void prepareCat(CatEntity cat, ITextComponent name, int catType) {
        cat.func_200203_b(name);
        cat.func_213422_r(catType);
        cat.func_70903_f(true);
        cat.func_233687_w_(true);
        cat.func_233686_v_(true);
        // Each call passes a fresh UUID.randomUUID(), so no two cats prepared here get the same
        // value.
        cat.func_184754_b(UUID.randomUUID());
    }
}
