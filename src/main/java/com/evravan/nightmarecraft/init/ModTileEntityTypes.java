/*
 * Registers every block-entity type of the mod through one Forge DeferredRegister, each entry
 * pairing a factory that builds the entity with the block or blocks allowed to carry it. Each
 * static field is a RegistryObject handle. The lambdas passed to register do not run when the
 * class loads; they run when Forge fires the tile-entity registry event for this register. Forge
 * fires that event after blocks are registered, so the ModBlocks lookups inside the lambdas
 * resolve. Several GeoBlockEntity and ZoneBaseTileEntity types share one class and differ only by
 * the type handed to the constructor, which each factory reads back from its own field. Calling
 * get() on a field before that event has run throws, as RegistryObject does for any entry not yet
 * filled.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.blocks.bed.tileentity.MattressTileEntity;
import com.evravan.nightmarecraft.blocks.bed.tileentity.MattressTileEntityTier2;
import com.evravan.nightmarecraft.blocks.bombs.emp.tile.EMPTileEntity;
import com.evravan.nightmarecraft.blocks.divinedish.tileentity.DivineDishRecipeTileEntity;
import com.evravan.nightmarecraft.blocks.doors.tileEntity.LockableDoorTileEntity;
import com.evravan.nightmarecraft.blocks.dragons.tileentity.DragonCakeTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.FireDragonHeadTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.IceDragonHeadTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.SandwormHeadTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.SharkLaserHeadTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.SkeletonCyclopsHeadTileEntityBlue;
import com.evravan.nightmarecraft.blocks.heads.tileentity.SkeletonCyclopsHeadTileEntityRed;
import com.evravan.nightmarecraft.blocks.heads.tileentity.ThunderDragonHeadTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.UltraFireDragonHeadTileEntity;
import com.evravan.nightmarecraft.blocks.traps.tileentity.LargeTrapTileEntity;
import com.evravan.nightmarecraft.blocks.traps.tileentity.MediumTrapTileEntity;
import com.evravan.nightmarecraft.blocks.traps.tileentity.SmallTrapTileEntity;
import com.evravan.nightmarecraft.deathmatch.tileentity.DMChestTileEntity;
import com.evravan.nightmarecraft.game_maker.ZoneBaseTileEntity;
import com.evravan.nightmarecraft.game_maker.ZoneChestTileEntity;
import com.evravan.nightmarecraft.game_maker.ZoneSpawnerTileEntity;
import com.evravan.nightmarecraft.tileentities.AdvancementBlockEntity;
import com.evravan.nightmarecraft.tileentities.AnimalSpawnerTileEntity;
import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity;
import com.evravan.nightmarecraft.tileentities.EnchanterBlockEntity;
import com.evravan.nightmarecraft.tileentities.FertilizedFarmlandTileEntity;
import com.evravan.nightmarecraft.tileentities.GeoBlockEntity;
import com.evravan.nightmarecraft.tileentities.GryphonStickTileEntity;
import com.evravan.nightmarecraft.tileentities.KittenBasketTile;
import com.evravan.nightmarecraft.tileentities.MoneyTreeTileEntity;
import com.evravan.nightmarecraft.tileentities.MudOvenTileEntity;
import com.evravan.nightmarecraft.tileentities.NanoBotFarmlandTileEntity;
import com.evravan.nightmarecraft.tileentities.NeutronBombTile;
import com.evravan.nightmarecraft.tileentities.OverflowHopperTileEntity;
import com.evravan.nightmarecraft.tileentities.ProxyMineTileEntity;
import com.evravan.nightmarecraft.tileentities.ShopBannersTileEntity;
import com.evravan.nightmarecraft.tileentities.TimerTileEntity;
import com.evravan.nightmarecraft.tileentities.TrollChestTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerMasterTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerSlaveTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterMasterTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterSlaveTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.sorter.SorterMasterTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.sorter.SorterSlaveTileEntity;

import net.minecraft.block.Block;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds static state only and is never instantiated. No entry exists until TILE_ENTITY_TYPES has
 * been attached to the mod event bus, as Forge requires for any DeferredRegister.
 */
public class ModTileEntityTypes {
    /**
     * Bound to the tile-entity registry under the "nightmarecraft" namespace, so each name below
     * becomes nightmarecraft:<name>. A second register call with the same name is rejected by
     * DeferredRegister. The registry string, not the Java field name, is the id written with a
     * block entity's saved data. Renaming a string therefore leaves data saved under the old id
     * with no matching type when it is loaded.
     */
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "nightmarecraft");

    /**
     * Sets the pattern for every entry. The outer lambda is the registry supplier. The builder
     * receives a constructor reference as the factory plus the valid blocks, and the chained call
     * given null yields the finished TileEntityType that the supplier returns. The valid-block
     * list is what the game checks when deciding whether a placed block may hold this entity.
     */
    public static final RegistryObject<TileEntityType<MudOvenTileEntity>> MUD_OVEN =
            TILE_ENTITY_TYPES.register("mud_oven", () -> TileEntityType.Builder.func_223042_a(MudOvenTileEntity::new,
                            ModBlocks.MUD_OVEN.get())
                    .func_206865_a(null));

    /**
     * One block, one class, one type. A troll chest placed in the world gets a
     * TrollChestTileEntity whose id is nightmarecraft:troll_chest.
     */
    public static final RegistryObject<TileEntityType<TrollChestTileEntity>> TROLL_CHEST =
            TILE_ENTITY_TYPES.register("troll_chest", () -> TileEntityType.Builder.func_223042_a(TrollChestTileEntity::new,
                            ModBlocks.TROLL_CHEST.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<GryphonStickTileEntity>> GRYPHON_STICK =
            TILE_ENTITY_TYPES.register("gryphon_stick", () -> TileEntityType.Builder.func_223042_a(GryphonStickTileEntity::new,
                            ModBlocks.GRYPHON_STICK.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<DragonCakeTileEntity>> DRAGON_CAKE =
            TILE_ENTITY_TYPES.register("dragon_cake", () -> TileEntityType.Builder.func_223042_a(DragonCakeTileEntity::new,
                            ModBlocks.DRAGON_CAKE.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<EMPTileEntity>> EMP_BLOCK =
            TILE_ENTITY_TYPES.register("emp_block", () -> TileEntityType.Builder.func_223042_a(EMPTileEntity::new,
                            ModBlocks.EMP_BLOCK.get())
                    .func_206865_a(null));

    /**
     * The two farmland entries are separate types with separate classes. A fertilized farmland
     * block and a nano-bot farmland block never produce the same entity class.
     */
    public static final RegistryObject<TileEntityType<FertilizedFarmlandTileEntity>> FERTILIZED_FARMLAND =
            TILE_ENTITY_TYPES.register("fertilized_farmland", () -> TileEntityType.Builder.func_223042_a(FertilizedFarmlandTileEntity::new,
                            ModBlocks.FERTILIZED_FARMLAND.get())
                    .func_206865_a(null));

    /**
     * The registry name nano_bot_fertilized_farmland is longer than the class name. Code that
     * looks this type up by id must use the string shown here.
     */
    public static final RegistryObject<TileEntityType<NanoBotFarmlandTileEntity>> NANO_BOT_FERTILIZED_FARMLAND =
            TILE_ENTITY_TYPES.register("nano_bot_fertilized_farmland", () -> TileEntityType.Builder.func_223042_a(NanoBotFarmlandTileEntity::new,
                            ModBlocks.NANO_BOT_FERTILIZED_FARMLAND.get())
                    .func_206865_a(null));

    /**
     * Each head below has its own class, type and single block. A head block is valid only for the
     * type listed with it.
     */
    public static final RegistryObject<TileEntityType<FireDragonHeadTileEntity>> FIRE_DRAGON_HEAD =
            TILE_ENTITY_TYPES.register("fire_dragon_head", () -> TileEntityType.Builder.func_223042_a(FireDragonHeadTileEntity::new,
                            ModBlocks.FIRE_DRAGON_HEAD.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<IceDragonHeadTileEntity>> ICE_DRAGON_HEAD =
            TILE_ENTITY_TYPES.register("ice_dragon_head", () -> TileEntityType.Builder.func_223042_a(IceDragonHeadTileEntity::new,
                            ModBlocks.ICE_DRAGON_HEAD.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<SandwormHeadTileEntity>> SANDWORM_HEAD =
            TILE_ENTITY_TYPES.register("sandworm_head", () -> TileEntityType.Builder.func_223042_a(SandwormHeadTileEntity::new,
                            ModBlocks.SANDWORM_HEAD.get())
                    .func_206865_a(null));

    /**
     * The registry name reads skeleton_cyclop_head_blue while the field and block use CYCLOPS.
     * Only the string is stored, so the field can be renamed freely but the string cannot.
     */
    public static final RegistryObject<TileEntityType<SkeletonCyclopsHeadTileEntityBlue>> SKELETON_CYCLOPS_HEAD_BLUE =
            TILE_ENTITY_TYPES.register("skeleton_cyclop_head_blue", () -> TileEntityType.Builder.func_223042_a(SkeletonCyclopsHeadTileEntityBlue::new,
                            ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get())
                    .func_206865_a(null));

    /**
     * The red variant mirrors the blue one with a separate class. Blue and red heads therefore
     * never share a type id.
     */
    public static final RegistryObject<TileEntityType<SkeletonCyclopsHeadTileEntityRed>> SKELETON_CYCLOPS_HEAD_RED =
            TILE_ENTITY_TYPES.register("skeleton_cyclop_head_red", () -> TileEntityType.Builder.func_223042_a(SkeletonCyclopsHeadTileEntityRed::new,
                            ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<SharkLaserHeadTileEntity>> SHARK_LASER_HEAD =
            TILE_ENTITY_TYPES.register("shark_laser_head", () -> TileEntityType.Builder.func_223042_a(SharkLaserHeadTileEntity::new,
                            ModBlocks.SHARK_LASER_HEAD.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<ThunderDragonHeadTileEntity>> THUNDER_DRAGON_HEAD =
            TILE_ENTITY_TYPES.register("thunder_dragon_head", () -> TileEntityType.Builder.func_223042_a(ThunderDragonHeadTileEntity::new,
                            ModBlocks.THUNDER_DRAGON_HEAD.get())
                    .func_206865_a(null));

    /**
     * The ultra fire head is distinct from FIRE_DRAGON_HEAD above in class, type and block. An
     * ultra head block is not valid for the plain fire type.
     */
    public static final RegistryObject<TileEntityType<UltraFireDragonHeadTileEntity>> ULTRA_FIRE_DRAGON_HEAD =
            TILE_ENTITY_TYPES.register("ultra_fire_dragon_head", () -> TileEntityType.Builder.func_223042_a(UltraFireDragonHeadTileEntity::new,
                            ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<KittenBasketTile>> KITTEN_BASKET =
            TILE_ENTITY_TYPES.register("kitten_basket", () -> TileEntityType.Builder.func_223042_a(KittenBasketTile::new,
                            ModBlocks.KITTEN_BASKET.get())
                    .func_206865_a(null));

    /**
     * The field is named CRAFTER_CONTROLER but the type registers as crafter_master, matching the
     * CRAFTER_MASTER block. The three multiblocks (crafter, cooker, sorter) each split into a
     * master type and a slave type with separate classes. A master and a slave in the same
     * structure never share a type id.
     */
    public static final RegistryObject<TileEntityType<CrafterMasterTileEntity>> CRAFTER_CONTROLER =
            TILE_ENTITY_TYPES.register("crafter_master", () -> TileEntityType.Builder.func_223042_a(CrafterMasterTileEntity::new,
                            ModBlocks.CRAFTER_MASTER.get())
                    .func_206865_a(null));

    /**
     * The field CRAFTER_INPUT registers as crafter_slave. Its only valid block is CRAFTER_SLAVE,
     * so a master block cannot carry this entity.
     */
    public static final RegistryObject<TileEntityType<CrafterSlaveTileEntity>> CRAFTER_INPUT =
            TILE_ENTITY_TYPES.register("crafter_slave", () -> TileEntityType.Builder.func_223042_a(CrafterSlaveTileEntity::new,
                            ModBlocks.CRAFTER_SLAVE.get())
                    .func_206865_a(null));

    /**
     * The cooker pair follows the crafter layout: the controller field registers as cooker_master.
     */
    public static final RegistryObject<TileEntityType<CookerMasterTileEntity>> COOKER_CONTROLER =
            TILE_ENTITY_TYPES.register("cooker_master", () -> TileEntityType.Builder.func_223042_a(CookerMasterTileEntity::new,
                            ModBlocks.COOKER_MASTER.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<CookerSlaveTileEntity>> COOKER_SLAVE =
            TILE_ENTITY_TYPES.register("cooker_slave", () -> TileEntityType.Builder.func_223042_a(CookerSlaveTileEntity::new,
                            ModBlocks.COOKER_SLAVE.get())
                    .func_206865_a(null));

    /**
     * The sorter pair follows the same layout; SORTER_CONTROLER registers as sorter_master.
     */
    public static final RegistryObject<TileEntityType<SorterMasterTileEntity>> SORTER_CONTROLER =
            TILE_ENTITY_TYPES.register("sorter_master", () -> TileEntityType.Builder.func_223042_a(SorterMasterTileEntity::new,
                            ModBlocks.SORTER_MASTER.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<SorterSlaveTileEntity>> SORTER_SLAVE =
            TILE_ENTITY_TYPES.register("sorter_slave", () -> TileEntityType.Builder.func_223042_a(SorterSlaveTileEntity::new,
                            ModBlocks.SORTER_SLAVE.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<OverflowHopperTileEntity>> OVERFLOW_HOPPER =
            TILE_ENTITY_TYPES.register("overflow_hopper", () -> TileEntityType.Builder.func_223042_a(OverflowHopperTileEntity::new,
                            ModBlocks.OVERFLOW_HOPPER.get())
                    .func_206865_a(null));

    /**
     * Registered under the short name timer. Inside the nightmarecraft namespace it does not
     * collide with ids from other namespaces.
     */
    public static final RegistryObject<TileEntityType<TimerTileEntity>> TIMER =
            TILE_ENTITY_TYPES.register("timer", () -> TileEntityType.Builder.func_223042_a(TimerTileEntity::new,
                            ModBlocks.TIMER.get())
                    .func_206865_a(null));

    /**
     * The trap fields end in _TE, but their registry names and blocks end in blockitem. For
     * example, the small trap's id is nightmarecraft:smalltrapblockitem.
     */
    public static final RegistryObject<TileEntityType<SmallTrapTileEntity>> SMALL_TRAP_TE =
            TILE_ENTITY_TYPES.register("smalltrapblockitem", () -> TileEntityType.Builder.func_223042_a(SmallTrapTileEntity::new,
                            ModBlocks.SMALLTRAPBLOCKITEM.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<MediumTrapTileEntity>> MEDIUM_TRAP_TE =
            TILE_ENTITY_TYPES.register("mediumtrapblockitem", () -> TileEntityType.Builder.func_223042_a(MediumTrapTileEntity::new,
                            ModBlocks.MEDIUMTRAPBLOCKITEM.get())
                    .func_206865_a(null));

    /**
     * Each of the three traps has its own class and block. A large trap block is valid only for
     * LargeTrapTileEntity.
     */
    public static final RegistryObject<TileEntityType<LargeTrapTileEntity>> LARGE_TRAP_TE =
            TILE_ENTITY_TYPES.register("largetrapblockitem", () -> TileEntityType.Builder.func_223042_a(LargeTrapTileEntity::new,
                            ModBlocks.LARGETRAPBLOCKITEM.get())
                    .func_206865_a(null));

    /**
     * Accepts two blocks, the tier 1 and tier 3 mattresses, and both create MattressTileEntity.
     * Tier 2 has its own class and type below. A tier 3 mattress therefore reports the id
     * nightmarecraft:camping_mattress_tier1.
     */
    public static final RegistryObject<TileEntityType<MattressTileEntity>> CAMPING_MATTRESS_TIER1 =
            TILE_ENTITY_TYPES.register("camping_mattress_tier1", () -> TileEntityType.Builder.func_223042_a(MattressTileEntity::new,
                            ModBlocks.CAMP_MATTRESS_TIER1.get(), ModBlocks.CAMP_MATTRESS_TIER3.get())
                    .func_206865_a(null));

    /**
     * Only the tier 2 mattress block uses MattressTileEntityTier2.
     */
    public static final RegistryObject<TileEntityType<MattressTileEntityTier2>> CAMPING_MATTRESS_TIER2 =
            TILE_ENTITY_TYPES.register("camping_mattress_tier2", () -> TileEntityType.Builder.func_223042_a(MattressTileEntityTier2::new,
                            ModBlocks.CAMP_MATTRESS_TIER2.get())
                    .func_206865_a(null));

    /**
     * One type serves the three recipe blocks, and all three create DivineDishRecipeTileEntity.
     * The type alone cannot tell the three tiers apart.
     */
    public static final RegistryObject<TileEntityType<DivineDishRecipeTileEntity>> DIVINE_DISH_RECIPE_BLOCK =
            TILE_ENTITY_TYPES.register("divine_dish_recipe_block", () -> TileEntityType.Builder.func_223042_a(DivineDishRecipeTileEntity::new,
                            ModBlocks.DIVINE_DISH_RECIPE_BLOCK.get(),
                            ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK.get(),
                            ModBlocks.DIVINE_DISH_RECIPE_III_BLOCK.get())
                    .func_206865_a(null));

    /**
     * Because of the namespace, this registers as nightmarecraft:enchanting_table. It does not
     * replace or clash with the minecraft-namespace entry of the same short name.
     */
    public static final RegistryObject<TileEntityType<EnchanterBlockEntity>> ENCHANTING_TABLE =
            TILE_ENTITY_TYPES.register("enchanting_table", () -> TileEntityType.Builder.func_223042_a(EnchanterBlockEntity::new,
                            ModBlocks.ENCHANTING_TABLE.get())
                    .func_206865_a(null));

    /**
     * Registered as advancement_block for the single ADVANCEMENT_BLOCK; the class is
     * AdvancementBlockEntity.
     */
    public static final RegistryObject<TileEntityType<AdvancementBlockEntity>> ADVANCEMENT_BLOCK =
            TILE_ENTITY_TYPES.register("advancement_block", () -> TileEntityType.Builder.func_223042_a(AdvancementBlockEntity::new,
                            ModBlocks.ADVANCEMENT_BLOCK.get())
                    .func_206865_a(null));

    /**
     * The factory is a lambda rather than a constructor reference because GeoBlockEntity's
     * constructor takes the type. The lambda reads the type back through the class-qualified field
     * name, which Java requires when a field refers to itself inside its own initializer. The
     * inner lambda runs only when an entity is created, after registration has filled the field.
     * So a placed composter yields a GeoBlockEntity whose type is
     * nightmarecraft:mechanical_composter.
     */
    public static final RegistryObject<TileEntityType<GeoBlockEntity>> MECHANICAL_COMPOSTER =
            TILE_ENTITY_TYPES.register("mechanical_composter", () -> TileEntityType.Builder.func_223042_a(() -> new GeoBlockEntity(ModTileEntityTypes.MECHANICAL_COMPOSTER.get()),
                            ModBlocks.MECHANICAL_COMPOSTER.get())
                    .func_206865_a(null));

    /**
     * Same self-referencing pattern. Giving each shroom its own type keeps instances of the shared
     * GeoBlockEntity class distinguishable by id.
     */
    public static final RegistryObject<TileEntityType<GeoBlockEntity>> UNICORN_SHROOM =
            TILE_ENTITY_TYPES.register("unicorn_shroom", () -> TileEntityType.Builder.func_223042_a(() -> new GeoBlockEntity(ModTileEntityTypes.UNICORN_SHROOM.get()),
                            ModBlocks.UNICORN_SHROOM.get())
                    .func_206865_a(null));

    /**
     * Each shroom factory must name its own field. Copying a line and leaving the previous field
     * in the inner lambda would give the new blocks entities carrying another block's type.
     */
    public static final RegistryObject<TileEntityType<GeoBlockEntity>> HONEY_BADGER_SHROOM =
            TILE_ENTITY_TYPES.register("honey_badger_shroom", () -> TileEntityType.Builder.func_223042_a(() -> new GeoBlockEntity(ModTileEntityTypes.HONEY_BADGER_SHROOM.get()),
                            ModBlocks.HONEY_BADGER_SHROOM.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<GeoBlockEntity>> DIABEETUS_SHROOM =
            TILE_ENTITY_TYPES.register("diabeetus_shroom", () -> TileEntityType.Builder.func_223042_a(() -> new GeoBlockEntity(ModTileEntityTypes.DIABEETUS_SHROOM.get()),
                            ModBlocks.DIABEETUS_SHROOM.get())
                    .func_206865_a(null));

    /**
     * Same pattern for the love shroom: a separate type with one valid block.
     */
    public static final RegistryObject<TileEntityType<GeoBlockEntity>> LOVE_SHROOM =
            TILE_ENTITY_TYPES.register("love_shroom", () -> TileEntityType.Builder.func_223042_a(() -> new GeoBlockEntity(ModTileEntityTypes.LOVE_SHROOM.get()),
                            ModBlocks.LOVE_SHROOM.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<GeoBlockEntity>> SHERPA_SHROOM =
            TILE_ENTITY_TYPES.register("sherpa_shroom", () -> TileEntityType.Builder.func_223042_a(() -> new GeoBlockEntity(ModTileEntityTypes.SHERPA_SHROOM.get()),
                            ModBlocks.SHERPA_SHROOM.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<GeoBlockEntity>> MAGIC_SHROOM =
            TILE_ENTITY_TYPES.register("magic_shroom", () -> TileEntityType.Builder.func_223042_a(() -> new GeoBlockEntity(ModTileEntityTypes.MAGIC_SHROOM.get()),
                            ModBlocks.MAGIC_SHROOM.get())
                    .func_206865_a(null));

    /**
     * This is the last single-block Geo type. The Geo entries further down each cover several
     * blocks under one type.
     */
    public static final RegistryObject<TileEntityType<GeoBlockEntity>> POT_OF_GOLD_SHROOM =
            TILE_ENTITY_TYPES.register("pot_of_gold_shroom", () -> TileEntityType.Builder.func_223042_a(() -> new GeoBlockEntity(ModTileEntityTypes.POT_OF_GOLD_SHROOM.get()),
                            ModBlocks.POT_OF_GOLD_SHROOM.get())
                    .func_206865_a(null));

    /**
     * Five door blocks share LockableDoorTileEntity and one type id, lockable_door. Adding a new
     * door block means appending it to this list, or the block is not valid for the type.
     */
    public static final RegistryObject<TileEntityType<LockableDoorTileEntity>> LOCKABLEDOOR =
            TILE_ENTITY_TYPES.register("lockable_door", () -> TileEntityType.Builder.func_223042_a(LockableDoorTileEntity::new,
                            ModBlocks.TREASURY_DOOR.get(),
                            ModBlocks.SMALL_ROOM_DOOR.get(),
                            ModBlocks.MEDIUM_ROOM_DOOR.get(),
                            ModBlocks.LARGE_ROOM_DOOR.get(),
                            ModBlocks.PENTHOUSE_ROOM_DOOR.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<ProxyMineTileEntity>> PROXY_MINE =
            TILE_ENTITY_TYPES.register("proxy_mine", () -> TileEntityType.Builder.func_223042_a(() -> new ProxyMineTileEntity(null),
                            ModBlocks.PROXY_MINE.get())
                    .func_206865_a(null));

    /**
     * Single block, single class; the id is nightmarecraft:neutron_bomb.
     */
    public static final RegistryObject<TileEntityType<NeutronBombTile>> NEUTRON_BOMB =
            TILE_ENTITY_TYPES.register("neutron_bomb", () -> TileEntityType.Builder.func_223042_a(NeutronBombTile::new,
                            ModBlocks.NEUTRON_BOMB.get())
                    .func_206865_a(null));


    /**
     * Sixteen spawner blocks, four animals at four tiers each, all create AnimalSpawnerTileEntity
     * under one type. Neither animal nor tier can be read from the type id.
     */
    public static final RegistryObject<TileEntityType<AnimalSpawnerTileEntity>> ANIMAL_SPAWNER =
            TILE_ENTITY_TYPES.register("animal_spawner", () -> TileEntityType.Builder.func_223042_a(AnimalSpawnerTileEntity::new,
                            ModBlocks.COW_TIER_1_SPAWNER.get(),
                            ModBlocks.COW_TIER_2_SPAWNER.get(),
                            ModBlocks.COW_TIER_3_SPAWNER.get(),
                            ModBlocks.COW_TIER_4_SPAWNER.get(),
                            ModBlocks.PIG_TIER_1_SPAWNER.get(),
                            ModBlocks.PIG_TIER_2_SPAWNER.get(),
                            ModBlocks.PIG_TIER_3_SPAWNER.get(),
                            ModBlocks.PIG_TIER_4_SPAWNER.get(),
                            ModBlocks.CHICKEN_TIER_1_SPAWNER.get(),
                            ModBlocks.CHICKEN_TIER_2_SPAWNER.get(),
                            ModBlocks.CHICKEN_TIER_3_SPAWNER.get(),
                            ModBlocks.CHICKEN_TIER_4_SPAWNER.get(),
                            ModBlocks.SHEEP_TIER_1_SPAWNER.get(),
                            ModBlocks.SHEEP_TIER_2_SPAWNER.get(),
                            ModBlocks.SHEEP_TIER_3_SPAWNER.get(),
                            ModBlocks.SHEEP_TIER_4_SPAWNER.get())
                    .func_206865_a(null));

    /**
     * The valid blocks come from a collection held by ModBlocks.SHOP_BANNERS. toArray(new
     * Block[0]) turns it into the array the builder's varargs needs. The collection is read only
     * when this supplier runs, so it must already hold every banner block by then. An empty
     * collection gives a type that no block is valid for.
     */
    public static final RegistryObject<TileEntityType<ShopBannersTileEntity>> SHOP_BANNERS =
            TILE_ENTITY_TYPES.register("shop_banners", () -> TileEntityType.Builder.func_223042_a(ShopBannersTileEntity::new,
                            ModBlocks.SHOP_BANNERS.get().toArray(new Block[0]))
                    .func_206865_a(null));


    /**
     * One ATM block with its own class, registered as divine_dish_atm.
     */
    public static final RegistryObject<TileEntityType<DivineDishATMTileEntity>> DIVINE_DISH_ATM =
            TILE_ENTITY_TYPES.register("divine_dish_atm", () -> TileEntityType.Builder.func_223042_a(DivineDishATMTileEntity::new,
                            ModBlocks.DIVINE_DISH_ATM.get())
                    .func_206865_a(null));

    /**
     * Five coloured pinball blocks share one GeoBlockEntity type, unlike the shrooms, which each
     * get one. Every colour's entity reports nightmarecraft:pinball_machine.
     */
    public static final RegistryObject<TileEntityType<GeoBlockEntity>> PINBALL_MACHINE =
            TILE_ENTITY_TYPES.register("pinball_machine", () -> TileEntityType.Builder.func_223042_a(() -> new GeoBlockEntity(ModTileEntityTypes.PINBALL_MACHINE.get()),
                            ModBlocks.PINBALL_MACHINE_BLACK.get(),
                            ModBlocks.PINBALL_MACHINE_BLUE.get(),
                            ModBlocks.PINBALL_MACHINE_GREEN.get(),
                            ModBlocks.PINBALL_MACHINE_PURPLE.get(),
                            ModBlocks.PINBALL_MACHINE_RED.get())
                    .func_206865_a(null));

    /**
     * The two arcade colours likewise share the arcade_machine type through the same
     * self-referencing factory.
     */
    public static final RegistryObject<TileEntityType<GeoBlockEntity>> ARCADE_MACHINE =
            TILE_ENTITY_TYPES.register("arcade_machine", () -> TileEntityType.Builder.func_223042_a(() -> new GeoBlockEntity(ModTileEntityTypes.ARCADE_MACHINE.get()),
                            ModBlocks.ARCADE_MACHINE_BLUE.get(),
                            ModBlocks.ARCADE_MACHINE_PURPLE.get())
                    .func_206865_a(null));

    /**
     * Three money-tree blocks share one type. The factory passes MoneyTreeTileEntity a supplier
     * that always returns the same Items field. Every instance gets that same supplier, whichever
     * of the gold, emerald or diamond blocks it sits in.
     */
    public static final RegistryObject<TileEntityType<MoneyTreeTileEntity>> MONEY_TREE =
            TILE_ENTITY_TYPES.register("money_tree", () -> TileEntityType.Builder.func_223042_a(() -> new MoneyTreeTileEntity(() -> Items.field_190931_a),
                            ModBlocks.GOLD_MONEY_TREE.get(),
                            ModBlocks.EMERALD_MONEY_TREE.get(),
                            ModBlocks.DIAMOND_MONEY_TREE.get())
                    .func_206865_a(null));

    /**
     * The zone spawner uses a plain constructor reference, since its class takes no type argument.
     */
    public static final RegistryObject<TileEntityType<ZoneSpawnerTileEntity>> ZONE_SPAWNER =
            TILE_ENTITY_TYPES.register("zone_spawner", () -> TileEntityType.Builder.func_223042_a(ZoneSpawnerTileEntity::new,
                            ModBlocks.ZONE_SPAWNER.get())
                    .func_206865_a(null));

    /**
     * Start marker, end marker and door below are three types of the one ZoneBaseTileEntity class,
     * each passing its own field through the self-referencing factory. A start marker's entity
     * therefore reports zone_marker_start, and an end marker's reports zone_marker_end.
     */
    public static final RegistryObject<TileEntityType<ZoneBaseTileEntity>> ZONE_MARKER_START =
            TILE_ENTITY_TYPES.register("zone_marker_start", () -> TileEntityType.Builder.func_223042_a(() -> new ZoneBaseTileEntity(ModTileEntityTypes.ZONE_MARKER_START.get()),
                            ModBlocks.ZONE_MARKER_START.get())
                    .func_206865_a(null));

    public static final RegistryObject<TileEntityType<ZoneBaseTileEntity>> ZONE_MARKER_END =
            TILE_ENTITY_TYPES.register("zone_marker_end", () -> TileEntityType.Builder.func_223042_a(() -> new ZoneBaseTileEntity(ModTileEntityTypes.ZONE_MARKER_END.get()),
                            ModBlocks.ZONE_MARKER_END.get())
                    .func_206865_a(null));

    /**
     * The oak and iron zone doors share the zone_door type, so both create ZoneBaseTileEntity with
     * the same id.
     */
    public static final RegistryObject<TileEntityType<ZoneBaseTileEntity>> ZONE_DOOR =
            TILE_ENTITY_TYPES.register("zone_door", () -> TileEntityType.Builder.func_223042_a(() -> new ZoneBaseTileEntity(ModTileEntityTypes.ZONE_DOOR.get()),
                            ModBlocks.ZONE_DOOR_OAK.get(),
                            ModBlocks.ZONE_DOOR_IRON.get())
                    .func_206865_a(null));

    /**
     * Besides the three chest blocks, ZONE_CHEST_START_MARKER is listed here. That block carries a
     * ZoneChestTileEntity rather than the ZoneBaseTileEntity used by ZONE_MARKER_START.
     */
    public static final RegistryObject<TileEntityType<ZoneChestTileEntity>> ZONE_CHEST =
            TILE_ENTITY_TYPES.register("zone_chest", () -> TileEntityType.Builder.func_223042_a(ZoneChestTileEntity::new,
                            ModBlocks.ZONE_CHEST_1.get(),
                            ModBlocks.ZONE_CHEST_2.get(),
                            ModBlocks.ZONE_CHEST_3.get(),
                            ModBlocks.ZONE_CHEST_START_MARKER.get())
                    .func_206865_a(null));

    /**
     * The five DM_CHEST blocks share DMChestTileEntity and the id nightmarecraft:dm_chest. This is
     * the last entry; any entry added after it is still registered, because DeferredRegister
     * collects every register call made during class initialization.
     */
    public static final RegistryObject<TileEntityType<DMChestTileEntity>> DM_CHEST =
            TILE_ENTITY_TYPES.register("dm_chest", () -> TileEntityType.Builder.func_223042_a(DMChestTileEntity::new,
                            ModBlocks.DM_CHEST_1.get(),
                            ModBlocks.DM_CHEST_2.get(),
                            ModBlocks.DM_CHEST_3.get(),
                            ModBlocks.DM_CHEST_4.get(),
                            ModBlocks.DM_CHEST_5.get())
                    .func_206865_a(null));
}
