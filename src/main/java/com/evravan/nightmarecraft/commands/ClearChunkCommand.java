package com.evravan.nightmarecraft.commands;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.server.ServerWorld;

/**
 * The 'clear_chunk' command will empty any block from the chunk in which the
 * command is executed. If the clear_fluid parameter is true, every block,
 * fluids included, is replaced with air. Otherwise blocks are removed but
 * fluids are left in place.
 */
public class ClearChunkCommand {

    static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("clear_chunk")
                .requires(cs -> cs.func_197034_c(2))
                .then(Commands.func_197056_a("clear_fluid", BoolArgumentType.bool())
                    .executes(ctx -> clearChunk(ctx.getSource(), BoolArgumentType.getBool(ctx, "clear_fluid"))));
    }

    private static int clearChunk(CommandSource source, boolean clearFluid) throws CommandSyntaxException {
        ServerWorld serverworld = source.func_197023_e();
        BlockPos.Mutable mutable = new BlockPos.Mutable();
        // The chunk is taken from the command source's position.
        ChunkPos chunkPos = new ChunkPos(new BlockPos(source.func_197036_d()));

        // Scan through all blocks within the chunk
        for(int x = chunkPos.func_180334_c(); x <= chunkPos.func_180332_e(); x++) {
            // Covers y 0 through 254.
            for(int y = 0; y < 255; y++) {
                for(int z = chunkPos.func_180333_d(); z <= chunkPos.func_180330_f(); z++) {
                    mutable.func_181079_c(x, y, z);

                    if (clearFluid) {
                        // Flag 3 notifies neighbours and sends the change to clients. The air
                        // state replaces fluids too.
                        serverworld.func_180501_a(mutable, Blocks.field_150350_a.func_176223_P(), 3);
                    } else {
                        // removeBlock leaves the position's fluid in place, so water and lava
                        // stay.
                        serverworld.func_217377_a(mutable, false);
                    }
                }
            }
        }

        // Always returns 1; the count of changed blocks is not reported.
        return 1;
    }
}
