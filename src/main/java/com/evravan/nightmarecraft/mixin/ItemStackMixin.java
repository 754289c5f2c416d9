/*
 * Alters ItemStack in three places. After attemptDamageItem returns,
 * MixinEventHandler.handleUnbreakable receives the stack, arguments and callback, so it can change
 * the result. getAttributeModifiers yields an empty map for a stack tagged "broken" whose damage
 * is within one of its maximum. hashCode and equals are overridden: tagged stacks hash by their
 * tag, and equality goes through IForgeItemStack's two-argument equals.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.events.MixinEventHandler;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.extensions.IForgeItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin implements IForgeItemStack {

    @Shadow private CompoundNBT field_77990_d;
    @Shadow @Nullable public abstract CompoundNBT func_77978_p();
    @Shadow public abstract boolean func_77942_o();
    @Shadow public abstract int func_77952_i();
    @Shadow public abstract int func_77958_k();
    @Shadow public abstract boolean func_190926_b();

    /**
     * Injecting at RETURN means vanilla has already run, and cir already holds its result.
     */
    @Inject(method = "attemptDamageItem", at = @At(value = "RETURN"), cancellable = true)
    private void handleUnbreakable(int amount, Random rand, ServerPlayerEntity damager,
                                   CallbackInfoReturnable<Boolean> cir) {
        MixinEventHandler.handleUnbreakable((ItemStack) (Object) this, amount, rand, damager, cir);
    }

    @Inject(method = "getAttributeModifiers", at = @At("HEAD"), cancellable = true)
    private void brokenArmor(EquipmentSlotType equipmentSlot, CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir) {
        if (func_77942_o()) {
            // func_77942_o guards the tag read. Example: with a maximum of 100, damage 99 passes
            // 99 >= 99, so there are no modifiers. Damage 98 keeps the vanilla ones.
            if (func_77978_p().func_74767_n("broken") && func_77952_i() >= func_77958_k() - 1) {
                cir.setReturnValue(ImmutableMultimap.of());
            }
        }
    }

    @Override
    public int hashCode() {
        // Stacks with equal tags hash alike whatever their item or count. Untagged stacks hash
        // their toString.
        if (func_77942_o())
            return field_77990_d.hashCode();
        return this.toString().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Null and non-ItemStack arguments give false. The true flag goes to IForgeItemStack's
        // equals(ItemStack, boolean).
        if (other instanceof ItemStack)
            return this.equals((ItemStack) other, true);
        return false;
    }

}
