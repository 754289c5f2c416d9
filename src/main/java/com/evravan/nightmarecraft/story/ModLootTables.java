/*
 * Holds the id nightmarecraft:storyline/free_compactor as a shared constant.
 */
package com.evravan.nightmarecraft.story;

import net.minecraft.util.ResourceLocation;

public class ModLootTables {
    public static final ResourceLocation FREE_COMPACTOR = new ResourceLocation("nightmarecraft", "storyline/free_compactor");
}
