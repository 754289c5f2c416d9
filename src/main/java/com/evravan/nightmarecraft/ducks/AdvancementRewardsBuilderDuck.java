/*
 * Declares a method taking a loot table ResourceLocation and returning AdvancementRewards.Builder
 * for chaining.
 */
package com.evravan.nightmarecraft.ducks;

import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.util.ResourceLocation;

public interface AdvancementRewardsBuilderDuck {

    AdvancementRewards.Builder addLootTable(ResourceLocation id);

}
