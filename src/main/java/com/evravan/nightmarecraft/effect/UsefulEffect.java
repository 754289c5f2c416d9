/*
 * Gives a player an enchanted pickaxe from the mod's items when this effect begins. It runs on the
 * server only.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class UsefulEffect extends ShroomEffect {
    public UsefulEffect() {
        super(0);
    }

    @Override
    public void initial(LivingEntity entity) {
        // Runs only on the server side and only for players, so the item is not also created on
        // the client.
        if (!entity.field_70170_p.field_72995_K && entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)entity;
            // If the player already has this effect, nothing is given, so re-applying the effect
            // while it is active yields no extra pickaxe.
            if (player.func_70660_b(this) != null)
                return;
            ItemStack pickaxe = new ItemStack(ModItems.HOBY_PICKAXE.get());
            pickaxe.func_77966_a(Enchantments.field_185305_q, 5);
            pickaxe.func_77966_a(Enchantments.field_185308_t, 3);
            pickaxe.func_77966_a(Enchantments.field_185307_s, 3);
            pickaxe.func_77966_a(Enchantments.field_185296_A, 1);
            // The tag is non-null here because the enchantment calls above have already created
            // it.
            CompoundNBT tag = pickaxe.func_77978_p();
            // Stores an empty stack under the replace key, and the enriched tag is written back
            // before a copy goes into the inventory.
            tag.func_218657_a("nightmarecraft:replace", ItemStack.field_190927_a.serializeNBT());
            pickaxe.func_77982_d(tag);
            ((PlayerEntity) entity).field_71071_by.func_70441_a(pickaxe.func_77946_l());
        }
    }
}
