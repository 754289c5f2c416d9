/*
 * Provides read and write access to a RangedAttribute's maximum value, so other code can change an
 * attribute's upper bound.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RangedAttribute.class)
public interface RangedAttributeAccessor {
    @Accessor
    double getMaximumValue();

    @Accessor
    void setMaximumValue(double newVal);
}
