/*
 * Extends CommonProxy with the NMC and NMC ZA content. Each override calls the superclass stage
 * first and then adds its own work, so shared registries and handlers are already in place. init
 * adds data generators, event handlers and registry listeners for the ZA blocks, items, tile
 * entity types and container types. commonSetup teaches dispensers to fire the mod's four special
 * arrows, then sets up data serializers and capabilities. clientSetup binds the buy station's
 * renderer and screen, and registerCommands builds two more command objects on the same
 * dispatcher.
 */
package com.evravan.nightmarecraft;

import com.evravan.nightmarecraft.client.SpawnListRenderer;
import com.evravan.nightmarecraft.client.gui.screen.inventory.BuyStationScreen;
import com.evravan.nightmarecraft.client.hud.CoinsOverlay;
import com.evravan.nightmarecraft.client.hud.story_tracker.StoryTrackerOverlay;
import com.evravan.nightmarecraft.client.renderer.block.BuyStationRenderer;
import com.evravan.nightmarecraft.commands.NMCCommand;
import com.evravan.nightmarecraft.commands.NMCZACommand;
import com.evravan.nightmarecraft.datagen.NMCDataGenerators;
import com.evravan.nightmarecraft.datagen.NMCZADataGenerators;
import com.evravan.nightmarecraft.entities.projectile.BombArrowEntity;
import com.evravan.nightmarecraft.entities.projectile.FireArrowEntity;
import com.evravan.nightmarecraft.entities.projectile.IceArrowEntity;
import com.evravan.nightmarecraft.entities.projectile.MegaBombArrowEntity;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.events.NMCEventHandler;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModCustomLootObjects;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.network.ModDataSerializers;
import com.evravan.nightmarecraft.nmc_za.NMCZABlocks;
import com.evravan.nightmarecraft.nmc_za.NMCZAClientEventHandler;
import com.evravan.nightmarecraft.nmc_za.NMCZAContainerTypes;
import com.evravan.nightmarecraft.nmc_za.NMCZAItems;
import com.evravan.nightmarecraft.nmc_za.NMCZATileEntityTypes;

import net.minecraft.block.Block;
import net.minecraft.block.DispenserBlock;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.dispenser.IPosition;
import net.minecraft.dispenser.ProjectileDispenseBehavior;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NMCProxy extends CommonProxy {

    public static final double MOB_AGGRO_RANGE = 120;

    @Override
    public void init() {
        // Runs all of CommonProxy's registrations first; the buses fetched below are the same ones
        // it used.
        super.init();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;

        modBus.register(NMCDataGenerators.class);
        forgeBus.register(NMCEventHandler.class);
        forgeBus.register(SpawnController.class);

        // Forge fires the Block registry event before the Item one, so registerBlockItems can
        // refer to blocks NMCZABlocks::register has already created.
        modBus.addGenericListener(Block.class, NMCZABlocks::register);
        // Two listeners share the Item registry event: one for plain items, one for the block
        // items.
        modBus.addGenericListener(Item.class, NMCZAItems::register);
        modBus.addGenericListener(Item.class, NMCZABlocks::registerBlockItems);
        modBus.addGenericListener(TileEntityType.class, NMCZATileEntityTypes::register);
        modBus.register(NMCZADataGenerators.class);
        modBus.addGenericListener(ContainerType.class, NMCZAContainerTypes::registerContainers);

        // Client-only HUD and overlay handlers, kept behind the distribution check like those in
        // CommonProxy.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            forgeBus.register(SpawnListRenderer.class);
            forgeBus.register(CoinsOverlay.class);
        }

        // Loot objects are initialized last, after all listeners are attached.
        ModCustomLootObjects.init();
    }

    @Override
    protected void commonSetup(FMLCommonSetupEvent event) {
        super.commonSetup(event);

        // Pairs the bomb arrow item with a projectile behavior, so a dispenser fires it as an
        // arrow instead of dropping the item.
        DispenserBlock.func_199774_a(ModItems.BOMB_ARROW.get(), new ProjectileDispenseBehavior() {
            // Builds the arrow at the x, y and z of the dispense position; the dispensed stack is
            // not read.
            protected ProjectileEntity func_82499_a(World worldIn, IPosition position, ItemStack stackIn) {
                BombArrowEntity bombArrowEntity = new BombArrowEntity(worldIn, position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
                // Pickup is set to ALLOWED, so a dispensed arrow can be picked back up like one
                // shot by a player.
                bombArrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
                // A dispensed bomb arrow explodes with radius 4.
                bombArrowEntity.setExplosionRadius(4);
                return bombArrowEntity;
            }
        });
        DispenserBlock.func_199774_a(ModItems.MEGA_BOMB_ARROW.get(), new ProjectileDispenseBehavior() {
            protected ProjectileEntity func_82499_a(World worldIn, IPosition position, ItemStack stackIn) {
                // Declared as BombArrowEntity, so setExplosionRadius is reachable; the mega arrow
                // gets 6 instead of 4.
                BombArrowEntity bombArrowEntity = new MegaBombArrowEntity(worldIn, position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
                bombArrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
                bombArrowEntity.setExplosionRadius(6);
                return bombArrowEntity;
            }
        });
        DispenserBlock.func_199774_a(ModItems.FIRE_ARROW.get(), new ProjectileDispenseBehavior() {
            protected ProjectileEntity func_82499_a(World worldIn, IPosition position, ItemStack stackIn) {
                // Fire and ice arrows get no explosion radius; only their pickup status is set.
                FireArrowEntity fireArrowEntity = new FireArrowEntity(worldIn, position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
                fireArrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
                return fireArrowEntity;
            }
        });
        DispenserBlock.func_199774_a(ModItems.ICE_ARROW.get(), new ProjectileDispenseBehavior() {
            protected ProjectileEntity func_82499_a(World worldIn, IPosition position, ItemStack stackIn) {
                // Declared as AbstractArrowEntity because only the pickup status is set.
                AbstractArrowEntity arrowEntity = new IceArrowEntity(worldIn, position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
                arrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
                return arrowEntity;
            }
        });

        // Run after the superclass setup, which has already registered network messages.
        ModDataSerializers.init();
        ModCapabilities.register();
    }

    @Override
    protected void clientSetup(FMLClientSetupEvent event) {
        super.clientSetup(event);

        IEventBus forgeBus = MinecraftForge.EVENT_BUS;

        // Registered in client setup, so this handler exists only on the client.
        forgeBus.register(NMCZAClientEventHandler.class);

        // The buy station tile entity type is paired with BuyStationRenderer's constructor as its
        // renderer factory.
        ClientRegistry.bindTileEntityRenderer(NMCZATileEntityTypes.BUY_STATION, BuyStationRenderer::new);
        // The buy station container type is paired with BuyStationScreen's constructor as its
        // screen factory.
        ScreenManager.func_216911_a(NMCZAContainerTypes.BUY_STATION_CONTAINER_TYPE, BuyStationScreen::new);

        // Same bus as forgeBus above, reached directly through MinecraftForge.EVENT_BUS.
        MinecraftForge.EVENT_BUS.register(StoryTrackerOverlay.class);
    }

    @Override
    protected void registerCommands(RegisterCommandsEvent event) {
        // The base commands are built first; NMCCommand and NMCZACommand are then constructed with
        // the same dispatcher, and neither instance is kept.
        super.registerCommands(event);
        new NMCCommand(event.getDispatcher());
        new NMCZACommand(event.getDispatcher());
    }
}
