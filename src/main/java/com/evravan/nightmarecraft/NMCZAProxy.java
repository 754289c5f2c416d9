/*
 * Wires the zombie-apocalypse mode's content into Forge's lifecycle on top of CommonProxy. init
 * subscribes registry handlers for blocks, items, block items, tile entity types, containers and
 * data generators to the mod bus, plus game handlers to the Forge bus. Later phases add
 * capabilities, the client handler, renderer, screen and command. Each override calls super first,
 * so the base setup runs before this mode's additions.
 */
package com.evravan.nightmarecraft;

import com.evravan.nightmarecraft.client.gui.screen.inventory.BuyStationScreen;
import com.evravan.nightmarecraft.client.hud.CoinsOverlay;
import com.evravan.nightmarecraft.client.renderer.block.BuyStationRenderer;
import com.evravan.nightmarecraft.commands.NMCZACommand;
import com.evravan.nightmarecraft.datagen.NMCZADataGenerators;
import com.evravan.nightmarecraft.init.FirearmPropertiesMap;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.nmc_za.NMCZABlocks;
import com.evravan.nightmarecraft.nmc_za.NMCZAClientEventHandler;
import com.evravan.nightmarecraft.nmc_za.NMCZAContainerTypes;
import com.evravan.nightmarecraft.nmc_za.NMCZAEventHandler;
import com.evravan.nightmarecraft.nmc_za.NMCZAItems;
import com.evravan.nightmarecraft.nmc_za.NMCZATileEntityTypes;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.Block;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NMCZAProxy extends CommonProxy {
	public final static double MOB_AGGRO_RANGE = 120D;

	public NMCZAProxy() {
		super();
	}

	@Override
	public void init() {
		super.init();

		// The mod bus carries registry and lifecycle events, while the Forge bus carries in-game
		// events, so each listener must go on the matching bus.
		final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		final IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;

		// Register object registries
		modEventBus.addGenericListener(Block.class, NMCZABlocks::register);
		modEventBus.addGenericListener(Item.class, NMCZAItems::register);
		// Block items are added during the Item registry event, which Forge fires after the Block
		// event, so the blocks they wrap already exist.
		modEventBus.addGenericListener(Item.class, NMCZABlocks::registerBlockItems);
		modEventBus.addGenericListener(TileEntityType.class, NMCZATileEntityTypes::register);
		// Registering a class subscribes its static event methods rather than an instance.
		modEventBus.register(NMCZADataGenerators.class);
		modEventBus.addGenericListener(ContainerType.class, NMCZAContainerTypes::registerContainers);

		forgeEventBus.register(NMCZAEventHandler.class);

		// Only a physical client subscribes the coin overlay, so a dedicated server never loads
		// it.
		if (FMLEnvironment.dist == Dist.CLIENT) {
			forgeEventBus.register(CoinsOverlay.class);
		}
	}

	@Override
	protected void commonSetup(FMLCommonSetupEvent event) {
		super.commonSetup(event);

		ModCapabilities.regNMCZA();
	}

	@Override
	protected void clientSetup(FMLClientSetupEvent event) {
		super.clientSetup(event);

		final IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;

		forgeEventBus.register(NMCZAClientEventHandler.class);

		// The tile entity type is filled in during the earlier registry events, so it is set by
		// client setup.
		ClientRegistry.bindTileEntityRenderer(NMCZATileEntityTypes.BUY_STATION, BuyStationRenderer::new);

		// Opening a buy station container on the client shows BuyStationScreen.
		ScreenManager.func_216911_a(NMCZAContainerTypes.BUY_STATION_CONTAINER_TYPE, BuyStationScreen::new);
	}

	@Override
	protected void registerCommands(RegisterCommandsEvent event) {
		super.registerCommands(event);

		// The command object is not kept; only the dispatcher is handed to it.
		new NMCZACommand(event.getDispatcher());
	}

	/**
	 * Gives every firearm its zombie-apocalypse stats. The guns are registered once in ModItems,
	 * and each keeps its per-mode stats in FirearmPropertiesMap.
	 */
	public static void setupNMCZAGuns() {
		// Nothing in this class calls this method, so its caller decides when these stats apply.
		Helpers.updateFirearmsProperties(FirearmPropertiesMap.Variant.ZOMBIE_APOCALYPSE);
	}
}
