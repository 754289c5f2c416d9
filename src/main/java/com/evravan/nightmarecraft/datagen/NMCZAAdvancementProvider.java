/*
 * Advancement provider that adds nothing to its parent and only forwards the generator to
 * AdvancementProvider's constructor.
 */
package com.evravan.nightmarecraft.datagen;

import net.minecraft.data.AdvancementProvider;
import net.minecraft.data.DataGenerator;

public class NMCZAAdvancementProvider extends AdvancementProvider {
    public NMCZAAdvancementProvider(DataGenerator generatorIn) {
        super(generatorIn);
    }
}
