/*
 * Spawns a zombie in the overworld, runs clear mobs, and checks that it is gone. The zombie's
 * UUID, stored in a static field, links the two Runnables, so SpawnZombie must run before
 * ZombieGone.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class ClearCommandTest {

	@Test
	void clearMobsRemovesAMobFromThePlayersWorld() {
		Game game = GameStart.game();
		game.run(SpawnZombie.class.getName());
		game.command("/nightmarecraft clear mobs");
		game.run(ZombieGone.class.getName());
	}

	/**
	 * Set only by SpawnZombie; ZombieGone reads it, so it is null if the spawn step did not run.
	 */
	static UUID zombie;

	private static ServerWorld overworld() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	/** Runs inside the game: adds a zombie next to the player. */
	public static class SpawnZombie implements Runnable {
		@Override
		public void run() {
			ZombieEntity entity = new ZombieEntity(overworld());
			// Placed at 0.5, 80, 0.5 in the overworld; the position does not matter to the check.
			entity.func_70107_b(0.5, 80, 0.5);
			assertTrue(overworld().func_217376_c(entity));
			zombie = entity.func_110124_au();
			assertTrue(overworld().getEntities().anyMatch(e -> e.func_110124_au().equals(zombie)));
		}
	}

	/** Runs inside the game: the zombie was killed by the typed command. */
	public static class ZombieGone implements Runnable {
		@Override
		public void run() {
			// Passes if no entity with that UUID is left, or if one is left but no longer alive.
			assertFalse(overworld().getEntities().filter(e -> e.func_110124_au().equals(zombie)).anyMatch(Entity::func_70089_S));
		}
	}
}
