/*
 * Adds an addLootTable method to AdvancementRewards.Builder, reached through
 * AdvancementRewardsBuilderDuck, which appends a location to the builder's own field_200283_b
 * list.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.ducks.AdvancementRewardsBuilderDuck;

import java.util.List;

import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AdvancementRewards.Builder.class)
public class AdvancementRewardsBuilderMixin implements AdvancementRewardsBuilderDuck {
    @Shadow
    @Final
    private List<ResourceLocation> field_200283_b;

    @Override
    public AdvancementRewards.Builder addLootTable(ResourceLocation tableLocation) {
        field_200283_b.add(tableLocation);
        // The cast through Object is needed because the mixin class is not statically a Builder;
        // returning the builder allows chained calls.
        return (AdvancementRewards.Builder) (Object) this;
    }
}
