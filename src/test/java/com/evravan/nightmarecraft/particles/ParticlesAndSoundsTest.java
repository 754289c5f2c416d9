/*
 * Checks, from inside a running game, that the mod's particle types and sounds reached Forge's
 * registries. The test method hands the nested InGame runnable's class name to the game, which
 * runs it there. InGame compares the sorted paths of every particle key in the nightmarecraft
 * namespace with a fixed list of twelve. Adding, renaming or removing a particle type therefore
 * fails the test until that list is changed too.
 */
package com.evravan.nightmarecraft.particles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod's 12 particle types and every sound of SoundInit are in the game's registries under nightmarecraft:. */
class ParticlesAndSoundsTest {

	@Test
	void particleTypesAndSoundsAreRegistered() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			// Keys are filtered by namespace and reduced to their paths, then sorted, so the
			// comparison does not depend on registry order.
			List<String> particles = ForgeRegistries.PARTICLE_TYPES.getKeys().stream()
					.filter(k -> k.func_110624_b().equals("nightmarecraft")).map(ResourceLocation::func_110623_a).sorted().collect(Collectors.toList());
			assertEquals(Arrays.asList("aoeblast", "biglaser", "butterfly", "dragon", "fairy", "flame1", "flame2", "flame3", "flame4",
					"ice_dragon_breath", "laser", "machine_smoke"), particles);
			assertSame(ParticlesType.butterfly, ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("nightmarecraft", "butterfly")));

			// The size floor catches a map left nearly empty, which the forEach below would pass
			// without checking anything.
			assertTrue(SoundInit.soundMap.size() > 400);
			// Each soundMap entry must be the very object registered under its key name, and the
			// name doubles as the failure message so a missing sound is named.
			SoundInit.soundMap.forEach((name, sound) -> assertSame(sound,
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("nightmarecraft", name)), name));
			assertSame(SoundInit.soundMap.get("werewolf_howl"), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("nightmarecraft", "werewolf_howl")));
		}
	}
}
