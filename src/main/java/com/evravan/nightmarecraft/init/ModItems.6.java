package com.evravan.nightmarecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds every item this mod registers, all under the "nightmarecraft" namespace. Static fields run
 * in textual order, so ITEMS must stay declared above every register call; moving it below them
 * would make those calls hit a null ITEMS during class initialisation. Each register call only
 * stores a supplier. The Item is built later when Forge fires item registration, which is why the
 * constructors and the props helpers sit inside lambdas instead of running at class load. Read a
 * RegistryObject with get() only after that registration has run. Before then it holds no value.
 */
public class ModItems {

    /* =========================
     * Register other items/eggs
     * ========================= */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "nightmarecraft");

    /**
     * The id "butterfly" is used for this plain item and "butterfly_egg" for the spawn egg further
     * down. Every name passed to ITEMS.register must be unique and a valid lowercase resource
     * path, because a repeated name is rejected when it is registered. The name also becomes the
     * saved item id and the key for the item model and language entry, so renaming it breaks
     * existing stacks and assets.
     */
    public static final RegistryObject<Item> BUTTERFLY =
            ITEMS.register("butterfly", () -> new Item(mainTab()));

    // Spawn eggs
    public static final RegistryObject<SpawnEggItem> FAWN_SPAWN_EGG =
            ITEMS.register("fawn_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.FAWN, 0x33A2D87, 0x1E5A3, neutralEggProps()));

    /**
     * ForgeSpawnEggItem takes the entity type as a supplier rather than a resolved EntityType, so
     * an egg can be registered before its entity type exists. The first colour is the egg's base
     * and the second its spots, each packed as 0xRRGGBB.
     */
    public static final RegistryObject<SpawnEggItem> BEARCUB_SPAWN_EGG =
            ITEMS.register("bearcub_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BEARCUB, 0xBBDF5F, 0x12C97F, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> BEAR_SPAWN_EGG =
            ITEMS.register("bear_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BEAR, 0xBBDF5F, 0xAB6B53, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> GIRAFFE_SPAWN_EGG =
            ITEMS.register("giraffe_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.GIRAFFE, 0xBBDEFB, 0xAB6B53, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> OSTRICH_SPAWN_EGG =
            ITEMS.register("ostrich_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.OSTRICH, 0xBBDEFB, 0x503F8CF3, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> HIPPO_SPAWN_EGG =
            ITEMS.register("hippo_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.HIPPO, 0xBBDEFB, 0x6A2791B, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> MOUNTAINGOAT_SPAWN_EGG =
            ITEMS.register("mountaingoat_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MOUNTAINGOAT, 0x498C6B73, 0xAB6B53, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> RAM_SPAWN_EGG =
            ITEMS.register("ram_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.RAM, 0xBBDEFB, 0x6AF234B, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> CROCODILE_SPAWN_EGG =
            ITEMS.register("crocodile_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CROCODILE, 0x1317A3, 0x7D137, hostileEggProps()));

    /**
     * This shares both colours with the bear cub egg, so the two eggs look identical in the
     * inventory and only their names tell them apart.
     */
    public static final RegistryObject<SpawnEggItem> SCENE_ENTITY_SPAWN_EGG =
            ITEMS.register("scene_entity_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SCENE_ENTITY, 0xBBDF5F, 0x12C97F, neutralEggProps()));

    /**
     * Unlike most eggs here, this id has no "_spawn_egg" suffix. Ids are not uniform across this
     * class, so model and language files must follow each name exactly as written.
     */
    public static final RegistryObject<SpawnEggItem> KOIFISH_EGG =
            ITEMS.register("koifish_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.KOIFISH, 0xA49C66, 0xC14B4B, neutralEggProps()));

    // ---- Misc registration: egg colors use 0x and neutral/hostile egg props ----
    public static final RegistryObject<SpawnEggItem> CHICKEN2_SPAWN_EGG =
            ITEMS.register("chicken2_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CHICKEN2, 0x14215, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> CHICKEN3_SPAWN_EGG =
            ITEMS.register("chicken3_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CHICKEN3, 0xFF213, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> CHICKEN4_SPAWN_EGG =
            ITEMS.register("chicken4_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CHICKEN4, 0x31161, 0x7D137, neutralEggProps()));

    /**
     * The numbered cow, sheep and pig eggs reuse the chicken colours by suffix. Suffix 2 uses base
     * 0x14215, suffix 3 uses 0xFF213 and suffix 4 uses 0x31161, all with spots 0x7D137. As a
     * result, eggs with the same suffix look alike across species.
     */
    public static final RegistryObject<SpawnEggItem> COW2_SPAWN_EGG =
            ITEMS.register("cow2_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.COW2, 0x14215, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> COW3_SPAWN_EGG =
            ITEMS.register("cow3_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.COW3, 0xFF213, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> COW4_SPAWN_EGG =
            ITEMS.register("cow4_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.COW4, 0x31161, 0x7D137, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> SHEEP2_SPAWN_EGG =
            ITEMS.register("sheep2_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SHEEP2, 0x14215, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> SHEEP3_SPAWN_EGG =
            ITEMS.register("sheep3_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SHEEP3, 0xFF213, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> SHEEP4_SPAWN_EGG =
            ITEMS.register("sheep4_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SHEEP4, 0x31161, 0x7D137, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> PIG2_SPAWN_EGG =
            ITEMS.register("pig2_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.PIG2, 0x14215, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> PIG3_SPAWN_EGG =
            ITEMS.register("pig3_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.PIG3, 0xFF213, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> PIG4_SPAWN_EGG =
            ITEMS.register("pig4_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.PIG4, 0x31161, 0x7D137, neutralEggProps()));

    // ---- Ocean ----
    public static final RegistryObject<SpawnEggItem> SMALL_PIRANHA_SPAWN_EGG =
            ITEMS.register("small_piranha_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SMALL_PIRANHA, 0x33B5FF, 0xEC9D00, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> BIG_PIRANHA_SPAWN_EGG =
            ITEMS.register("big_piranha_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BIG_PIRANHA, 0x33B5FF, 0xDB9200, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> KILLER_SQUID_SPAWN_EGG =
            ITEMS.register("killer_squid_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.KILLER_SQUID, 0x33B5FF, 0x456C, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> KILLER_WHALE_SPAWN_EGG =
            ITEMS.register("killer_whale_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.KILLER_WHALE, 0x121214, 0xBEBEBE, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> TRICERATOPS_SPAWN_EGG =
            ITEMS.register("triceratops_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.TRICERATOPS, 0x121214, 0xBEBEBE, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> VAMPIRE_PIRATE_SPAWN_EGG =
            ITEMS.register("vampire_pirate_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.VAMPIRE_PIRATE, 0x54BA, 0x7D4B, hostileEggProps()));

    // ---- Spiders ----
    public static final RegistryObject<SpawnEggItem> DESERT_SPIDER_EGG =
            ITEMS.register("desert_spider_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.DESERT_SPIDER, 0xE4E378, 0x5D4A05, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> MINI_SPIDER_EGG =
            ITEMS.register("mini_spider_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MINI_SPIDER, 0x5D4A05, 0xE4E378, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> FROZEN_SPIDER_EGG =
            ITEMS.register("frozen_spider_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.FROZEN_SPIDER, 0x5D9ABD, 0x5D4ABD, hostileEggProps()));

    // ---- Underling / Chieftain ----
    public static final RegistryObject<SpawnEggItem> UNDERLING_EGG =
            ITEMS.register("underling_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.UNDERLING, 0x2F2E18, 0x643C18, hostileEggProps()));
    /**
     * The id is spelled "chieftan_egg" and the entity constant is CHIEFTAN. Changing either
     * spelling changes the saved item id or needs a matching rename in ModEntityTypes.
     */
    public static final RegistryObject<SpawnEggItem> CHIEFTAN_EGG =
            ITEMS.register("chieftan_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CHIEFTAN, 0x2F2E18, 0x643C36, hostileEggProps()));

    // ---- Seals / Mer ----
    public static final RegistryObject<SpawnEggItem> BABYSEAL_EGG =
            ITEMS.register("babyseal_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BABYSEAL, 0xE9F4F3, 0xADBCB1, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> MERPEOPLE_EGG =
            ITEMS.register("merpeople_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MERPEOPLE, 0xE9F4F3, 0xADBCB1, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> CRYING_MERMAID_EGG =
            ITEMS.register("crying_mermaid_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CRYING_MERMAID, 0xADBCF1, 0x7FE889, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> MERMAN_SOLDIER_EGG =
            ITEMS.register("merman_soldier_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MERMAN_SOLDIER, 0xADBCF1, 0x7FE889, hostileEggProps()));
    /**
     * The registry id "merpeople_kiss_egg" and the entity constant MER_PEOPLE_KISS are spelled
     * differently. Only the string passed to register is the item id.
     */
    public static final RegistryObject<SpawnEggItem> MERPEOPLE_KISS_EGG =
            ITEMS.register("merpeople_kiss_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MER_PEOPLE_KISS, 0xADBCF1, 0x7FE889, hostileEggProps()));

    // ---- Butterfly / Seagull ----
    public static final RegistryObject<SpawnEggItem> BUTTERFLY_EGG =
            ITEMS.register("butterfly_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BUTTERFLY, 0xD401F8, 0x2F329F, hostileEggProps()));
    /**
     * Within this section this egg uses neutral props, while the butterfly egg above uses hostile
     * props.
     */
    public static final RegistryObject<SpawnEggItem> SEAGULL_EGG =
            ITEMS.register("seagull_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SEAGULL, 0x878682, 0xE6E3D8, neutralEggProps()));

    // ---- Minotaur / Sharks ----
    public static final RegistryObject<SpawnEggItem> MINOTAUR_EGG =
            ITEMS.register("minotaur_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MINOTAUR, 0x653E1B, 0x585854, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> SHARK_EGG =
            ITEMS.register("shark_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SHARK, 0x2F3231, 0x2F5993, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> LASER_SHARK_EGG =
            ITEMS.register("laser_shark_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.LASER_SHARK, 0x2F3231, 0x2F5993, hostileEggProps()));

    // ---- Enderman ----
    public static final RegistryObject<SpawnEggItem> ENDERMAN_T1_EGG =
            ITEMS.register("enderman_t1_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ENDERMAN_T1, 0x000000, 0x9614D1, hostileEggProps()));
    /**
     * This uses the same colours as the T1 egg, so the two tiers can only be told apart by name.
     */
    public static final RegistryObject<SpawnEggItem> ENDERMAN_T2_EGG =
            ITEMS.register("enderman_t2_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ENDERMAN_T2, 0x000000, 0x9614D1, hostileEggProps()));

    // ---- Boar / Rhyno ----
    public static final RegistryObject<SpawnEggItem> BOAR_EGG =
            ITEMS.register("boar_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BOAR, 0x634B21, 0x678A90, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> RHYNO_EGG =
            ITEMS.register("rhyno_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.RHYNO, 0x7A7F86, 0xCF6E17, hostileEggProps()));

    // ---- Zebra ----
    public static final RegistryObject<SpawnEggItem> ZEBRA_SPAWN_EGG =
            ITEMS.register("zebra_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ZEBRA, 0x000000, 0xFFFFFF, hostileEggProps()));

    // ---- Gryphon / Draconics ----
    public static final RegistryObject<SpawnEggItem> GRYPHON_EGG =
            ITEMS.register("gryphon_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.GRYPHON, 0x7A521A, 0x7A1B1A, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> THUNDERDRAGON_EGG =
            ITEMS.register("thunderdragon_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.THUNDERDRAGON, 0xFFED1C, 0x000000, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> FIREDRAGON_EGG =
            ITEMS.register("firedragon_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.FIREDRAGON, 0xDB0700, 0x000000, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> ULTRAFIREDRAGON_EGG =
            ITEMS.register("ultrafiredragon_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ULTRAFIREDRAGON, 0x700700, 0x000000, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> ICEDRAGON_EGG =
            ITEMS.register("icedragon_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ICEDRAGON, 0x6AFFFF, 0x2F329F, hostileEggProps()));

    // ---- Yeti / Sabertooth ----
    public static final RegistryObject<SpawnEggItem> YETI_EGG =
            ITEMS.register("yeti_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.YETI, 0x2F325B, 0xFFFFFF, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> SABERTOOTH_TIGER_EGG =
            ITEMS.register("sabertooth_tiger_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SABERTOOTH_TIGER, 0x6A3D16, 0x7B6D59, hostileEggProps()));

    // ---- Knights (Dark/Death) ----
    public static final RegistryObject<SpawnEggItem> DARK_KNIGHTS_EGG =
            ITEMS.register("dark_knights_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.DARK_KNIGHTS, 0x000000, 0x000000, hostileEggProps()));

    /**
     * Both knight eggs use 0x000000 for base and spots, so they render the same.
     */
    public static final RegistryObject<SpawnEggItem> DEATH_KNIGHTS_EGG =
            ITEMS.register("death_knights_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.DEATH_KNIGHTS, 0x000000, 0x000000, hostileEggProps()));

    // ---- Giant Spider / Sandworm ----
    public static final RegistryObject<SpawnEggItem> GIANT_SPIDER_EGG =
            ITEMS.register("giant_spider_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.GIANT_SPIDER, 0x000000, 0x2F741F, hostileEggProps()));

    /**
     * This egg spawns WORM_HEAD, so the item id "sandworm_egg" does not match the entity
     * constant's name.
     */
    public static final RegistryObject<SpawnEggItem> SANDWORM_EGG =
            ITEMS.register("sandworm_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.WORM_HEAD, 0xB68561, 0x645B37, hostileEggProps()));

    // ---- Skeleton Variants (Normal & Corrupted) ----
    public static final RegistryObject<SpawnEggItem> FOURARMS_SKELETON_EGG =
            ITEMS.register("fourarms_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.FOURARMS_SKELETON_ENTITY, 0x848481, 0xFFFFFF, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> DOG_SKELETON_EGG =
            ITEMS.register("dog_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.DOG_SKELETON_ENTITY, 0x848481, 0xFFFFFF, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> TALL_SKELETON_EGG =
            ITEMS.register("tall_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.TALL_SKELETON_ENTITY, 0x848481, 0xFFFFFF, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> CORRUPTED_FOURARMS_SKELETON_EGG =
            ITEMS.register("corrupted_fourarms_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY, 0x1F2D2C, 0x6A7271, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> CORRUPTED_DOG_SKELETON_EGG =
            ITEMS.register("corrupted_dog_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY, 0x1F2D2C, 0x6A7271, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> CORRUPTED_TALL_SKELETON_EGG =
            ITEMS.register("corrupted_tall_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY, 0x1F2D2C, 0x6A7271, hostileEggProps()));

    // ---- Skeleton Cyclops ----
    public static final RegistryObject<SpawnEggItem> SKELETON_CYCLOPS_EGG =
            ITEMS.register("skeleton_cyclops_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SKELETON_CYCLOPS, 0xD9359B, 0x6613F4, hostileEggProps()));

    // ---- T-Rex ----
    public static final RegistryObject<SpawnEggItem> TREX_EGG =
            ITEMS.register("trex_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.TREX, 0x9470D, 0x969C56, hostileEggProps()));

    // ---- Zombie Boss ----
    public static final RegistryObject<SpawnEggItem> ZOMBIE_BOSS_EGG =
            ITEMS.register("zombie_boss_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ZOMBIE_BOSS, 0xB6812, 0xB3912, hostileEggProps()));

    // ---- Skeleton Boss & Minions ----
    public static final RegistryObject<SpawnEggItem> SKELETON_BOSS_EGG =
            ITEMS.register("skeleton_boss_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SKELETON_BOSS, 0x848481, 0xFFFFFF, hostileEggProps()));

    /**
     * The minion eggs reuse the skeleton boss colours, base 0x848481 and spots 0xFFFFFF, as do the
     * plain skeleton variant eggs.
     */
    public static final RegistryObject<SpawnEggItem> SKELETON_MINION_MACE_EGG =
            ITEMS.register("skeleton_minion_mace_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SKELETON_MINION_MACE, 0x848481, 0xFFFFFF, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> SKELETON_MINION_SCYTHE_EGG =
            ITEMS.register("skeleton_minion_scythe_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SKELETON_MINION_SCYTHE, 0x848481, 0xFFFFFF, hostileEggProps()));

}
