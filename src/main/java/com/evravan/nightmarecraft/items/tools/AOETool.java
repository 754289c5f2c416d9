/*
 * One-method contract that each tool in this package implements, judging per stack, block state,
 * position and player.
 */
package com.evravan.nightmarecraft.items.tools;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public interface AOETool {
  boolean canTarget(ItemStack stack, BlockState state, BlockPos pos, PlayerEntity player);
}
