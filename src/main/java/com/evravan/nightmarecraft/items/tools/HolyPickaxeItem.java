package com.evravan.nightmarecraft.items.tools;

import com.evravan.nightmarecraft.events.ForgeEventHandler;
import com.evravan.nightmarecraft.items.equipment.AOEToolUtil;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.math.BlockPos;

public class HolyPickaxeItem extends PickaxeItem implements AOETool {
  public HolyPickaxeItem(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
    super(tier, attackDamageIn, attackSpeedIn, builder);
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, PlayerEntity player) {
    // The surrounding blocks of the mined face are broken too, only for a server-side player.
    // Returning false lets pos break as usual.
    List<BlockPos> aoeBlocks = AOEToolUtil.locateAOEBlocks(stack, player, pos);
    if (player instanceof ServerPlayerEntity) {
      for (BlockPos aoePos : aoeBlocks) {
        AOEToolUtil.breakExtraBlock(stack, player.field_70170_p, player, aoePos);
      }
    }
    return false;
  }

  @Override
  public boolean canTarget(ItemStack stack, BlockState state, BlockPos pos, PlayerEntity player) {
    // Only blocks this pickaxe is effective on are mined in the area.
    return ForgeEventHandler.isToolEffectiveOn(stack, state, player);
  }
}
