/*
 * Exposes a setter for FallingBlockEntity's dontSetBlock field through a cast to this interface.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.entity.item.FallingBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(FallingBlockEntity.class)
public interface FallingBlockEntityMixin {
    @Accessor("dontSetBlock")
    void setDontSetBlock(boolean dontSetBlock);
}
