/*
 * Exposes SwordItem's attack damage and attribute modifier multimap. @Mutable lets these setters
 * assign fields that are otherwise final.
 */
package com.evravan.nightmarecraft.mixin;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.item.SwordItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(SwordItem.class)
public interface SwordItemAccess {
    @Accessor
    @Mutable
    void setAttackDamage(float newVal);

    @Accessor
    @Mutable
    Multimap<Attribute, AttributeModifier> getAttributeModifiers();

    @Accessor
    @Mutable
    void setAttributeModifiers(Multimap<Attribute, AttributeModifier> newVal);
}
