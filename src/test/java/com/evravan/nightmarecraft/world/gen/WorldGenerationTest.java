/*
 * Checks, inside a running game, that the biomes the server loaded carry the mod's world
 * generation. The forest has the mod's configured surface builder, its ore feature and the
 * mushroom feature, while plains lack the mushroom. Two water biomes list the small and the big
 * piranha as water creatures. The End has neither the ore feature nor a surface builder. features
 * and spawns turn a biome's generation and spawn settings into plain lists for the asserts to
 * search.
 */
package com.evravan.nightmarecraft.world.gen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;

/**
 * The biomes the server loads went through WorldGenerationHandler: overworld biomes get the layered surface
 * builder and the mod's ore layering, forests the mushroom feature, oceans piranhas; the End keeps its own.
 */
class WorldGenerationTest {

	@Test
	void loadedBiomesCarryTheModsSurfaceOresFoliageAndSpawns() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			Biome forest = Biomes.byKey(Biomes.field_76767_f);
			// assertSame: it must be the mod's own builder instance, not an equal copy.
			assertSame(ModWorldgenData.CONFIG_CONFIGURED_SURFACE_BUILDER, forest.func_242440_e().func_242500_d().get());
			assertTrue(features(forest, GenerationStage.Decoration.UNDERGROUND_ORES).contains(ConfiguredOreFeatures.DirtStoneDioriteGranite.ORE_WATER));
			assertTrue(features(forest, GenerationStage.Decoration.VEGETAL_DECORATION).contains(ConfiguredFoilageFeatures.MUSHROOM_GEN));
			assertFalse(features(Biomes.byKey(Biomes.field_76772_c), GenerationStage.Decoration.VEGETAL_DECORATION).contains(ConfiguredFoilageFeatures.MUSHROOM_GEN),
					"plains get no mushrooms");

			assertTrue(spawns(Biomes.byKey(Biomes.field_76771_b), EntityClassification.WATER_CREATURE).contains(ModEntityTypes.SMALL_PIRANHA.get()));
			assertTrue(spawns(Biomes.byKey(Biomes.field_76781_i), EntityClassification.WATER_CREATURE).contains(ModEntityTypes.BIG_PIRANHA.get()));

			Biome end = Biomes.byKey(Biomes.field_76779_k);
			assertFalse(features(end, GenerationStage.Decoration.UNDERGROUND_ORES).contains(ConfiguredOreFeatures.DirtStoneDioriteGranite.ORE_WATER));
			// The End's builder supplier itself must be null.
			assertTrue(end.func_242440_e().func_242500_d() == null, "the End keeps the surface builder it had (none here)");
		}

		private static List<ConfiguredFeature<?, ?>> features(Biome biome, GenerationStage.Decoration stage) {
			// One list of feature suppliers per decoration stage, indexed by the stage's ordinal.
			List<List<Supplier<ConfiguredFeature<?, ?>>>> all = biome.func_242440_e().func_242498_c();
			// A biome may have fewer lists than there are stages; for example, a stage with
			// ordinal 6 against 4 lists yields an empty list instead of an index error.
			if (all.size() <= stage.ordinal()) return java.util.Collections.emptyList();
			return all.get(stage.ordinal()).stream().map(Supplier::get).collect(Collectors.toList());
		}

		private static List<EntityType<?>> spawns(Biome biome, EntityClassification classification) {
			// Keeps only the entity type of each spawn entry for the classification.
			return biome.func_242433_b().func_242559_a(classification).stream().map(s -> s.field_242588_c).collect(Collectors.toList());
		}
	}
}
