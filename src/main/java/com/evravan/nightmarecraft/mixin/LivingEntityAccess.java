/*
 * Accessor that sets LivingEntity's ticksSinceLastSwing field from outside the class.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccess {

    @Accessor
    void setTicksSinceLastSwing(int swingTime);
}
