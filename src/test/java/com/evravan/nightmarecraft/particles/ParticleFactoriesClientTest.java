/*
 * Runs client-side checks that the mod's particles are registered and reach the client. InGame
 * walks every registered particle type and requires a client factory for each one in the mod's
 * namespace. FairyFlies and DragonFlies each spawn an entity near the first player on the server,
 * make it move or fly, and then look for a particle of the expected class in the client's particle
 * manager. Each of them removes its entity at the end; DragonFlies does this in finally and then
 * ticks once.
 */
package com.evravan.nightmarecraft.particles;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;
import com.evravan.nightmarecraft.entities.passive.FairyEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.FireworkParticle;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.registries.ForgeRegistries;

/** Client side: each of the mod's particle types has a factory in the client's particle manager; a fairy's particles reach the client. */
class ParticleFactoriesClientTest {

	@Test
	void everyModParticleTypeHasAFactory() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues()) {
				// Only types in the nightmarecraft namespace are checked, so other namespaces are
				// skipped.
				if (type.getRegistryName().func_110624_b().equals("nightmarecraft")) {
					assertNotNull(Minecraft.func_71410_x().field_71452_i.getFactory(type), type.getRegistryName().toString());
				}
			}
		}
	}

	@Test
	void aMovingFairysParticlesReachTheClient() {
		GameStart.client().run(FairyFlies.class.getName());
	}

	public static class FairyFlies implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			FairyEntity fairy = ModEntityTypes.FAIRY.get().func_200721_a(world);
			// The fairy is placed 3 blocks along x and 1 block above the player.
			fairy.func_70012_b(player.func_226277_ct_() + 3, player.func_226278_cu_() + 1, player.func_226281_cx_(), 0.0F, 0.0F);
			world.func_217376_c(fairy);
			fairy.setIsMoving(true);
			// The loop drives the fairy itself 60 times with no client tick in between, and the
			// assert then looks for a firework spark among the client manager's particles.
			for (int i = 0; i < 60; i++) {
				fairy.func_70636_d();
			}
			assertTrue(Minecraft.func_71410_x().field_71452_i.getParticles().stream().anyMatch(p -> p instanceof FireworkParticle.Spark), "the fairy's sparks are in the client's particle manager");
			fairy.func_70106_y();
		}
	}

	@Test
	void aFlyingDragonsOwnParticlesShowOnTheClient() {
		GameStart.client().run(DragonFlies.class.getName());
	}

	public static class DragonFlies implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ThunderDragonEntity dragon = ModEntityTypes.THUNDERDRAGON.get().func_200721_a(player.func_71121_q());
			dragon.func_70012_b(player.func_226277_ct_() + 8, player.func_226278_cu_() + 4, player.func_226281_cx_(), 0.0F, 0.0F);
			dragon.resetCalamityTimer(); // no calamity (which has no such particles) starts during the test
			player.func_71121_q().func_217376_c(dragon);
			try {
				dragon.setFlying(true);
				// Two client ticks let the server's flying state reach the client's dragon, which
				// must then have emitted its breath particles.
				GameStart.client().tick(2);
				assertTrue(Minecraft.func_71410_x().field_71452_i.getParticles().stream().anyMatch(p -> p instanceof DragonBreathParticles), "the client's dragon, flying as the server's, emits its particles");
			} finally {
				dragon.func_70106_y();
				// One tick after the removal lets the client receive it before the next test.
				GameStart.client().tick(1);
			}
		}
	}
}
