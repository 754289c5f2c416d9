/*
 * Makes the single enchantment Enchantments.field_185308_t unavailable: the five hooked methods
 * return false for it, compared by reference, while every other enchantment falls through to the
 * vanilla body.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Enchantment.class)
public class EnchantmentMixin {

    @Inject(method = {
            "canGenerateInLoot", "canVillagerTrade", "canApply", "canApplyTogether"
    }, at = @At("HEAD"), cancellable = true)
    private void noFortune(CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this == Enchantments.field_185308_t) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Kept apart from the other hook because it takes an ItemStack argument and uses remap =
     * false, so Mixin looks up the method by this exact name.
     */
    @Inject(method = "canApplyAtEnchantingTable", at = @At("HEAD"), cancellable = true, remap = false)
    private void banFortune(final ItemStack stack, final CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this == Enchantments.field_185308_t) {
            cir.setReturnValue(false);
        }
    }

}
