/*
 * Scans a square of chunks around the command source block by block, between two heights, and
 * records every block in the static ChunkData store. It then prints each block type's count and
 * its share of the scanned volume to standard output. ChunkData.clear runs before any add call.
 * The share uses a total computed from the radius and the height range, not from the number of
 * adds.
 */
package com.evravan.nightmarecraft.commands;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

import net.minecraft.advancements.criterion.MinMaxBounds;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.IRangeArgument;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.server.ServerWorld;

public class CountBlocksCommand {

    /**
     * Package-private, unlike the other registers. The two values read from the range argument
     * become the scan's min and max heights.
     */
    static ArgumentBuilder<CommandSource, ?> register() {

        return Commands.func_197057_a("count_blocks").requires(cs -> cs.func_197034_c(2))
            .then(Commands.func_197056_a("range", IRangeArgument.func_211371_a()).executes((ctx) -> {
                MinMaxBounds.IntBound range = IRangeArgument.IntRange.func_211372_a(ctx, "range");

                return countBlocks(ctx.getSource(), range.func_196973_a(), range.func_196977_b());
            }));
    }

    private static int countBlocks(CommandSource source, int min, int max) throws CommandSyntaxException {

        ServerWorld serverWorld = source.func_197023_e();

        ChunkData.clear();

        BlockPos.Mutable mutable = new BlockPos.Mutable();
        
        ChunkPos centerChunkPos = new ChunkPos(new BlockPos(source.func_197036_d()));
        // A radius of 12 chunks gives a 25 by 25 chunk square, 400 by 400 blocks, around the
        // source's chunk.
        int radius = 12;
        ChunkPos start = new ChunkPos(centerChunkPos.field_77276_a - radius, centerChunkPos.field_77275_b - radius);
        ChunkPos end = new ChunkPos(centerChunkPos.field_77276_a + radius, centerChunkPos.field_77275_b + radius);

        // Scan every block in the square of chunks around the source, between the given heights
        for(int x = start.func_180334_c(); x <= end.func_180332_e(); ++x) {
            // Heights run from min inclusive to max exclusive, so a range of 0 to 64 scans 64
            // layers.
            for(int y = min; y < max; ++y) {
                for(int z = start.func_180333_d(); z <= end.func_180330_f(); ++z) {
                    mutable.func_181079_c(x, y, z);
                    // The one mutable position is reused at every step, so the value stored is one
                    // derived from it, not the mutable itself.
                    ChunkData.add(serverWorld.func_180495_p(mutable).func_177230_c(), mutable.func_185334_h());
                }
            }
        }

        System.out.println("counting from " + min + " to " + max);

        // Volume of the scanned box is 625 chunks times 256 columns per chunk times the layer
        // count. For 0 to 64 that is 160000 * 64 = 10240000. Because this is a double, max equal
        // to min gives 0 and the percentages print as NaN or Infinity instead of throwing.
        double total = (2 * radius + 1 ) * (2 * radius + 1 ) * 256.0 * (max - min);

        Map<ResourceLocation, Integer> proportions = ChunkData.countBlocksInRange(min, max);

        for (Map.Entry<ResourceLocation, Integer> entry : proportions.entrySet()) {
            // 100 * count is int arithmetic; dividing by the double total makes the percentage
            // fractional.
            System.out.println(entry.getKey() + " : " + entry.getValue() + "| percentage : " + 100 * entry.getValue() / total);
        }

        return 1;
    }
}
