/*
 * Counts how often one block state occurs at each height from 0 to 71, over a square of chunks
 * around the command source. For each level it prints that count as a percentage next to the
 * expected figure from OreChart. Output goes to standard output rather than to the sender, and the
 * command returns 1 once the scan finishes.
 */
package com.evravan.nightmarecraft.commands;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.BlockStateArgument;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.server.ServerWorld;

public class TestOreCommand {
    static ArgumentBuilder<CommandSource,?> register() {
        return Commands.func_197057_a("test_ore")
            .requires(cs -> cs.func_197034_c(2))
            .then(Commands.func_197056_a("block", BlockStateArgument.func_197239_a())
                .executes(ctx -> {
                    BlockState blockState = BlockStateArgument.func_197238_a(ctx, "block").func_197231_a();
                    return TestOreCommand.countBlocks(ctx.getSource(), blockState);
                })
            );
    }

    private static int countBlocks(CommandSource source, BlockState state) throws CommandSyntaxException {
        final ServerWorld serverworld = source.func_197023_e();
        ChunkData.clear();
        BlockPos.Mutable mutable = new BlockPos.Mutable();

        ChunkPos chunkPos = new ChunkPos(new BlockPos(source.func_197036_d()));
        // A radius of 12 chunks gives 25 chunks per side around the source's chunk, because the
        // loops include both ends.
        final int radius = 12;
        ChunkPos start = new ChunkPos(chunkPos.field_77276_a - radius, chunkPos.field_77275_b - radius);
        ChunkPos end = new ChunkPos(chunkPos.field_77276_a + radius, chunkPos.field_77275_b + radius);
        double[] percentages = new double[72];
        for (int y = 0; y < 72; y++) {
            int count = 0;
            for (int x = start.func_180334_c(); x <= end.func_180332_e(); x++) {
                for (int z = start.func_180333_d(); z <= end.func_180330_f(); z++) {
                    mutable.func_181079_c(x, y, z);
                    // The test compares references, which works because block states are shared
                    // instances; a state that differs in any property is not counted.
                    if (serverworld.func_180495_p(mutable) == state) count += 1;
                }
            }
            // Worked example: 800 matching blocks on a layer gives 100 × 800 / 160000 = 0.5.
            percentages[y] = 100d * count / 160000d;
        }

        System.out.println("counting " + state.toString());
        double accuracy = 0;
        for (int i = 0; i < percentages.length; i++) {
            double percent = percentages[i];
            // A block missing from the chart falls back to a fresh array of zeros, so every
            // expected value for it is 0.
            double expected = OreChart.chart.getOrDefault(state.func_177230_c(), new double[72])[i];
            System.out.println("Y: " + i + " | Expected: " + expected + " | Actual: " + percent + " | Diff: " + (percent - expected));
            // Signed differences are summed, so a layer above the chart and one below it can
            // cancel out.
            accuracy += (percent - expected);
        }
        System.out.println("Accuracy: " + accuracy);

        return 1;
    }
}
