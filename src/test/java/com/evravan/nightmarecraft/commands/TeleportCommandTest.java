/*
 * Teleports Dev to two named locations and checks, inside the game, the exact position reached at
 * the safehouse and the exact facing angles at the weaponsmith, all read from Dev's server-side
 * player entity.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class TeleportCommandTest {

	@Test
	void aNamedLocationMovesThePlayerThere() {
		Game game = GameStart.game();
		game.command("/nightmarecraft teleport zone_3_zombie_lord_safehouse");
		game.run(AtSafehouse.class.getName());
	}

	@Test
	void aNamedPointFacesAlongItsYaw() {
		Game game = GameStart.game();
		game.command("/nightmarecraft teleport zone_2_castle_weaponsmith");
		game.run(AtWeaponsmith.class.getName());
	}

	/** Runs inside the game. */
	public static class AtWeaponsmith implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			// Floats are compared with no tolerance, so any change in how the angles are computed
			// or rounded breaks these checks.
			assertEquals(180.00787f, dev.field_70177_z);
			assertEquals(5.5500026f, dev.field_70125_A);
		}
	}

	/** Runs inside the game. */
	public static class AtSafehouse implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			// Coordinates are compared as doubles with no tolerance: 1611.0, 86.0 and -89.0
			// exactly.
			assertEquals(1611.0, dev.func_226277_ct_());
			assertEquals(86.0, dev.func_226278_cu_());
			assertEquals(-89.0, dev.func_226281_cx_());
		}
	}
}
