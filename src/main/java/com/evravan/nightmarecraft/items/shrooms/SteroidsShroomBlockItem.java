/*
 * Replaces a player's armor, main hand and off hand with ModItems HOBY gear, storing each replaced
 * stack inside its replacement. Every new stack gets a replace_steroids boolean and a
 * steroids_stored_item compound holding the serializeNBT of the stack it displaces. The swap runs
 * only where field_72995_K is false, and only after super has run. The returned stack is super's
 * result, untouched by the swap.
 */
package com.evravan.nightmarecraft.items.shrooms;

import com.evravan.nightmarecraft.init.ModItems;
import com.google.common.collect.ImmutableList;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class SteroidsShroomBlockItem extends BlockItem {
  public SteroidsShroomBlockItem(Block block, Item.Properties properties) {
    super(block, properties);
  }

  @Override
  public ItemStack func_77654_b(
    final ItemStack stack,
    final World worldIn,
    final LivingEntity entityLiving
  ) {
    // super is called first; result is kept and returned unchanged at the end.
    ItemStack result = super.func_77654_b(stack, worldIn, entityLiving);
    if (entityLiving instanceof PlayerEntity) {
      PlayerEntity player = (PlayerEntity) entityLiving;

      if (!entityLiving.field_70170_p.field_72995_K) {
        ItemStack helmet = new ItemStack(ModItems.HOBY_HELMET.get());
        ItemStack chestplate = new ItemStack(ModItems.HOBY_CHESTPLATE.get());
        ItemStack greaves = new ItemStack(ModItems.HOBY_GREAVES.get());
        ItemStack boots = new ItemStack(ModItems.HOBY_BOOTS.get());

        // The order boots, greaves, chestplate, helmet pairs each piece with field_70460_b index
        // i, so index 0 takes the boots and index 3 the helmet; reordering it would store and
        // replace the wrong slots.
        ImmutableList<ItemStack> holyArmor = ImmutableList.of(boots, greaves, chestplate, helmet);

        for (int i = 0; i < holyArmor.size(); i++) {
          // func_196082_o is called first so the tag exists, which the next statement's
          // func_77978_p relies on.
          holyArmor.get(i).func_196082_o().func_74757_a("replace_steroids", true);
          // The old stack at index i is serialized before set replaces it; swapping these two
          // statements would store the new piece instead.
          holyArmor
            .get(i)
            .func_77978_p()
            .func_218657_a("steroids_stored_item", player.field_71071_by.field_70460_b.get(i).serializeNBT());
          player.field_71071_by.field_70460_b.set(i, holyArmor.get(i));
        }

        ItemStack sword = new ItemStack(ModItems.HOBY_SWORD.get());
        // The sword and shield also get field_190940_C at level 1; the armor pieces get no
        // enchantment.
        sword.func_77966_a(Enchantments.field_190940_C, 1);
        // The main hand item, after eating, is saved into the sword before the sword replaces it.
        sword.func_196082_o().func_74757_a("replace_steroids", true);
        sword
          .func_77978_p()
          .func_218657_a(
            "steroids_stored_item",
            player.field_71071_by.field_70462_a.get(player.field_71071_by.field_70461_c).serializeNBT()
          );
        player.func_184201_a(EquipmentSlotType.MAINHAND, sword);

        ItemStack shield = new ItemStack(ModItems.HOBY_SHIELD.get());
        shield.func_77966_a(Enchantments.field_190940_C, 1);
        shield.func_196082_o().func_74757_a("replace_steroids", true);
        // field_184439_c index 0 is read before func_184201_a writes the off hand, so the stored
        // compound holds the previous item.
        shield
          .func_77978_p()
          .func_218657_a("steroids_stored_item", player.field_71071_by.field_184439_c.get(0).serializeNBT());
        player.func_184201_a(EquipmentSlotType.OFFHAND, shield);
      }
    }

    return result;
  }
}
