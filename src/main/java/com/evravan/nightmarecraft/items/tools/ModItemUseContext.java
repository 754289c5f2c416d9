package com.evravan.nightmarecraft.items.tools;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/**
 * An item use aimed at a block of one's choosing: the Holy tools and the planter replay their use
 * on each block of their area through it, with the same player, hand and stack.
 */
public class ModItemUseContext extends ItemUseContext {

  public ModItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTraceResult) {
    super(world, player, hand, stack, rayTraceResult);
  }
}
