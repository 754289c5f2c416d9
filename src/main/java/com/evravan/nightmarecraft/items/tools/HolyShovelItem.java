/*
 * A ShovelItem with the same area use as HolyHoeItem. At each position from
 * AOEToolUtil.locateAOEBlocks it breaks the block above when HolyHoeItem.isGrassOrFlowers accepts
 * it. It then runs the parent's func_195939_a through a ModItemUseContext, and after the loop does
 * the same for the clicked position with the original context. Block breaking spreads to the
 * three-argument locateAOEBlocks positions for a ServerPlayerEntity. canTarget checks
 * isToolEffectiveOn or a SHOVEL tool-modified state.
 */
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
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.ShovelItem;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class HolyShovelItem extends ShovelItem implements AOETool {
  public HolyShovelItem(IItemTier tier, float attackDamageIn, float attackSpeedIn, Item.Properties builder) {
    super(tier, attackDamageIn, attackSpeedIn, builder);
  }

  @Override
  public ActionResultType func_195939_a(ItemUseContext context) {
    PlayerEntity player = context.func_195999_j();
    World world = context.func_195991_k();
    BlockPos sourcePos = context.func_195995_a();
    ItemStack stack = context.func_195996_i();

    // The same call shape as HolyHoeItem, with the player's ray trace and false as the last
    // argument.
    List<BlockPos> aoeBlocks = AOEToolUtil.locateAOEBlocks(stack, player, sourcePos, AOEToolUtil.rayTracePlayer(player), false);

    for (BlockPos pos : aoeBlocks) {
      BlockState stateUp = world.func_180495_p(pos.func_177984_a());
      // The block above is broken before the context is built and before the parent use runs, so
      // the use sees the cleared state.
      if (HolyHoeItem.isGrassOrFlowers(stateUp))
        AOEToolUtil.breakExtraBlock(stack, world, player, pos.func_177984_a());

      BlockRayTraceResult blockRayTraceResult = new BlockRayTraceResult(context.func_221532_j(), context.func_196000_l(), pos, false);
      ItemUseContext newContext = new ModItemUseContext(
          world, player, context.func_221531_n(),
          stack, blockRayTraceResult);

      // Calling super keeps each per-position use from starting another area pass.
      super.func_195939_a(newContext);
    }

    BlockState stateUp = world.func_180495_p(sourcePos.func_177984_a());
    if (HolyHoeItem.isGrassOrFlowers(stateUp))
      AOEToolUtil.breakExtraBlock(stack, world, player, sourcePos.func_177984_a());

    // The clicked position gets the original context after every area position has been handled.
    super.func_195939_a(context);

    // SUCCESS is returned regardless of what the parent calls gave.
    return ActionResultType.SUCCESS;
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, PlayerEntity player) {
    // The break spread uses the three-argument locateAOEBlocks, not the ray-traced form used on
    // item use.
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
    // The tool-modified check uses ToolType.SHOVEL.
    return ForgeEventHandler.isToolEffectiveOn(stack, state, player)
        || state.getToolModifiedState(player.field_70170_p, pos, player, stack, ToolType.SHOVEL) != null;
  }
}
