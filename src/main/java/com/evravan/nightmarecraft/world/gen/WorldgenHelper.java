/*
 * Finds the mod's ore features by reflection over the nested classes of ConfiguredOreFeatures and
 * registers each one in a biome's underground-ore stage, with no list to keep in sync.
 */
package com.evravan.nightmarecraft.world.gen;

import java.lang.reflect.Field;

import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;

public class WorldgenHelper {
    // Adds every public feature field found in the public nested classes of ConfiguredOreFeatures.
    public static void addOres(BiomeGenerationSettings.Builder builder) {
        Class<?>[] classes = ConfiguredOreFeatures.class.getClasses();

        for (Class<?> clazz : classes) {
            addOresFromClass(builder, clazz);
        }
    }

    /**
     * Each public field is read statically with get(null) and cast to a configured feature. An
     * access failure is printed and only that field is skipped, so the remaining fields are still
     * added.
     */
    public static void addOresFromClass(BiomeGenerationSettings.Builder builder, Class<?> clazz) {
        Field[] fields = clazz.getFields();

        for (Field field : fields) {
            try {
                ConfiguredFeature<?, ?> configuredFeature = (ConfiguredFeature<?, ?>) field.get(null);
                addOre(builder, configuredFeature);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private static void addOre(BiomeGenerationSettings.Builder builder, ConfiguredFeature<?, ?> ore) {
        builder.func_242513_a(GenerationStage.Decoration.UNDERGROUND_ORES, ore);
    }
}
