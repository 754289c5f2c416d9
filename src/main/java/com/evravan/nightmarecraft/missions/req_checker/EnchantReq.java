/*
 * Checks one enchantment and minimum level on a single item stack; ItemReq uses it per stack, and
 * the level defaults to 1.
 */
package com.evravan.nightmarecraft.missions.req_checker;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class EnchantReq {
    public final Enchantment enchantment;
    public final int reqLevel;

    public EnchantReq(Enchantment enchantment) {
        this.enchantment = enchantment;
        this.reqLevel = 1;
    }

    public EnchantReq(Enchantment enchantment, int reqLevel) {
        this.enchantment = enchantment;
        this.reqLevel = reqLevel;
    }

    ITextComponent check(ItemStack itemStack) {
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemStack);

        // A missing enchantment fails whatever reqLevel is, and testing it first keeps the later
        // get from returning null.
        if (!enchantments.containsKey(enchantment))
            return new TranslationTextComponent(enchantment.func_77320_a());

        // Null when the level meets reqLevel, e.g. level 3 against 2.
        return enchantments.get(enchantment) >= reqLevel ? null : new TranslationTextComponent(enchantment.func_77320_a());
    }
}
