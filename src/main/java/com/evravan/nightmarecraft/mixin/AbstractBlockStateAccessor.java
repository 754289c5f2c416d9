/*
 * Gives AbstractBlockState a setter for its hardness; @Mutable lets the generated accessor assign
 * that field even if it is declared final.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.block.AbstractBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractBlock.AbstractBlockState.class)
public interface AbstractBlockStateAccessor {
    @Accessor @Mutable
    void setHardness(float hardness);
}
