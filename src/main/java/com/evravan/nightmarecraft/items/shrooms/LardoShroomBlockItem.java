/*
 * Turns a player's func_77654_b into a pig-riding setup. Where field_72995_K is false, it creates
 * a PigEntity carrying the player's active effects, places it 1.0 higher than the player, adds it
 * to the world, applies a saddle stack to it, mounts the player, and replaces inventory slot 0
 * with a renamed, enchanted field_151146_bM stack. On the other side it only sets field_70461_c to
 * 0, so that side also points at slot 0. Non-player entities get only the super behaviour.
 */
package com.evravan.nightmarecraft.items.shrooms;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class LardoShroomBlockItem extends BlockItem {
  public LardoShroomBlockItem(Block blockIn, Properties builder) {
    super(blockIn, builder);
  }

  @Override
  public ItemStack func_77654_b(
    ItemStack stack,
    World worldIn,
    LivingEntity entityLiving
  ) {
    if (entityLiving instanceof PlayerEntity) {
      PlayerEntity player = (PlayerEntity) entityLiving;

      if (!entityLiving.field_70170_p.field_72995_K) {
        PigEntity pig = EntityType.field_200784_X.func_200721_a(
          entityLiving.field_70170_p
        );

        // Each EffectInstance from func_70651_bq is handed to the pig, so it starts with the same
        // effects.
        for (EffectInstance effectInstance : player.func_70651_bq()) {
          pig.func_195064_c(effectInstance);
        }

        // The pig is placed at the player's coordinates, with the y value raised by 1.0.
        pig.func_70107_b(
          player.func_226277_ct_(),
          player.func_226278_cu_() + 1.0,
          player.func_226281_cx_()
        );

        entityLiving.field_70170_p.func_217376_c(pig);

        // The saddle stack is never put in the inventory; it exists only to call func_111282_a_
        // against the pig.
        ItemStack saddle = new ItemStack(Items.field_151141_av);
        saddle.func_111282_a_(player, pig, Hand.MAIN_HAND);
        player.func_184220_m(pig);

        // Slot 0's current stack goes through func_71019_a before func_70299_a overwrites that
        // slot with the stick.
        player.func_71019_a(
          player.field_71071_by.func_70301_a(0),
          false
        );
        ItemStack lardoStick = new ItemStack(Items.field_151146_bM)
          .func_200302_a(new StringTextComponent("lardo stick"));

        lardoStick.
          func_77966_a(Enchantments.field_190940_C, 1);
        player.field_71071_by.func_70299_a(0, lardoStick);
      } else {
        ((PlayerEntity) entityLiving).field_71071_by.field_70461_c = 0;
      }
    }

    // super runs last, after the inventory changes, and its stack is the return value.
    return super.func_77654_b(stack, worldIn, entityLiving);
  }
}
