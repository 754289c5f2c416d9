/*
 * Helpers for area-of-effect tools. They ray-trace the player's view up to reach distance and
 * build a small box around the hit block from the hit face, using the player's facing for top or
 * bottom faces. Positions in that box are kept only if the tool may act on them. All
 * locateAOEBlocks overloads funnel into the five-argument version. breakExtraBlock breaks a single
 * position, with separate creative, server and client paths.
 */
package com.evravan.nightmarecraft.items.equipment;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModTags;
import com.evravan.nightmarecraft.items.tools.AOETool;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SChangeBlockPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;

public class AOEToolUtil {

    public static BlockRayTraceResult rayTracePlayer(PlayerEntity player) {
        // The trace length is the player's REACH_DISTANCE attribute, and the result is cast
        // straight to BlockRayTraceResult. Only the five-argument locateAOEBlocks checks its type.
        return (BlockRayTraceResult) player.func_213324_a(player.func_233637_b_(ForgeMod.REACH_DISTANCE.get()), 0, false);
    }

    public static Vector3d getPlayerVector(PlayerEntity player) {
        return new Vector3d(player.func_226277_ct_(), player.func_226278_cu_() + player.func_70047_e(), player.func_226281_cx_());
    }

    public static Vector3d getHeadVector(Vector3d playerVector, PlayerEntity player) {
        Vector3d lookVec = player.func_70676_i(1.0F);
        // Server players use their REACH_DISTANCE value; any other player gets a fixed 5.0. For
        // example, a look vector (0, 0, 1) with reach 5 gives the eye position plus 5 on z.
        double reach = player instanceof ServerPlayerEntity ? player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111126_e() : 5.0D;
        return playerVector.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
    }

    public static List<BlockPos> locateAOEBlocks(ItemStack stack, PlayerEntity player, BlockPos origin) {
        // This overload always validates as breaking.
        return locateAOEBlocks(stack, player, origin, rayTracePlayer(player), true);
    }

    public static List<BlockPos> locateAOEBlocks(PlayerEntity player) {
        BlockRayTraceResult rayTraceResult = rayTracePlayer(player);
        // The hit position of a fresh trace becomes the origin, and the called overload traces
        // again.
        return locateAOEBlocks(player, rayTraceResult.func_216350_a());
    }

    /**
     * Finds all the blocks that an aoe tool can target
     */
    public static List<BlockPos> locateAOEBlocks(PlayerEntity player, BlockPos origin) {
        ItemStack heldStack = player.func_184614_ca();
        ItemStack offStack = player.func_184592_cb();
        boolean mainValid = heldStack.func_77973_b().func_206844_a(ModTags.aoe_tools);
        boolean offValid = player.func_184592_cb().func_77973_b().equals(ModItems.HOLY_HOE.get());
        boolean shouldBreak = true;
        // HOLY_HOE in either hand turns breaking off for validation.
        if(offValid || heldStack.func_77973_b().equals(ModItems.HOLY_HOE.get())) {
            shouldBreak = false;
        }
        // The main-hand stack is used only if its item carries ModTags.aoe_tools. Otherwise the
        // offhand stack is passed even when invalid, and validatePosition then rejects every
        // position unless that item is an AOETool.
        if(mainValid) {
            return locateAOEBlocks(heldStack, player, origin, rayTracePlayer(player), shouldBreak);
        } else {
            return locateAOEBlocks(offStack, player, origin, rayTracePlayer(player), shouldBreak);
        }
    }

    public static List<BlockPos> locateAOEBlocks(ItemStack stack, PlayerEntity player, BlockPos origin, BlockRayTraceResult trace, boolean isBreaking) {
        // A trace that hit no block yields an empty list.
        if (trace.func_216346_c() != RayTraceResult.Type.BLOCK) {
            return Collections.emptyList();
        }

        BlockState state = player.field_70170_p.func_180495_p(origin).getBlockState();
        // If func_196958_f holds for the origin state, the list is also empty.
        if (state.func_196958_f()) {
            return Collections.emptyList();
        }

        // Corner one is origin plus (offsetx1, 0, offsetz1), and corner two is origin plus
        // (offsetx2, offsety2, offsetz2). For a north or south face that spans x from -1 to 1 and
        // y from -1 to 0, which is six positions including origin.
        int offsetx1 = 0, offsetz1 = 0, offsetx2 = 0, offsety2 = 0, offsetz2 = 0;
        switch (trace.func_216354_b()) {
            case NORTH:
            case SOUTH:
                offsety2 = -1;
                offsetx1 = 1; offsetx2 = -1;
                break;
            case EAST:
            case WEST:
                offsety2 = -1;
                offsetz1 = 1; offsetz2 = -1;
                break;
            case UP:
            case DOWN:
                // On top or bottom faces the box lies flat, three wide and two deep. For example,
                // facing SOUTH covers x from -1 to 1 and z from 0 to 1.
                Direction playerDir = player.func_174811_aO();
                switch (playerDir) {
                    case NORTH:
                        offsetx1 = -1; offsetz1 = -1; offsetx2 = 1;
                        break;
                    case SOUTH:
                        offsetx1 = 1; offsetz1 = 1; offsetx2 = -1;
                        break;
                    case EAST:
                        offsetz1 = -1; offsetx2 = 1; offsetz2 = 1;
                        break;
                    case WEST:
                        offsetz1 = 1; offsetx2 = -1; offsetz2 = -1;
                        break;
                    // Any other facing leaves every offset at 0, so only origin is considered.
                    default:
                        break;
                }
                break;
        }

        BlockPos start = origin.func_177982_a(offsetx1, 0, offsetz1);
        BlockPos end = origin.func_177982_a(offsetx2, offsety2, offsetz2);
        // Origin itself stays in the result only if it passes validatePosition.
        return BlockPos.func_218281_b(start, end).map(BlockPos::func_185334_h).filter(pos -> validatePosition(player, pos, stack, isBreaking)).collect(Collectors.toList());
    }

    private static boolean validatePosition(PlayerEntity player, BlockPos pos, ItemStack stack, boolean isBreaking) {
        // Non-AOETool items are rejected first, which also keeps the cast further down from
        // failing.
        if(!(stack.func_77973_b() instanceof AOETool))
            return false;

        World world = player.field_70170_p;
        int blockLevel = world.func_180495_p(pos).getHarvestLevel();
        // The limit is the HOLY tier's value, whatever the stack's own tier. If that value were 3,
        // a level-3 block would pass and a level-4 block would fail.
        int harvestLevel = NightmareItemTier.HOLY.func_200925_d();
        BlockState state = world.func_180495_p(pos);

        // A negative func_185887_b result is also refused.
        if ((state.func_185887_b(world, pos) < 0) || harvestLevel < blockLevel) {
            return false;
        } else {
            // The tool's own canTarget makes the final decision.
            return ((AOETool) stack.func_77973_b()).canTarget(stack, state, pos, player);
        }
    }

    /**
     * Facilitates breaking an extra block as part of mining an area. Plays the break effect,
     * converts block into an item entity and damages the tool
     */
    public static boolean breakExtraBlock(ItemStack stack, World world, PlayerEntity player, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();

        // Handling for if the player is in creative
        if (player.field_71075_bZ.field_75098_d) {
            // Creative removal skips harvesting and tool damage, and true is returned whether or
            // not removal succeeded.
            if(state.removedByPlayer(world, pos, player, false, world.func_204610_c(pos))) {
                block.func_176206_d(world, pos, state);
            }

            // The server sends the player a block update for pos so the client's view matches.
            if (!world.field_72995_K) {
                ((ServerPlayerEntity) player).field_71135_a.func_147359_a(new SChangeBlockPacket(world, pos));
            }
            return true;
        }

        // This call runs before the side split, and the client path calls it a second time after
        // removal.
        stack.func_179548_a(world, state, pos, player);
        if (!world.field_72995_K) {
            // Forge returns -1 when the break event is cancelled. Nothing is then removed and
            // false is returned; otherwise the value is the experience passed to func_180637_b.
            int xp = ForgeHooks.onBlockBreakEvent(world, ((ServerPlayerEntity) player).field_71134_c.func_73081_b(), (ServerPlayerEntity) player, pos);
            if (xp == -1) {
                return false;
            }
            // The tile entity is read before removal and passed on to func_180657_a afterward.
            TileEntity tileEntity = world.func_175625_s(pos);

            if(block.removedByPlayer(state, world, pos, player, true, world.func_204610_c(pos))) {
                block.func_176206_d(world, pos, state);
                block.func_180657_a(world, player, pos, state, tileEntity, stack);
                block.func_180637_b((ServerWorld) world, pos, xp);
            }
            ((ServerPlayerEntity) player).field_71135_a.func_147359_a(new SChangeBlockPacket(world, pos));

        } else {
            // The branch where field_72995_K is true removes the block locally without the Forge
            // event or drops.
            world.func_217379_c(2001, pos, Block.func_196246_j(state));
            if (block.removedByPlayer(state, world, pos, player, true, world.func_204610_c(pos))) {
                block.func_176206_d(world, pos, state);
            }

            stack.func_179548_a(world, state, pos, player);
        }

        // Both non-creative paths reaching this point return true whether or not removedByPlayer
        // succeeded.
        return true;
    }
}
