package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.events.ModEventHandler;
import com.evravan.nightmarecraft.world.gen.features.WaterOreFeature;
import com.evravan.nightmarecraft.world.gen.features.WaterOreFeatureBordered;

import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraftforge.event.RegistryEvent;

/**
 * The mod's own world-gen features, registered through the generic Feature registry listener
 * that CommonProxy adds on the mod bus.
 */
public class ModFeatures {
	/** Water veins placed like ore (see ConfiguredOreFeatures). */
	public static final Feature<OreFeatureConfig> WATER_ORE = new WaterOreFeature(OreFeatureConfig.field_236566_a_);
	/** Water veins that are never started next to air. */
	public static final Feature<OreFeatureConfig> BORDERED_ORE = new WaterOreFeatureBordered(OreFeatureConfig.field_236566_a_);

	public static void register(RegistryEvent.Register<Feature<?>> event) {
		ModEventHandler.register(WATER_ORE, "water_ore", event.getRegistry());
		ModEventHandler.register(BORDERED_ORE, "bordered_water_ore", event.getRegistry());
	}
}
