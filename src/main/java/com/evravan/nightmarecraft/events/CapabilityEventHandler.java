/*
 * Attaches the mod's player capabilities to every player entity and keeps their data consistent
 * across player re-creation and client sync. When a player object is built, six providers are
 * attached. On Clone, five of them are copied from the old player object to the new one via NBT.
 * On login, respawn and dimension change, four are pushed to the client. Login also reconciles the
 * enhancement and holy shield capabilities with advancements the player already holds.
 */
package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.capabilities.CapabilityBase;
import com.evravan.nightmarecraft.capabilities.CapabilityNBTBase;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoCapability;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinProvider;
import com.evravan.nightmarecraft.capabilities.coins.CoinsProvider;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldCapability;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldTier;
import com.evravan.nightmarecraft.capabilities.player_enhancements.Enhancement;
import com.evravan.nightmarecraft.capabilities.player_enhancements.PlayerEnhancements;
import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsCapability;
import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsProvider;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "nightmarecraft")
public class CapabilityEventHandler
{	
	/**
	 * Runs for every PlayerEntity constructed. CoinsProvider is attached here but is not among the
	 * capabilities copied or synced below.
	 */
	private static void attachCap(AttachCapabilitiesEvent<Entity> event, PlayerEntity player) {
		event.addCapability(AmmoCapability.RL, AmmoCapability.createProvider(player));
    	event.addCapability(PlayerEnhancements.RL, PlayerEnhancements.createProvider());
    	event.addCapability(HolyShieldCapability.RL, HolyShieldCapability.createProvider(player));
    	event.addCapability(CoinCapability.RL, new CoinProvider(player));
    	event.addCapability(CoinsProvider.RL, new CoinsProvider());
    	event.addCapability(InteractionsCapability.RL, new InteractionsProvider(player));
	}
	
	/**
	 * Only these five capabilities are carried to the new player, after death or the return from
	 * the End. Any capability not listed starts from its fresh state.
	 */
	private static void copyCapData(PlayerEntity oldPlayer, PlayerEntity newPlayer) {
		copyCapNbt(oldPlayer, newPlayer, ModCapabilities.AMMO);
		copyCapNbt(oldPlayer, newPlayer, ModCapabilities.ENHANCEMENTS);
		copyCapNbt(oldPlayer, newPlayer, ModCapabilities.HOLY_SHIELD);
		copyCapNbt(oldPlayer, newPlayer, ModCapabilities.COIN);
		copyCapNbt(oldPlayer, newPlayer, ModCapabilities.INTERACTIONS);
	}
	
	/**
	 * Syncs AMMO, HOLY_SHIELD, COIN and INTERACTIONS; ENHANCEMENTS and the CoinsProvider
	 * capability are not sent by this method.
	 */
	private static void sendCapData(ServerPlayerEntity player) {
		sendCapData(player, ModCapabilities.AMMO);
		sendCapData(player, ModCapabilities.HOLY_SHIELD);
		sendCapData(player, ModCapabilities.COIN);
		sendCapData(player, ModCapabilities.INTERACTIONS);
	}
	
	private static void copyCapNbt(PlayerEntity oldPlayer, PlayerEntity newPlayer, Capability<? extends CapabilityNBTBase> cap) {
		
		// The copy happens only when both the old and new player carry the capability; if either
		// lacks it, nothing is copied and no error is raised.
		oldPlayer.getCapability(cap).ifPresent(oldCapability -> {
			CapabilityNBTBase oldCap = oldCapability;
			
			newPlayer.getCapability(cap).ifPresent(newCapability -> {
				CapabilityNBTBase newCap = newCapability;
				// The new capability's state is set from whatever serializeNBTForCopy returns on
				// the old one, so what survives a clone is decided there.
				newCap.deserializeNBT(oldCap.serializeNBTForCopy());
			});
		});
	}
	
	@SuppressWarnings("unchecked")
	private static void sendCapData(ServerPlayerEntity player, Capability<? extends CapabilityBase> cap) {

		// A player without the capability is skipped; otherwise the capability itself sends its
		// data to that player's client.
		player.getCapability(cap).ifPresent(capability -> {
			
			CapabilityBase capabilityBase = capability;
			capabilityBase.sendDataToClient(player);
		});
	}

    @SubscribeEvent
    public static void attachCapToPlayer(AttachCapabilitiesEvent<Entity> event)
    {
    	Entity entity = event.getObject();
    	
    	// Other entities get no capabilities from this handler.
    	if(entity instanceof PlayerEntity) {
    		attachCap(event, (PlayerEntity) entity);
    	}
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event)
    {
    	// Clone fires after death and also when a player is rebuilt without dying, such as on the
    	// return from the End; both get the copy.
    	copyCapData(event.getOriginal(), event.getPlayer());
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
    {
        // The cast assumes the logged-in player is server-side.
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        
    	// The sync happens before the adjustments below, so this call sends the stored values as
    	// they were before those changes.
    	sendCapData(player);

    	// Grant the magnetosphere enhancement if its cake advancement was already earned.
    	player.getCapability(ModCapabilities.ENHANCEMENTS).ifPresent(cap -> {
    		if(!cap.has(Enhancement.MAGNETOSPHERE) && Helpers.hasAdvancement(player, ModAdvancements.EAT_MAGNETOSPHERE_CAKE)) {
    			cap.valid(Enhancement.MAGNETOSPHERE);
    		}
    	});

    	player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
    		// A disabled shield from an earlier session is re-enabled at every login.
    		if(cap.isDisabled()) {
    			cap.setDisabled(false);
    		}    
    		
    		// Holding this advancement sets the tier to ONE on every login, overwriting whatever
    		// tier was stored; without it the stored tier is kept.
    		if(Helpers.hasAdvancement(player, ModAdvancements.EAT_HOLY_SHIELD_CAKE_1)) {
    			cap.setTier(HolyShieldTier.ONE);
    		}
    	});
    }
    
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
    {
    	// Respawn and dimension change resync the same four capabilities as login, but do not
    	// repeat the enhancement or holy shield checks.
    	sendCapData((ServerPlayerEntity) event.getPlayer());
    }
    
    @SubscribeEvent
    public static void onPlayerDimChanged(PlayerEvent.PlayerChangedDimensionEvent event)
    {
    	sendCapData((ServerPlayerEntity) event.getPlayer());
    }
}
