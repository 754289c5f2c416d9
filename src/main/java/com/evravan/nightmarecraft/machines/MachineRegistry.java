/*
 * Registers the machines: deferred registers for blocks, tile entity types and container types,
 * event handlers that add a block item per machine block and fill the ID-to-tile-type map, and the
 * compactor recipe list. initialize must run against the mod event bus so the deferred entries get
 * registered. registerRecipes resolves registered blocks and items, so it can only run once they
 * exist. MachineBlock reads TILE_TYPE_MAP, and the MachineRecipe instances built here are kept in
 * COMPACTOR_RECIPES.
 */
package com.evravan.nightmarecraft.machines;

import com.evravan.nightmarecraft.blocks.CompactorBlock;
import com.evravan.nightmarecraft.containers.CookerContainer;
import com.evravan.nightmarecraft.containers.CrafterContainer;
import com.evravan.nightmarecraft.containers.TimerContainer;
import com.evravan.nightmarecraft.events.ModEventHandler;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.machines.compactor.CompactorContainer;
import com.evravan.nightmarecraft.machines.compactor.CompactorTileEntity;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class MachineRegistry
{
    /**
     * Keyed by machine IDs such as MachineBlock.COMPACTOR and empty until valueSetup runs, so
     * MachineBlock.hasTileEntity reports no tile entity before common setup.
     */
    public static final Map<Integer, TileEntityType<?>> TILE_TYPE_MAP = new HashMap<>();

    /**
     * Hooks the three deferred registers to the bus; their entries are created only when that bus
     * fires the matching registry events.
     */
    public static void initialize(IEventBus bus)
    {
        MACHINES.register(bus);
        TILES.register(bus);
        CONTAINERS.register(bus);
    }

    /**
     * Appends to COMPACTOR_RECIPES without clearing it, so calling this twice lists each recipe
     * twice.
     */
    public static void registerRecipes()
    {
        // Compactor

        ImmutableList<Block> CITR_ORES = ImmutableList.of(
            ModBlocks.CITRINE_ORE.get()
        );
        ImmutableList<Block> AMET_ORES = ImmutableList.of(
            ModBlocks.AMETHYST_ORE.get(),
            ModBlocks.AMETHYST_OBSIDIAN_ORE.get()
        );
        ImmutableList<Block> AQUA_ORES = ImmutableList.of(
            ModBlocks.AQUAMARINE_ORE.get(),
            ModBlocks.AQUAMARINE_GRANITE_ORE.get(),
            ModBlocks.AQUAMARINE_OBSIDIAN_ORE.get()
        );
        ImmutableList<Block> SAPH_ORES = ImmutableList.of(
            ModBlocks.SAPPHIRE_ORE.get(),
            ModBlocks.SAPPHIRE_OBSIDIAN_ORE.get()
        );
        ImmutableList<Block> RUBY_ORES = ImmutableList.of(
            ModBlocks.RUBY_OBSIDIAN_ORE.get()
        );

        // Each ore variant becomes its own recipe: one ore block in, one gem out at chance 0.2,
        // which MachineRecipe.outputAt rolls as Math.random() < 0.2, so about one ore in five
        // yields a gem.
        CITR_ORES.forEach(block -> COMPACTOR_RECIPES.add(singleIOWithChance(new ItemStack(block, 1), new ItemStack(ModItems.CITRINE.get(), 1), 0.2)));
        AMET_ORES.forEach(block -> COMPACTOR_RECIPES.add(singleIOWithChance(new ItemStack(block, 1), new ItemStack(ModItems.AMETHYST.get(), 1), 0.2)));
        AQUA_ORES.forEach(block -> COMPACTOR_RECIPES.add(singleIOWithChance(new ItemStack(block, 1), new ItemStack(ModItems.AQUAMARINE.get(), 1), 0.2)));
        SAPH_ORES.forEach(block -> COMPACTOR_RECIPES.add(singleIOWithChance(new ItemStack(block, 1), new ItemStack(ModItems.SAPPHIRE.get(), 1), 0.2)));
        RUBY_ORES.forEach(block -> COMPACTOR_RECIPES.add(singleIOWithChance(new ItemStack(block, 1), new ItemStack(ModItems.RUBY.get(), 1), 0.2)));

        // Chance 1 always succeeds because Math.random() is always below 1.0.
        COMPACTOR_RECIPES.add(singleIOWithChance(new ItemStack(ModItems.LEPRECHAUN_IN_CRATE.get()), new ItemStack(ModItems.LEPRECHAUN_TREASURE.get()), 1));
    }

    private static MachineRecipe singleIOGuaranteed(Item in, Item out)
    {
        return new MachineRecipe(ImmutableList.of(new ItemStack(in, 1)), ImmutableMap.of(new ItemStack(out, 1), 1.0));
    }

    private static MachineRecipe singleIOWithChance(ItemStack in, ItemStack out, double outChance)
    {
        // The chance is stored with its output stack and rolled anew each time
        // MachineRecipe.outputAt is asked for that output.
        return new MachineRecipe(ImmutableList.of(in), ImmutableMap.of(out, outChance));
    }

    public static List<MachineRecipe> COMPACTOR_RECIPES = new ArrayList<>();

    @SubscribeEvent
    public static void registerBlockItems(RegistryEvent.Register<Item> itemRegistryEvent)
    {
        IForgeRegistry<Item> registry = itemRegistryEvent.getRegistry();
        // Item registration runs after block registration, so each RegistryObject in MACHINES
        // already holds its block when get is called here.
        MACHINES.getEntries().stream()
                .map(RegistryObject::get)
                .forEach(block -> {
                    // Every machine block gets a plain BlockItem in the main tab, registered under
                    // the block's own registry name.
                    BlockItem blockItem = new BlockItem(block, new Item.Properties().func_200916_a(ModItemGroup.MAIN_TAB));
                    ModEventHandler.register(blockItem, block.getRegistryName(), registry);
                });
    }

    /**
     * Runs in common setup, after registration, when COMPACTOR_TILE.get() can resolve the tile
     * type.
     */
    @SubscribeEvent
    public static void valueSetup(FMLCommonSetupEvent event) {
        // Machines & Tiles
        TILE_TYPE_MAP.put(MachineBlock.COMPACTOR, COMPACTOR_TILE.get());
    }

    // Machines
    private static final DeferredRegister<Block> MACHINES = DeferredRegister.create(ForgeRegistries.BLOCKS, "nightmarecraft");

    /**
     * Passes MachineBlock.COMPACTOR as the machine ID, which ties this block to the TILE_TYPE_MAP
     * entry set in valueSetup. Each DeferredRegister must stay declared above the RegistryObjects
     * that use it, since a static initializer cannot read a later static field by its simple name.
     */
    public static final RegistryObject<MachineBlock> COMPACTOR = MACHINES.register("compactor", () -> new CompactorBlock(
            AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_226896_b_().func_200943_b(2.0F), MachineBlock.COMPACTOR));

    // Tiles
    private static final DeferredRegister<TileEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "nightmarecraft");

    /**
     * The tile type is valid only on the compactor block; null is passed to the builder as the
     * data-fixer type.
     */
    public static final RegistryObject<TileEntityType<CompactorTileEntity>> COMPACTOR_TILE = TILES.register("compactor",
            () -> TileEntityType.Builder.func_223042_a(CompactorTileEntity::new, COMPACTOR.get()).func_206865_a(null));

    // Containers
    private static final DeferredRegister<ContainerType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "nightmarecraft");

    /**
     * IForgeContainerType.create takes a factory that also receives the opening packet's extra
     * data, so the client-side constructor can recover the tile position.
     */
    public static final RegistryObject<ContainerType<CompactorContainer>> COMPACTOR_CONTAINER =
            CONTAINERS.register("compactor", () -> IForgeContainerType.create(CompactorContainer::new));

    public static final RegistryObject<ContainerType<CrafterContainer>> CRAFTER_CONTAINER =
            CONTAINERS.register("crafter", () -> IForgeContainerType.create(CrafterContainer::new));

    public static final RegistryObject<ContainerType<CookerContainer>> COOKER_CONTAINER =
            CONTAINERS.register("cooker", () -> IForgeContainerType.create(CookerContainer::new));

    public static final RegistryObject<ContainerType<TimerContainer>> TIMER_CONTAINER =
            CONTAINERS.register("timer", () -> IForgeContainerType.create(TimerContainer::new));
}
