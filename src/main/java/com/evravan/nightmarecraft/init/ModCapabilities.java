/*
 * Registers the mod's capability types with Forge's CapabilityManager, pairing each with a storage
 * and a factory for default instances. register() is the entry point and routes through the
 * private helpers. Types implementing INBTSerializable<CompoundNBT> get a
 * DelegatingCapabilityStorage, types that need none get NoStorage, and the rest pass their own
 * storage. Forge fills the static Capability fields through @CapabilityInject once their class has
 * been registered, so they read null before register() runs.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.capabilities.DelegatingCapabilityStorage;
import com.evravan.nightmarecraft.capabilities.NoStorage;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoCapability;
import com.evravan.nightmarecraft.capabilities.bank.DepositBoxCapability;
import com.evravan.nightmarecraft.capabilities.bank.IDepositBox;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.capabilities.coins.Coins;
import com.evravan.nightmarecraft.capabilities.coins.ICoins;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldCapability;
import com.evravan.nightmarecraft.capabilities.light_source.DefaultLightSourceCapability;
import com.evravan.nightmarecraft.capabilities.light_source.ILightSourceCapability;
import com.evravan.nightmarecraft.capabilities.lit_chunk.ILitChunkCache;
import com.evravan.nightmarecraft.capabilities.lit_chunk.LitChunkCacheCapability;
import com.evravan.nightmarecraft.capabilities.player_enhancements.PlayerEnhancements;
import com.evravan.nightmarecraft.capabilities.spawn_lists.SpawnListsCapability;
import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsCapability;
import com.evravan.nightmarecraft.capabilities.world_cloud.CloudRenderingCapability;
import com.evravan.nightmarecraft.capabilities.world_cloud.ICloudRendering;
import com.evravan.nightmarecraft.game_maker.capabilities.IZoneEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.items.firearms.cap.IWorldBlockDamageData;
import com.evravan.nightmarecraft.items.firearms.cap.WorldBlockDamageData;

import java.util.concurrent.Callable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ModCapabilities {
    /**
     * Each of these six fields stays null until register() has registered its class, so code that
     * reads one must run after that point.
     */
    @CapabilityInject(AmmoCapability.class)
    public static Capability<AmmoCapability> AMMO = null;

    @CapabilityInject(SpawnListsCapability.class)
    public static Capability<SpawnListsCapability> SPAWN_LISTS = null;

    @CapabilityInject(PlayerEnhancements.class)
    public static Capability<PlayerEnhancements> ENHANCEMENTS = null;

    @CapabilityInject(HolyShieldCapability.class)
    public static Capability<HolyShieldCapability> HOLY_SHIELD = null;

    @CapabilityInject(CoinCapability.class)
    public static Capability<CoinCapability> COIN = null;

    @CapabilityInject(InteractionsCapability.class)
    public static Capability<InteractionsCapability> INTERACTIONS = null;

    public static void register() {
        // The first three types registered here pass their own IStorage implementations instead of
        // relying on INBTSerializable.
        regCapability(IDepositBox.class, new DepositBoxCapability.DepositBoxStorage(), DepositBoxCapability::new);
        regCapability(IWorldBlockDamageData.class, new WorldBlockDamageData.WorldDataStorage(), WorldBlockDamageData::new);

        regCapability(ICloudRendering.class, new CloudRenderingCapability.CloudRenderStorage(), CloudRenderingCapability::new);
        regCapabilityNoStorage(IZoneEntity.class, ZoneEntityCapability::new);

        regCapability(AmmoCapability.class, AmmoCapability.Impl::new);
        regCapability(SpawnListsCapability.class, SpawnListsCapability.Impl::new);
        regCapability(PlayerEnhancements.class, PlayerEnhancements.Impl::new);
        regCapability(HolyShieldCapability.class, HolyShieldCapability.Impl::new);

        regCapability(CoinCapability.class, CoinCapability::new);

        regCapability(InteractionsCapability.class, InteractionsCapability::new);

        regCapability(ICoins.class, Coins::new);

        // client only -----

        if(FMLEnvironment.dist.isClient()) {
            // FMLEnvironment.dist reports the physical side, so a dedicated server never registers
            // these two interfaces and holds no factory or storage for them.
            regCapabilityNoStorage(ILightSourceCapability.class, DefaultLightSourceCapability::new);
            regCapabilityNoStorage(ILitChunkCache.class, LitChunkCacheCapability::new);
        }
    }

    /**
     * The zombie-apocalypse proxy's capabilities: the same set as register(), since the items and
     * entities of CommonProxy read them in that mode too.
     */
    public static void regNMCZA() {
        // Delegates wholesale, so calling both this and register() in one run would register every
        // class twice.
        register();
    }

    /**
     * Accepts only INBTSerializable<CompoundNBT> types and gives each its own new
     * DelegatingCapabilityStorage. AmmoCapability, for instance, arrives here with
     * AmmoCapability.Impl::new as its factory.
     */
    private static <T extends INBTSerializable<CompoundNBT>> void regCapability(Class<T> capabilityClass, Callable<T> factory) {
        regCapability(capabilityClass, new DelegatingCapabilityStorage<>(), factory);
    }

    /**
     * Used for IZoneEntity and the two client-only types, each paired with a new NoStorage.
     */
    private static <T> void regCapabilityNoStorage(Class<T> capabilityClass, Callable<T> factory) {
        regCapability(capabilityClass, new NoStorage<>(), factory);
    }

    /**
     * Every registration ends here. Forge keeps the factory and calls it whenever a default
     * instance of the capability is requested.
     */
    private static <T> void regCapability(Class<T> capabilityClass, Capability.IStorage<T> storage, Callable<T> factory) {
        CapabilityManager.INSTANCE.register(capabilityClass, storage, factory);
    }
}
