/*
 * Moves an entity to a fixed height and keeps renewing a short effect on it until a check passes,
 * then removes itself. func_111185_a teleports the entity to y 255 at its block's x and z and
 * makes the first applySlowFalling call. performCustomEffect waits out a 10-tick grace period,
 * measured against the start duration stored through EffectInstanceDuck. After that it keeps
 * calling applySlowFalling while the func_233570_aj_ check fails and removes DWIGHT_SHROOTE once
 * it passes.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.ducks.EffectInstanceDuck;
import com.evravan.nightmarecraft.init.ModEffects;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;

public class DwightShrootEffect extends CustomEffect {

    public DwightShrootEffect() {
        super(EffectType.NEUTRAL, 0);
    }

    @Override
    public void func_111185_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        super.func_111185_a(entityLivingBaseIn, attributeMapIn, amplifier);
        if (entityLivingBaseIn.func_70089_S()) {
            BlockPos pos = entityLivingBaseIn.func_233580_cy_();
            // x and z are the block position's whole-number coordinates, so any fractional part of
            // the entity's position is dropped.
            entityLivingBaseIn.func_70634_a(pos.func_177958_n(), 255, pos.func_177952_p());
            this.applySlowFalling(entityLivingBaseIn);
        }
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Only multiples of 5 return true, such as durations 200, 195 and 190.
        return duration % 5 == 0;
    }

    @Override
    public void performCustomEffect(EffectInstance effectInstance, LivingEntity entity) {
        Integer startDuration = ((EffectInstanceDuck) effectInstance).getStartDuration();

        // Without a recorded start duration there is nothing to measure the grace period against,
        // so nothing happens.
        if (startDuration == null) {
            return;
        }

        // With a start duration of 200, calls return here until the remaining duration drops to
        // 190.
        if (effectInstance.func_76459_b() > (startDuration - 10)) {
            return;
        }

        if (!entity.func_233570_aj_()) {
            this.applySlowFalling(entity);
        } else {
            entity.func_184596_c(ModEffects.DWIGHT_SHROOTE.get());
        }
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // An empty list means no item is listed as curing this effect.
        return Collections.emptyList();
    }

    private void applySlowFalling(LivingEntity entity) {
        entity.func_195064_c(new EffectInstance(Effects.field_204839_B, 15, 0, false, false));
    }

}
