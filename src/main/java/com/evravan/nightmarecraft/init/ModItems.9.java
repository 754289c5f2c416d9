package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.blocks.multiblock.base.MasterBlockBase;
import com.evravan.nightmarecraft.client.model.item.Arrows.item.BombArrowModel;
import com.evravan.nightmarecraft.client.model.item.Arrows.item.FireArrowModel;
import com.evravan.nightmarecraft.client.model.item.Arrows.item.IceArrowModel;
import com.evravan.nightmarecraft.client.model.item.Arrows.item.MegaBombArrowModel;
import com.evravan.nightmarecraft.client.model.item.ButterflyNetModel;
import com.evravan.nightmarecraft.client.model.item.GeoBlockItemModel;
import com.evravan.nightmarecraft.client.model.item.GeoItemModel;
import com.evravan.nightmarecraft.client.model.item.GiraffeSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.GryphonSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.HippoSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.MountainGoatSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.OstrichSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.PegasusSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.RamSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.UnicornSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.YohohohoBottleItemModel;
import com.evravan.nightmarecraft.client.model.item.ZebraSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.replacements.ReplacedGeoItemModel;
import com.evravan.nightmarecraft.client.model.item.replacements.ReplacedItemModelAnimations;
import com.evravan.nightmarecraft.client.renderer.item.GeoBlockItemItemRenderer;
import com.evravan.nightmarecraft.client.renderer.item.GeoBowRenderer;
import com.evravan.nightmarecraft.client.renderer.item.GeoItemItemRenderer;
import com.evravan.nightmarecraft.client.renderer.item.replacements.ReplacedGeoItemRenderer;
import com.evravan.nightmarecraft.deathmatch.client.renderer.item.DMChestItemRenderer;
import com.evravan.nightmarecraft.deathmatch.item.DMChestItem;
import com.evravan.nightmarecraft.game_maker.items.ZoneKeyItem;
import com.evravan.nightmarecraft.items.GeoBlockItem;
import com.evravan.nightmarecraft.items.ItemRecipeItem;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.SpawnPainterItem;
import com.evravan.nightmarecraft.items.TimerItem;
import com.evravan.nightmarecraft.items.multiblocks.CookerItem;
import com.evravan.nightmarecraft.items.multiblocks.MasterMultiBlockItem;
import com.evravan.nightmarecraft.items.multiblocks.SorterItem;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * This holds every item registered under the "nightmarecraft" namespace. Client-only renderer
 * construction stays in the nested class so that the server never resolves it.
 */
public class ModItems
{
    /**
     * Every entry below is created lazily when the item registry event fires, and only after ITEMS
     * is attached to the mod event bus. Registry names must be unique within this register, since
     * a duplicate throws at registration time. Renaming one breaks saved stacks in existing worlds
     * and the asset lookups keyed by that name.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nightmarecraft");

    /**
     * This is the only item here placed in GAME_MAKER_TAB rather than the tab from mainTab().
     */
    public static final RegistryObject<ZoneKeyItem> ZONE_KEY = ITEMS.register("zone_key",
            () -> new ZoneKeyItem(new Item.Properties().func_200916_a(ModItemGroup.GAME_MAKER_TAB)));

    /**
     * The tier number passed to the renderer matches the registry name suffix, and the block comes
     * from the same-numbered ModBlocks entry. The outer lambda runs only on the client when Forge
     * resolves the ISTER, and the inner callable builds the renderer, so the server never loads
     * DMChestItemRenderer.
     */
    public static final RegistryObject<DMChestItem> DM_CHEST_1 = ITEMS.register("dm_chest_1",
            () -> new DMChestItem(ModBlocks.DM_CHEST_1.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createDeathMatchChest(1))));
    public static final RegistryObject<DMChestItem> DM_CHEST_2 = ITEMS.register("dm_chest_2",
            () -> new DMChestItem(ModBlocks.DM_CHEST_2.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createDeathMatchChest(2))));
    public static final RegistryObject<DMChestItem> DM_CHEST_3 = ITEMS.register("dm_chest_3",
            () -> new DMChestItem(ModBlocks.DM_CHEST_3.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createDeathMatchChest(3))));
    public static final RegistryObject<DMChestItem> DM_CHEST_4 = ITEMS.register("dm_chest_4",
            () -> new DMChestItem(ModBlocks.DM_CHEST_4.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createDeathMatchChest(4))));
    public static final RegistryObject<DMChestItem> DM_CHEST_5 = ITEMS.register("dm_chest_5",
            () -> new DMChestItem(ModBlocks.DM_CHEST_5.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createDeathMatchChest(5))));

    /**
     * Stack size is capped at 1.
     */
    public static final RegistryObject<SpawnPainterItem> SPAWN_PAINTER = ITEMS.register("spawn_painter", () -> new SpawnPainterItem(mainTab().func_200917_a(1)));

    /**
     * ModBlocks.*.get() is safe inside this supplier because Forge fires block registration before
     * item registration. Calling it outside the supplier, at class init, would fail because the
     * block is not yet present.
     */
    public static final RegistryObject<BlockItem> SMALLTRAPBLOCKITEM = ITEMS.register("smalltrapblockitem",
            () -> new GeoBlockItem(ModBlocks.SMALLTRAPBLOCKITEM.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> MEDIUMTRAPBLOCKITEM = ITEMS.register("mediumtrapblockitem",
            () -> new GeoBlockItem(ModBlocks.MEDIUMTRAPBLOCKITEM.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> LARGETRAPBLOCKITEM = ITEMS.register("largetrapblockitem",
            () -> new GeoBlockItem(ModBlocks.LARGETRAPBLOCKITEM.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );

    public static final RegistryObject<BlockItem> CAMPING_MATTRESS_TIER1 = ITEMS.register("camping_mattress_tier1",
            () -> new GeoBlockItem(ModBlocks.CAMP_MATTRESS_TIER1.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> CAMPING_MATTRESS_TIER2 = ITEMS.register("camping_mattress_tier2",
            () -> new GeoBlockItem(ModBlocks.CAMP_MATTRESS_TIER2.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> CAMPING_MATTRESS_TIER3 = ITEMS.register("camping_mattress_tier3",
            () -> new GeoBlockItem(ModBlocks.CAMP_MATTRESS_TIER3.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );

    public static final RegistryObject<BlockItem> DIVINE_DISH_RECIPE_BLOCK = ITEMS.register("divine_dish_recipe_block",
            () -> new GeoBlockItem(ModBlocks.DIVINE_DISH_RECIPE_BLOCK.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> DIVINE_DISH_RECIPE_II_BLOCK = ITEMS.register("divine_dish_recipe_ii_block",
            () -> new GeoBlockItem(ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> DIVINE_DISH_RECIPE_III_BLOCK = ITEMS.register("divine_dish_recipe_iii_block",
            () -> new GeoBlockItem(ModBlocks.DIVINE_DISH_RECIPE_III_BLOCK.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );

    public static final RegistryObject<BlockItem> FIRE_DRAGON_HEAD = ITEMS.register("fire_dragon_head",
            () -> new GeoBlockItem(ModBlocks.FIRE_DRAGON_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );

    public static final RegistryObject<BlockItem> ICE_DRAGON_HEAD = ITEMS.register("ice_dragon_head",
            () -> new GeoBlockItem(ModBlocks.ICE_DRAGON_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> SANDWORM_HEAD = ITEMS.register("sandworm_head",
            () -> new GeoBlockItem(ModBlocks.SANDWORM_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> SKELETON_CYCLOPS_HEAD_BLUE = ITEMS.register("skeleton_cyclops_head_blue",
            () -> new GeoBlockItem(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> SKELETON_CYCLOPS_HEAD_RED = ITEMS.register("skeleton_cyclops_head_red",
            () -> new GeoBlockItem(ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> SHARK_LASER_HEAD = ITEMS.register("shark_laser_head",
            () -> new GeoBlockItem(ModBlocks.SHARK_LASER_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> THUNDER_DRAGON_HEAD = ITEMS.register("thunder_dragon_head",
            () -> new GeoBlockItem(ModBlocks.THUNDER_DRAGON_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> ULTRA_FIRE_DRAGON_HEAD = ITEMS.register("ultra_fire_dragon_head",
            () -> new GeoBlockItem(ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );

    /**
     * The stack size is capped at 1 before setISTER, on the same Properties chain.
     */
    public static final RegistryObject<BlockItem> KITTEN_BASKET = ITEMS.register("kitten_basket",
            () -> new GeoBlockItem(ModBlocks.KITTEN_BASKET.get(), mainTab().func_200917_a(1).setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );

    /**
     * This uses the same renderer factory as the dragon and cyclops heads, not the one used by the
     * other utility blocks.
     */
    public static final RegistryObject<BlockItem> EMP_BLOCK = ITEMS.register("emp_block",
            () -> new GeoBlockItem(ModBlocks.EMP_BLOCK.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );

    /**
     * DO NOT CHANGE ANY ISTER!!!!
     */
    public static final RegistryObject<BlockItem> CRAFTER_MASTER = ITEMS.register("crafter_master",
            () -> new MasterMultiBlockItem(ModBlocks.CRAFTER_MASTER.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    /**
     * Unlike the double lambdas above, this outer lambda returns the Callable from bind. The
     * CookerItem model is created when the outer supplier runs, still on the client only, and
     * every renderer built from that callable shares that one model instance.
     */
    public static final RegistryObject<BlockItem> COOKER_MASTER = ITEMS.register("cooker_master",
            () -> new MasterMultiBlockItem(ModBlocks.COOKER_MASTER.get(), mainTab().setISTER(() ->
                    HideISTERsFromServer.bind(
                            HideISTERsFromServer::createBlockRenderer,
                            new CookerItem<>()
                    )
            ))
    );
    /**
     * This follows the same pattern as COOKER_MASTER. The SorterItem model is built once per outer
     * supplier call and is reused by every renderer the callable creates.
     */
    public static final RegistryObject<BlockItem> SORTER_MASTER = ITEMS.register("sorter_master",
            () -> new MasterMultiBlockItem(ModBlocks.SORTER_MASTER.get(), mainTab().setISTER(() ->
                    HideISTERsFromServer.bind(
                            HideISTERsFromServer::createBlockRenderer,
                            new SorterItem<>()
                    )
            ))
    );


    /**
     * This is the only block item here without a custom ISTER, so it renders through the ordinary
     * item model path.
     */
    public static final RegistryObject<BlockItem> OVERFLOW_HOPPER = ITEMS.register("overflow_hopper",
            () -> new BlockItem(ModBlocks.OVERFLOW_HOPPER.get(), mainTab()));

    /**
     * This is registered as a plain GeoBlockItem rather than MasterMultiBlockItem, but it uses the
     * same bind-based renderer setup as the multiblock masters.
     */
    public static final RegistryObject<BlockItem> TIMER = ITEMS.register("timer",
            () -> new GeoBlockItem(ModBlocks.TIMER.get(), mainTab().setISTER(() ->
                    HideISTERsFromServer.bind(
                            HideISTERsFromServer::createBlockRenderer,
                            new TimerItem<>()
                    )
            ))
    );


    /**
     * These are registered without mainTab(), so any properties they carry come from the
     * ItemRecipeItem constructor alone.
     */
    public static final RegistryObject<ItemRecipeItem> DIAMOND_AXE_RECIPE = ITEMS.register("diamond_axe_recipe",
            () -> new ItemRecipeItem(Items.field_151056_x));
    public static final RegistryObject<ItemRecipeItem> DIAMOND_HOE_RECIPE = ITEMS.register("diamond_hoe_recipe",
            () -> new ItemRecipeItem(Items.field_151012_L));
    public static final RegistryObject<ItemRecipeItem> DIAMOND_PICKAXE_RECIPE = ITEMS.register("diamond_pickaxe_recipe",
            () -> new ItemRecipeItem(Items.field_151046_w));
    public static final RegistryObject<ItemRecipeItem> DIAMOND_SHOVEL_RECIPE = ITEMS.register("diamond_shovel_recipe",
            () -> new ItemRecipeItem(Items.field_151047_v));
    public static final RegistryObject<ItemRecipeItem> NETHERITE_AXE_RECIPE = ITEMS.register("netherite_axe_recipe",
            () -> new ItemRecipeItem(Items.field_234757_kL_));
    public static final RegistryObject<ItemRecipeItem> NETHERITE_HOE_RECIPE = ITEMS.register("netherite_hoe_recipe",
            () -> new ItemRecipeItem(Items.field_234758_kU_));
    public static final RegistryObject<ItemRecipeItem> NETHERITE_PICKAXE_RECIPE = ITEMS.register("netherite_pickaxe_recipe",
            () -> new ItemRecipeItem(Items.field_234756_kK_));
    public static final RegistryObject<ItemRecipeItem> NETHERITE_SHOVEL_RECIPE = ITEMS.register("netherite_shovel_recipe",
            () -> new ItemRecipeItem(Items.field_234755_kJ_));



    // Client-side renderer factories, only reached through the ISTER suppliers above
    private static class HideISTERsFromServer {
        /**
         * All factories in this class return a new renderer on every call, so no renderer instance
         * is shared between items.
         */
        private static ItemStackTileEntityRenderer createModelledRenderer() {
            return new GeoBlockItemItemRenderer(new GeoBlockItemModel());
        }

        private static ItemStackTileEntityRenderer createFireArrowRenderer() {
            return new GeoItemItemRenderer<>(new FireArrowModel());
        }
        private static ItemStackTileEntityRenderer createIceArrowRenderer() {
            return new GeoItemItemRenderer<>(new IceArrowModel());
        }
        private static ItemStackTileEntityRenderer createBombArrowRenderer() {
            return new GeoItemItemRenderer<>(new BombArrowModel());
        }
        private static ItemStackTileEntityRenderer createMegaBombArrowRenderer() {
            return new GeoItemItemRenderer<>(new MegaBombArrowModel());
        }
        private static ItemStackTileEntityRenderer createGryphonStickRenderer() {
            return new GeoBlockItemItemRenderer(new GeoItemModel());
        }
        /**
         * This builds the same renderer as createTranslucentBlockRenderer. Both pass a
         * GeoBlockItemModel and the same RenderType function.
         */
        private static ItemStackTileEntityRenderer createShopBannerRenderer() {
            return new GeoBlockItemItemRenderer(new GeoBlockItemModel(), RenderType::func_228642_d_);
        }
        private static ItemStackTileEntityRenderer createSaddleRenderer() {
            return new GeoItemItemRenderer<>(new PegasusSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createGryphonSaddleRenderer() {
            return new GeoItemItemRenderer<>(new GryphonSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createRamSaddleRenderer() {
            return new GeoItemItemRenderer<>(new RamSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createOstrichSaddleRenderer() {
            return new GeoItemItemRenderer<>(new OstrichSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createHippoSaddleRenderer() {
            return new GeoItemItemRenderer<>(new HippoSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createMountainGoatSaddleRenderer() {
            return new GeoItemItemRenderer<>(new MountainGoatSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createZebraSaddleRenderer() {
            return new GeoItemItemRenderer<>(new ZebraSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createGiraffeSaddleRenderer() {
            return new GeoItemItemRenderer<>(new GiraffeSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createUnicornSaddleRenderer() {
            return new GeoItemItemRenderer<>(new UnicornSaddleItemModel());
        }

        private static ItemStackTileEntityRenderer createButterflyNetRenderer() {
            return new GeoItemItemRenderer<>(new ButterflyNetModel());
        }

        private static ItemStackTileEntityRenderer createYohohohoBottleRenderer() {
            return new GeoItemItemRenderer<>(new YohohohoBottleItemModel());
        }

        /**
         * A new GeoItemModel is built around the given animation location each time this is
         * called.
         */
        private static ItemStackTileEntityRenderer createAnimatedItem(ResourceLocation animation) {
            return new GeoItemItemRenderer<>(new GeoItemModel(animation));
        }

        /**
         * This is the same as createAnimatedItem, but it wraps the model in GeoBowRenderer
         * instead.
         */
        private static ItemStackTileEntityRenderer createAnimatedBow(ResourceLocation animation) {
            return new GeoBowRenderer<>(new GeoItemModel(animation));
        }

        /**
         * The item name selects the model. The supplier is handed to the animations object, so the
         * Item it yields is looked up there rather than here.
         */
        private static ItemStackTileEntityRenderer createReplacedGeoItemRenderer(ResourceLocation itemName, Supplier<Item> supplier) {
            return new ReplacedGeoItemRenderer<>(new ReplacedGeoItemModel(itemName), new ReplacedItemModelAnimations(supplier));
        }

        /**
         * The tier is passed straight through without a range check. The callers above only ever
         * pass 1 to 5.
         */
        private static ItemStackTileEntityRenderer createDeathMatchChest(int tier) {
            return new DMChestItemRenderer(tier);
        }


        /**
         * CookerItem, SorterItem and TimerItem are inferred against this parameter type through
         * bind, so each must be an AnimatedGeoModel<GeoBlockItem>.
         */
        private static ItemStackTileEntityRenderer createBlockRenderer(AnimatedGeoModel<GeoBlockItem> model) {
            return new GeoBlockItemItemRenderer(model, RenderType::func_228642_d_);
        }
        /**
         * The Geo block items registered with this factory all share the GeoItemModel type, though
         * each call creates its own model instance.
         */
        private static ItemStackTileEntityRenderer createSafeBlockItemRenderer() {
            return new GeoBlockItemItemRenderer(new GeoItemModel());
        }

        /**
         * The heads and EMP_BLOCK use this factory. It differs from createSafeBlockItemRenderer in
         * both its model type and the RenderType function it supplies.
         */
        private static ItemStackTileEntityRenderer createTranslucentBlockRenderer() {
            return new GeoBlockItemItemRenderer(new GeoBlockItemModel(), RenderType::func_228642_d_);
        }


        // Defers fn.apply(val) until the returned callable is invoked
        public static <T, R> Callable<R> bind(Function<T, R> fn, T val) {
            // Each call applies fn again, so every invocation builds a new renderer around the
            // same captured val.
            return ()->fn.apply(val);
        }
    }
}
