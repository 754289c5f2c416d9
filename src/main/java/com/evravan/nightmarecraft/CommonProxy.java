/*
 * Wires the mod into Forge's loading stages. init attaches deferred registries, registry listeners
 * and static event subscribers to the mod bus and the Forge bus. commonSetup, clientSetup,
 * registerCommands, serverStarting and addReloadListenerEvent each take one lifecycle event and do
 * the work for that stage, reading objects the registries created earlier. Renderers, screens, key
 * bindings and client configs are reached only when the running distribution is the client, so a
 * dedicated server never loads them. NMCProxy extends each stage and calls the superclass version
 * first.
 */
package com.evravan.nightmarecraft;

import com.evravan.nightmarecraft.advancements.Triggers;
import com.evravan.nightmarecraft.blocks.MechanicalComposterBlock;
import com.evravan.nightmarecraft.client.AmmoRenderer;
import com.evravan.nightmarecraft.client.CoinRenderer;
import com.evravan.nightmarecraft.client.ModSettings;
import com.evravan.nightmarecraft.client.geo.MowzieGeoBuilder;
import com.evravan.nightmarecraft.commands.ModCommand;
import com.evravan.nightmarecraft.config.ClientConfig;
import com.evravan.nightmarecraft.config.ServerConfig;
import com.evravan.nightmarecraft.datagen.CommonDataGenerators;
import com.evravan.nightmarecraft.effect.ChainLightningEffect;
import com.evravan.nightmarecraft.effect.CustomEffect;
import com.evravan.nightmarecraft.effect.MinersFrenzyEffect;
import com.evravan.nightmarecraft.entities.goals.killer_squid.SquidGrabGoal;
import com.evravan.nightmarecraft.entities.light.EntityLightHandler;
import com.evravan.nightmarecraft.events.ClientForgeEventHandler;
import com.evravan.nightmarecraft.events.ClientModEventHandler;
import com.evravan.nightmarecraft.events.ForgeEventHandler;
import com.evravan.nightmarecraft.events.ModEventHandler;
import com.evravan.nightmarecraft.game_maker.ZoneHandler;
import com.evravan.nightmarecraft.game_maker.ZoneKeyScreen;
import com.evravan.nightmarecraft.game_maker.renderers.ZoneBaseTERenderer;
import com.evravan.nightmarecraft.game_maker.renderers.ZoneChestTERenderer;
import com.evravan.nightmarecraft.init.GlobalEntityAttributes;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModContainerTypes;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEnchants;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModFeatures;
import com.evravan.nightmarecraft.init.ModFluids;
import com.evravan.nightmarecraft.init.ModGameRules;
import com.evravan.nightmarecraft.init.ModGlobalLootModifiers;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModRecipeSerializers;
import com.evravan.nightmarecraft.init.ModRecipesInit;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.integration.DiscordRichPresence;
import com.evravan.nightmarecraft.items.GooTypes;
import com.evravan.nightmarecraft.items.firearms.event.GUIOverlays;
import com.evravan.nightmarecraft.items.firearms.event.GunClientInteractions;
import com.evravan.nightmarecraft.items.firearms.event.GunCommonInteractions;
import com.evravan.nightmarecraft.items.firearms.event.HandRenderer;
import com.evravan.nightmarecraft.items.firearms.event.MiscRenderings;
import com.evravan.nightmarecraft.items.firearms.misc.Sounds;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.ModelRenderer;
import com.evravan.nightmarecraft.items.shrooms.DrugsShroomBlockItem;
import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.particles.ParticlesType;
import com.evravan.nightmarecraft.rails.RailRegistry;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.gen.BiomeInit;
import com.evravan.nightmarecraft.world.gen.ConfiguredFoilageFeatures;
import com.evravan.nightmarecraft.world.gen.ConfiguredOreFeatures;
import com.evravan.nightmarecraft.world.gen.UndergroundRegenerator;
import com.evravan.nightmarecraft.world.gen.WorldGenerationHandler;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherLoader;
import com.google.api.client.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.block.FireBlock;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.world.gen.feature.Feature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import software.bernie.geckolib3.GeckoLib;

public class CommonProxy {

    /**
     * Classpath root for the bundled default files; the leading slash makes
     * Class.getResourceAsStream resolve from the root of the jar instead of relative to the
     * class's package.
     */
    private final String DEFAULT_FILES_PATH = "/assets/nightmarecraft/default_files/";

    /**
     * Source prefix for default configs, giving "/assets/nightmarecraft/default_files/config/".
     */
    private final String DEFAULT_CONFIG_PATH = DEFAULT_FILES_PATH + "config/";

    /**
     * Swaps the last folder, so "/assets/nightmarecraft/default_files/" becomes
     * "/assets/nightmarecraft/spawner/".
     */
    private final String DEFAULT_CONFIG_PATH_SPAWNER = DEFAULT_FILES_PATH.replace("default_files/", "spawner/");

    /**
     * File names that copyDefaultConfigIfNotPresent looks for, each relative to both the config
     * directory and DEFAULT_CONFIG_PATH; the entries come from the lambda passed to Helpers.make.
     */
    private final Set<String> defaultConfigs = Helpers.make(new HashSet<>(), set -> {

    });

    /**
     * Runs while the mod is being constructed, so every deferred register and listener is attached
     * before Forge fires the registry and setup events they depend on.
     */
    public void init() {

        // The mod bus carries this mod's lifecycle and registry events; the Forge bus carries
        // game-wide events such as commands, server start and reloads.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;

        // Each DeferredRegister must be attached to the mod bus here; one attached after the
        // registry events have fired would never add its entries.
        ModEnchants.ENCHANTS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModTileEntityTypes.TILE_ENTITY_TYPES.register(modBus);
        ModContainerTypes.CONTAINER_TYPES.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        SoundInit.SOUND.register(modBus);
        Sounds.SOUNDS.register(modBus);
        ModEntityTypes.ENTITY_TYPES.register(modBus);
        ModFluids.FLUIDS.register(modBus);

        // ModRecipesInit takes the bus and attaches its own registers.
        ModRecipesInit.register(modBus);


        // These are bound through this, so when the proxy is an NMCProxy its overrides of
        // registerCommands and the others are the ones that run.
        forgeBus.addListener(this::registerCommands);
        forgeBus.addListener(this::serverStarting);
        forgeBus.addListener(this::addReloadListenerEvent);


        // Generic listeners fire only on the registry event for the given type, Feature here and
        // IRecipeSerializer below.
        modBus.addGenericListener(Feature.class, ModFeatures::register);
        modBus.addGenericListener(IRecipeSerializer.class, ModRecipeSerializers::register);

        GunCommonInteractions.CONTAINER_TYPES.register(modBus);

        modBus.register(ModGlobalLootModifiers.class);
        GooTypes.GOOS.register(modBus);

        MachineRegistry.initialize(modBus);
        RailRegistry.initialize(modBus);



        // Registering a Class object subscribes that class's static annotated handler methods, not
        // instance methods.
        modBus.register(RailRegistry.class);
        modBus.register(CommonDataGenerators.class);
        modBus.register(ModEventHandler.class);
        modBus.register(MachineRegistry.class);
        modBus.register(ModGlobalLootModifiers.class);
        modBus.register(ParticlesType.class);
        modBus.register(BiomeInit.class);

        // addListener works out the event type from the parameter of GlobalEntityAttributes::init.
        modBus.addListener(GlobalEntityAttributes::init);

        // Game-event handlers that run on both client and server.
        forgeBus.register(ChainLightningEffect.class);
        forgeBus.register(CustomEffect.class);
        forgeBus.register(MinersFrenzyEffect.class);
        forgeBus.register(SquidGrabGoal.class);
        forgeBus.register(ForgeEventHandler.class);
        forgeBus.register(GunCommonInteractions.class);
        forgeBus.register(DrugsShroomBlockItem.class);
        forgeBus.register(WorldGenerationHandler.class);
        forgeBus.register(ZoneHandler.class);
        forgeBus.register(UndergroundRegenerator.class);

        // Everything in this block references client-only code; keeping it behind the distribution
        // check stops a dedicated server from loading those classes.
        if (FMLEnvironment.dist == Dist.CLIENT){
            forgeBus.register(GunClientInteractions.class);
            forgeBus.register(HandRenderer.class);
            forgeBus.register(MiscRenderings.class);
            forgeBus.register(GUIOverlays.class);
            forgeBus.register(ClientForgeEventHandler.class);
            forgeBus.register(AmmoRenderer.class);
            forgeBus.register(CoinRenderer.class);

            modBus.register(ClientModEventHandler.class);
            modBus.register(ModelRenderer.class);

            modBus.addListener(ClientModEventHandler::blockColors);
            modBus.addListener(ClientModEventHandler::itemColours);

            // The client config is registered only on the client, while ServerConfig below is
            // registered on both sides.
            ClientConfig.register(ModLoadingContext.get());

            // The geo builder is registered under the "nightmarecraft" namespace before GeckoLib
            // is initialized.
            MowzieGeoBuilder.registerGeoBuilder("nightmarecraft", new MowzieGeoBuilder());
            GeckoLib.initialize();
        }
        ServerConfig.register(ModLoadingContext.get());
    }

    /**
     * Handles the common setup event on both sides, after registries are filled, so the registered
     * objects can be read here.
     */
    protected void commonSetup(final FMLCommonSetupEvent event) {
        Helpers.updateItems();
        copyDefaultConfigIfNotPresent();
        // Network messages are registered during setup so both sides share the same message table
        // before any connection.
        PacketHandler.registerMessages();

        ModEventHandler.tweakVanillaBlockProperties();
        ModEventHandler.tweakVanillaItemProperties();

        // Ore and foliage configured features are registered before entity spawns are set up.
        ConfiguredOreFeatures.registerConfiguredFeatures();
        ConfiguredFoilageFeatures.registerConfiguredFeatures();
        ModEntityTypes.registerEntitySpawn();

        Triggers.init();

        ModGameRules.init();

        // This handler is subscribed at setup time rather than in init, and again only on the
        // client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(EntityLightHandler.class);
        }

        FireBlock fire = (FireBlock) Blocks.field_150480_ab;
    }

    /**
     * Gives each name in defaultConfigs a starting file in the config directory, taken from the
     * jar, without touching files that already exist.
     */
    private void copyDefaultConfigIfNotPresent(){
        for (String confName: defaultConfigs){
            // For a name "a.toml" the target is <config dir>/a.toml and the source is
            // "/assets/nightmarecraft/default_files/config/a.toml".
            File confFile = FMLPaths.CONFIGDIR.get().resolve(confName).toFile();
            // An existing file is left alone, so user edits survive every restart.
            if (!confFile.exists()){
                // Try-with-resources closes both streams even if the copy fails; an IOException is
                // logged and the loop goes on to the next name.
                try (InputStream in = NightmareCraft.class.getResourceAsStream(DEFAULT_CONFIG_PATH + confName);
                     FileOutputStream out = new FileOutputStream(confFile)) {
                    NightmareCraft.LOGGER.info("Copying default config {} to config", confName);
                    IOUtils.copy(in, out);
                } catch (IOException e) {
                    NightmareCraft.LOGGER.error("Error copying over default config", confName);
                }
            }
        }
    }

    /**
     * Handles the client setup event, which Forge fires only on the client, so nothing here needs
     * a distribution check.
     */
    protected void clientSetup(final FMLClientSetupEvent event) {
        DiscordRichPresence.init();

        ModelRenderer.setModels();
        ClientModEventHandler.clientSetup(event);
        MiscRenderings.registerScreens();

        // Spawner and both zone doors share one render layer from RenderType; the start and end
        // markers share another.
        RenderTypeLookup.setRenderLayer(ModBlocks.ZONE_SPAWNER.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ModBlocks.ZONE_DOOR_OAK.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ModBlocks.ZONE_DOOR_IRON.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(ModBlocks.ZONE_MARKER_START.get(), RenderType.func_228645_f_());
        RenderTypeLookup.setRenderLayer(ModBlocks.ZONE_MARKER_END.get(), RenderType.func_228645_f_());

        // The zone chest gets its own renderer; the four other zone tile entities share
        // ZoneBaseTERenderer.
        ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.ZONE_CHEST.get(), ZoneChestTERenderer::new);
        ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.ZONE_MARKER_END.get(), ZoneBaseTERenderer::new);
        ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.ZONE_MARKER_START.get(), ZoneBaseTERenderer::new);
        ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.ZONE_SPAWNER.get(), ZoneBaseTERenderer::new);
        ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.ZONE_DOOR.get(), ZoneBaseTERenderer::new);

        // Pairs the zone key container type with a factory that builds a ZoneKeyScreen from the
        // container, the player's inventory and the title.
        ScreenManager.func_216911_a(ModContainerTypes.ZONE_KEY_CONTAINER.get(), (container, playerInventory, title) ->
                new ZoneKeyScreen(container, playerInventory, title));

        // Each key binding must be registered before it shows up in the controls menu and can be
        // read.
        ClientRegistry.registerKeyBinding(ModSettings.RELOAD);
        ClientRegistry.registerKeyBinding(ModSettings.MELEE_ATTACK_WITH_GUN);
        ClientRegistry.registerKeyBinding(ModSettings.OPEN_ATTACHMENTS_SCREEN);
        ClientRegistry.registerKeyBinding(ModSettings.TACTICAL_FLASHLIGHT);
        ClientRegistry.registerKeyBinding(ModSettings.SKIP_TEXT);
        ClientRegistry.registerKeyBinding(ModSettings.HOME_TP);
        ClientRegistry.registerKeyBinding(ModSettings.CYCLE_ENHANCEMENT);

        GunClientInteractions.onClientSetup();

        ModSettings.register();
    }

    /**
     * Hands the dispatcher to ModCommand's constructor; the instance itself is not kept.
     */
    protected void registerCommands(final RegisterCommandsEvent event) {
        new ModCommand(event.getDispatcher());
    }

    /**
     * Runs on each server start, which in single player can happen more than once per game
     * session.
     */
    protected void serverStarting(final FMLServerStartingEvent event) {
        MechanicalComposterBlock.init();
    }

    /**
     * Adds WorldPatcherLoader as a data reload listener, so it runs whenever server data is loaded
     * or reloaded.
     */
    protected void addReloadListenerEvent(AddReloadListenerEvent event) {
        event.addListener(new WorldPatcherLoader());
    }
}
