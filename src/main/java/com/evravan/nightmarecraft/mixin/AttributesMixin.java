/*
 * Widens the upper bound of attributes as they pass through Attributes.register, by rewriting the
 * first Attribute argument before the method body runs.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Attributes.class)
public abstract class AttributesMixin {
    /**
     * Raises the maximum value of every ranged attribute whose maximum is above 1
     * to Integer.MAX_VALUE.
     */
    @SuppressWarnings("InvalidInjectorMethodSignature")
    @ModifyVariable(method = "register", at = @At("HEAD"), ordinal = 0)
    private static Attribute onRegister(Attribute attribute) {
        if (attribute instanceof RangedAttribute) {
            RangedAttributeAccessor ranged = (RangedAttributeAccessor)attribute;
            // The test is strict, so a maximum of exactly 1.0 stays; a maximum of 1024.0 becomes
            // 2147483647.0, the double value of Integer.MAX_VALUE. The same object is returned
            // either way.
            if (ranged.getMaximumValue() > 1.0D) {
                ranged.setMaximumValue(2147483647.0D);
                attribute = (Attribute)ranged;
            }
        }

        return attribute;
    }
}
