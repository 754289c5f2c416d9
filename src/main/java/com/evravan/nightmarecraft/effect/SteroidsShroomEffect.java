/*
 * Undoes item swaps when the effect ends, on the server and for players only. Main inventory and
 * armour slots carrying the REPLACE tag get back the stack saved under STORED_ITEM. The off-hand
 * slot is restored whenever it holds a STORED_ITEM entry. finished is public and static, so the
 * same restore can run outside effect removal.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class SteroidsShroomEffect extends Effect {
    /**
     * Keys in item NBT: REPLACE marks a swapped-in stack, and STORED_ITEM holds the saved stack's
     * compound.
     */
    public static final String REPLACE = "replace_steroids";
    public static final String STORED_ITEM = "steroids_stored_item";
    public SteroidsShroomEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public void func_111187_a(LivingEntity livingEntity, AttributeModifierManager attributeMapIn, int amplifier) {
        super.func_111187_a(livingEntity, attributeMapIn, amplifier);
        SteroidsShroomEffect.finished(livingEntity);
    }

    public static void finished(LivingEntity entity) {
        if (entity instanceof PlayerEntity) {
            // Inventory writes happen only where the world is not remote, so the client never runs
            // its own restore.
            if (!entity.field_70170_p.field_72995_K) {
                PlayerEntity player = (PlayerEntity) entity;
                // Remove replace items
                for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
                    // The index stays within the main list's size, so only main inventory slots
                    // are read here.
                    ItemStack item = player.field_71071_by.func_70301_a(i);
                    if (item.func_77942_o()) {
                        if (item.func_77978_p().func_74764_b(REPLACE)) {
                            // The stack stored under STORED_ITEM, such as the sword's main-hand
                            // stack, comes back; without one the slot is emptied.
                            player.field_71071_by.func_70299_a(i, ItemStack.func_199557_a(item.func_77978_p().func_74775_l(STORED_ITEM)));
                        }
                    }
                }
                // Remove steroid clothes
                for (int i = 0; i < player.field_71071_by.field_70460_b.size(); i++) {
                    ItemStack item = player.field_71071_by.field_70460_b.get(i);
                    if (item.func_77942_o()) {
                        if (item.func_77978_p().func_74764_b(REPLACE)) {
                            player.field_71071_by.field_70460_b.set(i, ItemStack.func_199557_a((CompoundNBT) item.func_77978_p().func_74781_a(STORED_ITEM)));
                        }
                    }
                }
                // Remove replaced shield item
                ItemStack offHand = player.field_71071_by.field_184439_c.get(0);
                // The off-hand test checks STORED_ITEM rather than REPLACE, so any off-hand stack
                // with a saved entry is swapped back.
                if (offHand.func_77942_o() && offHand.func_77978_p().func_74764_b(STORED_ITEM)) {
                    ItemStack stored = ItemStack.func_199557_a((CompoundNBT) offHand.func_77978_p().func_74781_a(STORED_ITEM));
                    player.field_71071_by.field_184439_c.set(0, stored);
                }
            }
        }
    }
}
