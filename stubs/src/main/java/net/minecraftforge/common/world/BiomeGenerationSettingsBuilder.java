// Stand-in for Minecraft Forge 1.16.5: BiomeGenerationSettingsBuilder, a biome generation builder whose feature, carver and surface lists can be read and edited (BiomeLoadingEvent).
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.carver.ConfiguredCarver;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
	/** A builder holding a copy of orig's surface builder, carvers and features. */
	public BiomeGenerationSettingsBuilder(BiomeGenerationSettings orig) {
		this.surfaceBuilder = Optional.ofNullable(orig.func_242500_d());
		for (GenerationStage.Carving c : GenerationStage.Carving.values()) {
			List<Supplier<ConfiguredCarver<?>>> list = orig.func_242489_a(c);
			if (list != null && !list.isEmpty()) {
				this.carvers.put(c, new ArrayList<>(list));
			}
		}
		List<List<Supplier<ConfiguredFeature<?, ?>>>> stages = orig.func_242498_c();
		for (int i = 0; i < stages.size(); i++) {
			addFeatureStage(i);
			this.features.get(i).addAll(stages.get(i));
		}
	}

	public BiomeGenerationSettingsBuilder() {
	}

	/** The live list of the stage's features. */
	public List<Supplier<ConfiguredFeature<?, ?>>> getFeatures(GenerationStage.Decoration stage) {
		addFeatureStage(stage.ordinal());
		return this.features.get(stage.ordinal());
	}

	/** The live list of the stage's carvers. */
	public List<Supplier<ConfiguredCarver<?>>> getCarvers(GenerationStage.Carving stage) {
		List<Supplier<ConfiguredCarver<?>>> list = this.carvers.get(stage);
		if (list == null) {
			list = new ArrayList<>();
			this.carvers.put(stage, list);
		}
		return list;
	}

	public Optional<Supplier<ConfiguredSurfaceBuilder<?>>> getSurfaceBuilder() {
		return this.surfaceBuilder;
	}
}
