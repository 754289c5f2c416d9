// Stand-in for Minecraft 1.16.5: BiomeGenerationSettings (the surface builder, carvers and features of a biome).
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.carver.ConfiguredCarver;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;

public class BiomeGenerationSettings {
	private final Supplier<ConfiguredSurfaceBuilder<?>> surfaceBuilder;
	private final Map<GenerationStage.Carving, List<Supplier<ConfiguredCarver<?>>>> carvers;
	private final List<List<Supplier<ConfiguredFeature<?, ?>>>> features;

	/**
	 * Takes no structure starts, unlike Minecraft's constructor.
	 */
	public BiomeGenerationSettings(Supplier<ConfiguredSurfaceBuilder<?>> surfaceBuilder, Map<GenerationStage.Carving, List<Supplier<ConfiguredCarver<?>>>> carvers, List<List<Supplier<ConfiguredFeature<?, ?>>>> features) {
		this.surfaceBuilder = surfaceBuilder;
		this.carvers = carvers;
		this.features = features;
	}

	public List<Supplier<ConfiguredCarver<?>>> func_242489_a(GenerationStage.Carving carving) {
		List<Supplier<ConfiguredCarver<?>>> list = this.carvers.get(carving);
		// A stage with no carvers gives a new mutable empty list, where Minecraft gives an
		// immutable empty one.
		return list == null ? new ArrayList<Supplier<ConfiguredCarver<?>>>() : list;
	}

	public List<List<Supplier<ConfiguredFeature<?, ?>>>> func_242498_c() {
		return this.features;
	}

	public Supplier<ConfiguredSurfaceBuilder<?>> func_242500_d() {
		return this.surfaceBuilder;
	}

	public static class Builder {
		protected Optional<Supplier<ConfiguredSurfaceBuilder<?>>> surfaceBuilder = Optional.empty();
		protected final Map<GenerationStage.Carving, List<Supplier<ConfiguredCarver<?>>>> carvers = new EnumMap<GenerationStage.Carving, List<Supplier<ConfiguredCarver<?>>>>(GenerationStage.Carving.class);
		protected final List<List<Supplier<ConfiguredFeature<?, ?>>>> features = new ArrayList<List<Supplier<ConfiguredFeature<?, ?>>>>();

		public Builder() {
		}

		public BiomeGenerationSettings.Builder func_242517_a(final ConfiguredSurfaceBuilder<?> surfaceBuilder) {
			return this.func_242519_a(new Supplier<ConfiguredSurfaceBuilder<?>>() {
				@Override
				public ConfiguredSurfaceBuilder<?> get() {
					return surfaceBuilder;
				}
			});
		}

		public BiomeGenerationSettings.Builder func_242519_a(Supplier<ConfiguredSurfaceBuilder<?>> surfaceBuilder) {
			this.surfaceBuilder = Optional.of(surfaceBuilder);
			return this;
		}

		public BiomeGenerationSettings.Builder func_242513_a(GenerationStage.Decoration decoration, final ConfiguredFeature<?, ?> feature) {
			return this.func_242510_a(decoration.ordinal(), new Supplier<ConfiguredFeature<?, ?>>() {
				@Override
				public ConfiguredFeature<?, ?> get() {
					return feature;
				}
			});
		}

		public BiomeGenerationSettings.Builder func_242510_a(int stage, Supplier<ConfiguredFeature<?, ?>> feature) {
			this.addFeatureStage(stage);
			this.features.get(stage).add(feature);
			return this;
		}

		public BiomeGenerationSettings.Builder func_242512_a(GenerationStage.Carving carving, final ConfiguredCarver<?> carver) {
			List<Supplier<ConfiguredCarver<?>>> list = this.carvers.get(carving);
			if (list == null) {
				list = new ArrayList<Supplier<ConfiguredCarver<?>>>();
				this.carvers.put(carving, list);
			}
			list.add(new Supplier<ConfiguredCarver<?>>() {
				@Override
				public ConfiguredCarver<?> get() {
					return carver;
				}
			});
			return this;
		}

		protected void addFeatureStage(int stage) {
			while (this.features.size() <= stage) this.features.add(new ArrayList<Supplier<ConfiguredFeature<?, ?>>>());
		}

		public BiomeGenerationSettings func_242508_a() {
			for (int i = 0; i < GenerationStage.Decoration.values().length; ++i) this.addFeatureStage(i);
			// Passes null when no surface builder was set and shares the builder's own map and
			// lists. Minecraft throws an IllegalStateException in that case and copies them into
			// immutable collections.
			return new BiomeGenerationSettings(this.surfaceBuilder.orElse(null), this.carvers, this.features);
		}
	}
}
