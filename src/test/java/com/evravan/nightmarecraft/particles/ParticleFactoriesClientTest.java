package com.evravan.nightmarecraft.particles;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import net.minecraft.client.Minecraft;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.registries.ForgeRegistries;

/** J83, client side: each of the mod's particle types has a factory in the client's particle manager. */
class ParticleFactoriesClientTest {

	@Test
	void everyModParticleTypeHasAFactory() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues()) {
				if (type.getRegistryName().func_110624_b().equals("nightmarecraft")) {
					assertNotNull(Minecraft.func_71410_x().field_71452_i.getFactory(type), type.getRegistryName().toString());
				}
			}
		}
	}
}
