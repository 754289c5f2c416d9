/*
 * Gives a beneficial effect that raises the Forge swim-speed attribute. The modifier is registered
 * lazily the first time the effect is applied, so the registry object is resolved only then rather
 * than in the constructor.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.common.ForgeMod;

public class SwimSpeedEffect extends Effect {
    public SwimSpeedEffect(int liquidColorIn) {
        super(EffectType.BENEFICIAL, liquidColorIn);
    }

    @Override
    public void func_111185_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        // An empty modifier map means this is the first application, so the modifier is added once
        // and reused for every later application.
        if (this.func_111186_k().isEmpty()) {
            this.addDeferredEffects();
        }

        super.func_111185_a(entityLivingBaseIn, attributeMapIn, amplifier);
    }

    protected void addDeferredEffects() {
        this.func_220304_a(ForgeMod.SWIM_SPEED.get(), "91AEAA56-376B-4498-935B-2F7F79160535", 1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean func_188408_i() {
        return true;
    }
}
