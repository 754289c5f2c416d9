/*
 * Lets other code overwrite AbstractBlock's blast resistance; @Mutable allows the generated setter
 * to assign the field even when it is final.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.block.AbstractBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractBlock.class)
public interface AbstractBlockAccessor {
    @Accessor @Mutable void setBlastResistance(float blastResistance);
}
