/*
 * A stem-grown crop block that breaks as one connected mass. When a player harvests one block on
 * the server side, a recursive walk finds every block of the same type joined to it face to face.
 * Each of those blocks has its drops spawned with the player's held item and is then destroyed
 * without dropping again. The stem and attached-stem lookups map each of the mod's crop blocks to
 * its own stem blocks from ModBlocks.
 */
package com.evravan.nightmarecraft.blocks.crops;

import com.evravan.nightmarecraft.init.ModBlocks;

import java.util.ArrayList;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.AttachedStemBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.StemBlock;
import net.minecraft.block.StemGrownBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MultiCrop extends StemGrownBlock {
        public MultiCrop(AbstractBlock.Properties properties) {
            // The passed properties get hardness 1.0 and a fixed sound type applied on top of
            // whatever they already set.
            super(properties.func_200943_b(1.0F).func_200947_a(SoundType.field_185848_a));
        }

        @Override
        public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
            super.func_176208_a(worldIn, pos, state, player);
            if(!worldIn.func_201670_d()) {
                // The collected list includes pos itself, so the harvested block is also handled
                // by this loop.
                getSurroundings(worldIn, pos, new ArrayList<>()).forEach(p -> {
                    // Drops are spawned explicitly and the block is then destroyed with its drop
                    // flag false, so each block yields its drops once. A null player gets an empty
                    // tool stack.
                    Block.func_220054_a(worldIn.func_180495_p(p), worldIn, p, null, player, player == null ? ItemStack.field_190927_a : player.func_184614_ca());
                    worldIn.func_225521_a_(p, false, player);
                });
            }
        }

        // Collects all connected blocks of this crop type
        private ArrayList<BlockPos> getSurroundings(World world, BlockPos pos, ArrayList<BlockPos> positions) {
            // The shared positions list doubles as the visited set. A position is added before its
            // six neighbours are checked, so a ring of crop blocks is never walked twice. Each
            // connected block adds one level of recursion.
            positions.add(pos);
            for (Direction direction : Direction.values()) {
                BlockPos offset = pos.func_177972_a(direction);
                if (!positions.contains(offset)) {
                    BlockState state = world.func_180495_p(offset);
                    // Only the same block instance counts, so a neighbouring crop of another type
                    // is left standing.
                    if (state.func_177230_c() == this) {
                        ((MultiCrop) state.func_177230_c()).getSurroundings(world, offset, positions);
                    }
                }
            }
            return positions;
        }

        @Override
        public StemBlock func_196524_d() {
            Block stem = null;
            if(this == ModBlocks.SUPER_PUMPKIN.get()) {
                stem = ModBlocks.SUPER_PUMPKIN_STEM.get();
            }
            else if(this == ModBlocks.SUPER_MELON.get()) {
                stem = ModBlocks.SUPER_MELON_STEM.get();
            }
            else if(this == ModBlocks.FRANKEN_PUMPKIN.get()) {
                stem = ModBlocks.FRANKEN_PUMPKIN_STEM.get();
            }
            else if(this == ModBlocks.FRANKEN_MELON.get()) {
                stem = ModBlocks.FRANKEN_MELON_STEM.get();
            }
            else if(this == ModBlocks.PUMPKINZILLA.get()) {
                stem = ModBlocks.PUMPKINZILLA_STEM.get();
            } else {
                stem = ModBlocks.MELONZILLA_STEM.get();
            }
            // The cast assumes the registered stem block is a StemBlock; the attached lookup below
            // makes the same assumption for AttachedStemBlock.
            return (StemBlock) stem;
        }

        @Override
        public AttachedStemBlock func_196523_e() {
            Block stem = null;
            if(this == ModBlocks.SUPER_PUMPKIN.get()) {
                stem = ModBlocks.ATTACHED_SUPER_PUMPKIN_STEM.get();
            }
            else if(this == ModBlocks.SUPER_MELON.get()) {
                stem = ModBlocks.ATTACHED_SUPER_MELON_STEM.get();
            }
            else if(this == ModBlocks.FRANKEN_PUMPKIN.get()) {
                stem = ModBlocks.ATTACHED_FRANKEN_PUMPKIN_STEM.get();
            }
            else if(this == ModBlocks.FRANKEN_MELON.get()) {
                stem = ModBlocks.ATTACHED_FRANKEN_MELON_STEM.get();
            }
            else if(this == ModBlocks.PUMPKINZILLA.get()) {
                stem = ModBlocks.ATTACHED_PUMPKINZILLA_STEM.get();
            } else {
                stem = ModBlocks.ATTACHED_MELONZILLA_STEM.get();
            }
            return (AttachedStemBlock) stem;
        }
}
