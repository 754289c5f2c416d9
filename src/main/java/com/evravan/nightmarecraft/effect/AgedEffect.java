/*
 * Sets up a colourless ShroomEffect that carries a single attribute modifier and leaves the
 * periodic hook it overrides empty.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;

public class AgedEffect extends ShroomEffect {

    public AgedEffect() {
        super(0);
        // MULTIPLY_TOTAL with -0.9 scales the attribute's total by 1 + (-0.9) = 0.1, so a value of
        // 0.1 becomes 0.01 while the modifier is in place.
        this.func_220304_a(Attributes.field_233821_d_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.9F, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void func_76394_a(LivingEntity pLivingEntity, int pAmplifier) {
    }
}
