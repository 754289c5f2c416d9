/*
 * Server-side tests of the holy shield capability, each running a Runnable inside the shared game.
 * InGame splits a zombie's damage between the shield and Dev's health and checks that drugs bypass
 * the shield. Sympathy adds a second player two blocks away and checks the fifth of a hit that
 * reaches him. Respawn adds a player, lowers his shield and respawns him, and Potion checks that a
 * shield potion pushes a full shield past its maximum. The tests that depend on the survival map
 * type set it and put NOT_SET back in finally.
 */
package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldCapability;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModEffects;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The holy shield takes a mob's hit before health does; drugs switch it off; a hit on a player spreads to players nearby; a survival respawn refills it. */
class HolyShieldJobTest {

	@Test
	void theShieldAbsorbsHitsUntilEmptyThenHealthTakesTheRest() {
		GameStart.game().tick(60); // Dev, who may have just joined, is spared most hits for his first 60 ticks
		GameStart.game().run(InGame.class.getName());
	}

	@Test
	void aHitOnAPlayerSpreadsAFifthToThePlayersNearbyOnce() {
		GameStart.game().command("/nightmarecraft MapType set SURVIVAL"); // sympathy damage is a survival map's
		try {
			GameStart.game().run(Sympathy.class.getName());
		} finally {
			GameStart.game().command("/nightmarecraft MapType set NOT_SET");
		}
	}

	@Test
	void aSurvivalRespawnRefillsTheShield() {
		GameStart.game().command("/nightmarecraft MapType set SURVIVAL");
		try {
			GameStart.game().run(Respawn.class.getName());
		} finally {
			GameStart.game().command("/nightmarecraft MapType set NOT_SET");
		}
	}

	public static class Respawn implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerWorld world = server.func_241755_D_();
			// The player gets a net handler and joins the player list before his capability is
			// read, so the list can respawn him below.
			ServerPlayerEntity other = new ServerPlayerEntity(server, world, new GameProfile(UUID.randomUUID(), "player_beta"), new PlayerInteractionManager(world));
			new ServerPlayNetHandler(server, new NetworkManager(), other);
			server.getPlayerList().func_72355_a(null, other);
			HolyShieldCapability shield = other.getCapability(ModCapabilities.HOLY_SHIELD).orElseThrow(IllegalStateException::new);
			// Maximum 20 with only 5 left, so a refill shows as 20.
			shield.setBaseAmount(20);
			shield.setAmount(5, false);
			// The player list hands back the respawned player, who is then taken off the list.
			ServerPlayerEntity respawned = server.getPlayerList().func_232644_a_(other, false);
			server.getPlayerList().func_72367_e(respawned);
			assertEquals(20, respawned.getCapability(ModCapabilities.HOLY_SHIELD).orElseThrow(IllegalStateException::new).getAmount(), "refilled to its maximum");
		}
	}

	public static class Sympathy implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerPlayerEntity player = server.getPlayerList().func_181057_v().get(0);
			player.func_71033_a(GameType.SURVIVAL); // a spectator takes no hit
			ServerWorld world = player.func_71121_q();
			ServerPlayerEntity other = new ServerPlayerEntity(server, world, new GameProfile(UUID.randomUUID(), "player_alpha"), new PlayerInteractionManager(world));
			// Two blocks along x from the hit player, close enough for the hit to spread to him.
			other.func_70107_b(player.func_226277_ct_() + 2, player.func_226278_cu_(), player.func_226281_cx_());
			new ServerPlayNetHandler(server, new NetworkManager(), other);
			server.getPlayerList().func_72355_a(null, other);
			GameStart.game().tick(60); // a joined player is spared hits for his first 60 ticks
			try {
				// Health 20 and field_70172_ad 0 before the hit make the result exact: 10 damage
				// leaves 10.
				player.func_70606_j(20);
				player.field_70172_ad = 0;
				player.func_70097_a(DamageSource.func_76358_a(new ZombieEntity(EntityType.field_200725_aD, world)), 10);
				assertEquals(10, player.func_110143_aJ(), "the hit player's hurt resistance turns the damage coming back away");
				// A fifth of 10 is 2, so other drops from 20 to 18.
				assertEquals(18, other.func_110143_aJ(), "the player nearby takes 20%");
			} finally {
				// Removes other and resets player whatever the assertions did.
				server.getPlayerList().func_72367_e(other);
				player.func_70606_j(20);
				player.field_70172_ad = 0;
			}
		}
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			player.func_71033_a(GameType.SURVIVAL); // a spectator takes no hit
			HolyShieldCapability shield = player.getCapability(ModCapabilities.HOLY_SHIELD).orElseThrow(IllegalStateException::new);
			ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, player.field_70170_p);
			DamageSource bite = DamageSource.func_76358_a(zombie);
			// Health 20, shield maximum 20 with 12 in it.
			player.func_70606_j(20);
			shield.setBaseAmount(20);
			shield.setAmount(12, false);

			// The shield's 12 takes the whole 10, leaving 2 and health still 20.
			player.func_70097_a(bite, 10);
			assertEquals(20, player.func_110143_aJ(), "a shield of 12 takes all of a 10 hit");
			assertEquals(2, shield.getAmount());

			// Reset between hits so that the second bite counts.
			player.field_70172_ad = 0;
			player.func_70097_a(bite, 10);
			// The 2 left absorb 2 of the next 10, and the other 8 come off health: 20 - 8 = 12.
			assertEquals(0, shield.getAmount());
			assertEquals(12, player.func_110143_aJ(), "8 of the hit passes the 2 left in the shield");

			// On drugs the shield gives no protection.
			player.field_70172_ad = 0;
			player.func_70606_j(20);
			shield.setAmount(12, false);
			player.func_195064_c(new EffectInstance(ModEffects.DRUGS.get(), 100));
			// Under drugs all 5 go to health, 20 - 5 = 15, and the shield stays at 12.
			player.func_70097_a(bite, 5);
			assertEquals(12, shield.getAmount());
			assertEquals(15, player.func_110143_aJ());
			player.func_195063_d(ModEffects.DRUGS.get());
			// Puts health back and empties the shield for the tests that follow.
			player.func_70606_j(20);
			shield.setBaseAmount(0);
			shield.setAmount(0, false);
		}
	}

	@Test
	void aShieldPotionAddsItsPointsToAFullShield() {
		GameStart.game().run(Potion.class.getName());
	}

	public static class Potion implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			HolyShieldCapability shield = player.getCapability(ModCapabilities.HOLY_SHIELD).orElseThrow(IllegalStateException::new);
			shield.setBaseAmount(20);
			// The maximum is read from the capability, not assumed; the potion must push the
			// amount above it.
			float max = shield.getMaxAmount();
			shield.setAmount(max, false);
			try {
				// The potion adds its 10 points at once, so the amount becomes max + 10.
				player.func_195064_c(new EffectInstance(ModEffects.SHIELD_POTION_1.get(), 100));
				assertEquals(max + 10, shield.getAmount(), "the potion's 10 points are added to the shield");
			} finally {
				// Removes the potion and empties the shield even when the assertion fails.
				player.func_195063_d(ModEffects.SHIELD_POTION_1.get());
				shield.setBaseAmount(0);
				shield.setAmount(0, false);
			}
		}
	}
}
