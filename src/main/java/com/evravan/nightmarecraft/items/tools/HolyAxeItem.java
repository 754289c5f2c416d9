/*
 * An AxeItem that spreads each block break over extra positions. func_150893_a returns 100.0f for
 * states in BlockTags.field_206952_E and defers to the parent for all others. onBlockStartBreak
 * takes positions from AOETreeUtil.getBlocks and passes each one to AOEToolUtil.breakExtraBlock.
 * canTarget accepts a state if ForgeEventHandler.isToolEffectiveOn agrees or if the state has a
 * tool-modified form for ToolType.AXE.
 */
package com.evravan.nightmarecraft.items.tools;

import com.evravan.nightmarecraft.events.ForgeEventHandler;
import com.evravan.nightmarecraft.items.equipment.AOEToolUtil;
import com.evravan.nightmarecraft.items.equipment.AOETreeUtil;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.ToolType;

public class HolyAxeItem extends AxeItem implements AOETool {
  public HolyAxeItem(IItemTier tier, float attackDamageIn, float attackSpeedIn, Item.Properties builder) {
    super(tier, attackDamageIn, attackSpeedIn, builder);
  }

  @Override
  public float func_150893_a(ItemStack stack, BlockState state) {
    return (state.func_235714_a_(BlockTags.field_206952_E)) ? 100.0f : super.func_150893_a(stack, state);
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, PlayerEntity player) {

    // The list is built from pos.func_185334_h() for any player type, but it is acted on only for
    // a ServerPlayerEntity.
    List<BlockPos> aoeBlocks = AOETreeUtil.getBlocks(player, pos.func_185334_h());
    if (player instanceof ServerPlayerEntity) {
      for (BlockPos aoePos : aoeBlocks) {
        AOEToolUtil.breakExtraBlock(stack, player.field_70170_p, player, aoePos);
      }
    }
    // Returning false lets the break of the original block continue after the extra breaks.
    return false;
  }

  @Override
  public boolean canTarget(ItemStack stack, BlockState state, BlockPos pos, PlayerEntity player) {
    return ForgeEventHandler.isToolEffectiveOn(stack, state, player)
        || state.getToolModifiedState(player.field_70170_p, pos, player, stack, ToolType.AXE) != null;
  }
}
