/*
 * Builds three players with the same profile and fills the first with sniper ammo, diamond coins
 * and a ZA count. Two fresh players then copy from that first player, first with false as after a
 * death and then with true as after a return from the End. Each copy is read back. The ZA counter
 * must be attached to the copy but left at 0, while ammo and diamond coins carry over both times.
 */
package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoCapability;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.capabilities.coins.CoinsCap;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Players get the mod's capabilities attached; what is written to them is read back, and a respawn after death
 * carries ammo and the coin wallet to the new player but not the ZA coin counter; a return from the End carries them too.
 */
class CapabilitiesTest {

	@Test
	void playerCapabilitiesAreAttachedAndCopiedOnDeathAndEndReturn() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerPlayerEntity dead = newPlayer(server);
			AmmoCapability ammo = dead.getCapability(ModCapabilities.AMMO).resolve().get();
			// setAmmo returns the value it stored, so asking for 5000 sniper rounds yields the cap
			// of 1200.
			assertEquals(1200, ammo.setAmmo(AmmoType.SNIPER, 5000), "capped at the type's maximum");
			// 7 is below the cap, so the copies below can be checked against an exact value.
			ammo.setAmmo(AmmoType.SNIPER, 7);
			dead.getCapability(ModCapabilities.COIN).resolve().get().addCoin(CoinCapability.Type.DIAMOND, 4);
			CoinsCap.setCoins(dead, 9);
			assertEquals(9, CoinsCap.getCoins(dead));

			ServerPlayerEntity respawned = newPlayer(server);
			respawned.func_71049_a(dead, false);
			assertEquals(7, respawned.getCapability(ModCapabilities.AMMO).resolve().get().getAmmo(AmmoType.SNIPER));
			assertEquals(4, CoinCapability.get(respawned, CoinCapability.Type.DIAMOND));
			assertNotNull(CoinsCap.getPlayerCoins(respawned).resolve().orElse(null), "the ZA counter is attached");
			// The ZA counter exists on the new player but holds 0, not the 9 written to dead.
			assertEquals(0, CoinsCap.getCoins(respawned), "the ZA counter is not copied");

			ServerPlayerEntity backFromTheEnd = newPlayer(server);
			// Copies from the same dead player again; it must still hold 7 and 4 after the first
			// copy.
			backFromTheEnd.func_71049_a(dead, true);
			assertEquals(7, backFromTheEnd.getCapability(ModCapabilities.AMMO).resolve().get().getAmmo(AmmoType.SNIPER));
			assertEquals(4, CoinCapability.get(backFromTheEnd, CoinCapability.Type.DIAMOND));
		}

		/**
		 * Each player made here has the name Player_Alpha and the UUID derived from it, so all
		 * three share one profile; none is added to the player list.
		 */
		private static ServerPlayerEntity newPlayer(MinecraftServer server) {
			ServerWorld world = server.func_241755_D_();
			return new ServerPlayerEntity(server, world, new GameProfile(UUID.nameUUIDFromBytes("Player_Alpha".getBytes()), "Player_Alpha"),
					new PlayerInteractionManager(world));
		}
	}
}
