/*
 * A HoeItem that applies its parent's func_195939_a at every area position and then at the clicked
 * one. Before each use it breaks the block above when isGrassOrFlowers accepts that block.
 * Positions come from AOEToolUtil.locateAOEBlocks fed with AOEToolUtil.rayTracePlayer, and each
 * one gets a ModItemUseContext that reuses the original context's func_221532_j() and
 * func_196000_l(). Block breaking spreads over the positions from the three-argument
 * locateAOEBlocks for a ServerPlayerEntity. isGrassOrFlowers is public and static so that
 * HolyShovelItem can reuse it.
 */
package com.evravan.nightmarecraft.items.tools;

import com.evravan.nightmarecraft.events.ForgeEventHandler;
import com.evravan.nightmarecraft.items.equipment.AOEToolUtil;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.HoeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class HolyHoeItem extends HoeItem implements AOETool {
  public HolyHoeItem(IItemTier tier, int maxDamage, float attackSpeed, Item.Properties properties) {
    super(tier, maxDamage, attackSpeed, properties);
  }

  @Override
  public ActionResultType func_195939_a(ItemUseContext context) {
    PlayerEntity player = context.func_195999_j();
    World world = context.func_195991_k();
    BlockPos sourcePos = context.func_195995_a();
    ItemStack stack = context.func_195996_i();

    // The final false argument and the player's ray trace shape the area. The clicked position is
    // handled separately after the loop.
    List<BlockPos> aoeBlocks = AOEToolUtil.locateAOEBlocks(stack, player, sourcePos, AOEToolUtil.rayTracePlayer(player), false);
    for (BlockPos pos : aoeBlocks) {

      // The block above is read and, where it qualifies, broken before super.func_195939_a runs,
      // so the parent use sees the state after the break.
      BlockState stateUp = world.func_180495_p(pos.func_177984_a());

      BlockRayTraceResult blockRayTraceResult = new BlockRayTraceResult(context.func_221532_j(), context.func_196000_l(), pos, false);
      ItemUseContext newContext = new ModItemUseContext(
          world, player, context.func_221531_n(),
          stack, blockRayTraceResult);

      if (isGrassOrFlowers(stateUp))
        AOEToolUtil.breakExtraBlock(stack, world, player, pos.func_177984_a());
      
      // super is called rather than this class's method, so each per-position use does not start
      // another area pass.
      super.func_195939_a(newContext);
    }

    // The clicked position follows the same order, break above and then parent use, but it passes
    // the untouched original context.
    BlockState stateUp = world.func_180495_p(sourcePos.func_177984_a());

    if (isGrassOrFlowers(stateUp))
      AOEToolUtil.breakExtraBlock(stack, world, player, sourcePos.func_177984_a());

    super.func_195939_a(context);

    // SUCCESS is returned whatever the parent calls gave.
    return ActionResultType.SUCCESS;
  }

  /**
   * True for either of two fixed blocks, Blocks.field_150349_c and Blocks.field_196804_gh, or for
   * any state in BlockTags.field_219746_E.
   */
  public static boolean isGrassOrFlowers(BlockState state) {
    return (state.func_203425_a(Blocks.field_150349_c) ||
            state.func_203425_a(Blocks.field_196804_gh) ||
            state.func_235714_a_(BlockTags.field_219746_E));
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, PlayerEntity player) {
    // Uses the three-argument form of locateAOEBlocks, unlike the use handler, which passes a
    // player ray trace and false.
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
    // The tool-modified check uses ToolType.HOE.
    return ForgeEventHandler.isToolEffectiveOn(stack, state, player)
        || state.getToolModifiedState(player.field_70170_p, pos, player, stack, ToolType.HOE) != null;
  }
}
