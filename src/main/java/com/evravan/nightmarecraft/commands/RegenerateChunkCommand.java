/*
 * Adds a regenerate_caves command tree that the source must pass through func_197034_c(2) to use.
 * It has two branches, each handing the work to UndergroundRegenerator: two block positions start
 * a regeneration, and stop ends it.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.world.gen.UndergroundRegenerator;
import com.mojang.brigadier.builder.ArgumentBuilder;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.BlockPosArgument;
import net.minecraft.util.math.BlockPos;

public class RegenerateChunkCommand {
    /**
     * Package-private, so only code in this package can attach the tree. Only the pos2 node and
     * the stop node have executes, so pos1 alone cannot run.
     */
    static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("regenerate_caves")
                .requires(cs -> cs.func_197034_c(2))
                .then(
                Commands.func_197056_a("pos1",
                        BlockPosArgument.func_197276_a()).then(
                Commands.func_197056_a("pos2",
                        BlockPosArgument.func_197276_a()).executes(
                                ctx -> regenerate(ctx.getSource(), BlockPosArgument.func_197274_b(ctx, "pos1"), BlockPosArgument.func_197274_b(ctx, "pos2"))
                        )
                )
                )
                .then(
                Commands.func_197057_a("stop").executes(ctx -> stop(ctx.getSource()))
                );
    }

    /**
     * Returns UndergroundRegenerator's int unchanged as the command result.
     */
    private static int regenerate(CommandSource source, BlockPos pos1, BlockPos pos2) {
        return UndergroundRegenerator.regenerateCavesPerChunk(source, pos1, pos2);
    }

    private static int stop(CommandSource source) {
        return UndergroundRegenerator.stop(source);
    }
}
