/*
 * Creates an extra player, player_gamma, with a random UUID on the running server and adds it to
 * the player list. It then kills and respawns that player twice, checking that
 * Helpers.getCurrentLifeIdentifier gives a different value after each death. killed asserts the
 * player is dead before handing it on, and each respawn call returns the new player entity used
 * for the next life.
 */
package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The once-per-life supplies missions tell a player's lives apart by the life identifier each respawn after a death makes. */
class SuppliesMissionTest {

	@Test
	void twoDeathsGiveTwoLifeIdentifiers() {
		GameStart.game().run(TwoLives.class.getName());
	}

	public static class TwoLives implements Runnable {
		static ServerPlayerEntity killed(ServerPlayerEntity player) {
			// Float.MAX_VALUE damage is meant to exceed any health, and the next line asserts that
			// the player died.
			player.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
			assertTrue(player.func_233643_dh_(), "dead");
			return player;
		}

		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerWorld world = server.func_241755_D_();
			ServerPlayerEntity player = new ServerPlayerEntity(server, world, new GameProfile(UUID.randomUUID(), "player_gamma"), new PlayerInteractionManager(world));
			// The net handler is made with a fresh NetworkManager; its constructor attaches it to
			// the player before the player list takes him.
			new ServerPlayNetHandler(server, new NetworkManager(), player);
			server.getPlayerList().func_72355_a(null, player);
			UUID first = Helpers.getCurrentLifeIdentifier(player);
			// The respawned entity is a new object, so the second life is read from second, not
			// from player.
			ServerPlayerEntity second = server.getPlayerList().func_232644_a_(killed(player), false);
			ServerPlayerEntity third = server.getPlayerList().func_232644_a_(killed(second), false);
			// The third entity is removed from the player list before the checks, so an extra
			// player does not remain in the shared server even if they fail.
			server.getPlayerList().func_72367_e(third);
			assertNotEquals(first, Helpers.getCurrentLifeIdentifier(second), "the first death");
			assertNotEquals(Helpers.getCurrentLifeIdentifier(second), Helpers.getCurrentLifeIdentifier(third), "the second death");
		}
	}
}
