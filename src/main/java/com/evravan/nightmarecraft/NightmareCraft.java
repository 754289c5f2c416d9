package com.evravan.nightmarecraft;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod("nightmarecraft")
public class NightmareCraft {
    // Directly reference a log4j logger.
    public static final Logger LOGGER = LogManager.getLogger();
    public static final String MOD_ID = "nightmarecraft";
    public static final String DISCORD_LINK = "https://chat.example/invite";
    public static final String PATREON_LINK = "https://support.example/project";
    public static final String DOWNLOAD_MAP_LINK = "https://files.example/map";

    /**
     * One proxy is created when the class loads, and the constructor and every gameProxy() caller
     * share it.
     */
    private static final CommonProxy gameProxy = new NMCProxy();

    public static CommonProxy gameProxy() {
        return gameProxy;
    }

    public NightmareCraft() {
        CommonProxy proxy = gameProxy();

        // Register the setup method for modloading
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(proxy::commonSetup);
        
        // Register the clientSetup method for modloading
        modEventBus.addListener(proxy::clientSetup);
        // The two listeners only run later, when the mod bus fires their events; init runs at
        // once, during construction.
        proxy.init();
    }
}
