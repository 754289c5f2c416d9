/*
 * While active, it scales one attribute to zero with a MULTIPLY_TOTAL modifier of -1, because that
 * operation multiplies by (1 + amount). Applying it strips every effect flagged beneficial,
 * disables the Holy Shield capability and sets health to 1. Removal re-enables the shield, and
 * turnShieldBackOn gives the same re-enable as a static call. It lists no curative items, so no
 * item cures it.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.ModCapabilities;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class RotOfMoldEffect extends Effect {
    public RotOfMoldEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
        // The fixed UUID string gives the modifier a stable id, so the same modifier can be found
        // again and removed when the effect ends.
        this.func_220304_a(Attributes.field_233826_i_, "da4fa07c-a645-41f2-88a5-d894b57e6da3", (double)-1.0F, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    /**
     * Beneficial effects are gathered into a set before removal, so the entity's live effect
     * collection is not changed while the stream is still reading it.
     */
    public void func_111185_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        super.func_111185_a(entityLivingBaseIn, attributeMapIn, amplifier);

        // Remove all beneficial effects
        entityLivingBaseIn.func_70651_bq().stream()
                .filter(effectInstance -> effectInstance.func_188419_a().func_188408_i())
                .collect(Collectors.toSet())
                .forEach(effectInstance -> entityLivingBaseIn.func_195063_d(effectInstance.func_188419_a()));

        // Disable HolyShield data
        entityLivingBaseIn.getCapability(ModCapabilities.HOLY_SHIELD)
                .ifPresent(cap -> cap.setDisabled(true));

        entityLivingBaseIn.func_70606_j(1.0F);
    }

    public void func_111187_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        super.func_111187_a(entityLivingBaseIn, attributeMapIn, amplifier);

        entityLivingBaseIn.getCapability(ModCapabilities.HOLY_SHIELD)
                .ifPresent(cap -> cap.setDisabled(false));
    }

    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }

    public boolean func_76397_a(int duration, int amplifier) {
        // Amplifier 0 gives every 10 ticks and 2 gives every 2; from 4 up the shift yields 0, so
        // it is ready every tick.
        int i = 10 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }

    public static void turnShieldBackOn(LivingEntity entityLivingBaseIn) {
        entityLivingBaseIn.getCapability(ModCapabilities.HOLY_SHIELD)
                .ifPresent(cap -> cap.setDisabled(false));
    }
}
