/*
 * Registers world_patcher with save and load branches, both behind a requires check with the value
 * 4. save hands the two corner positions, a file name and an entity flag to WorldPatcherSaver.
 * load applies one patch known to WorldPatcherLoader and then marks the sending player unfrozen
 * through MovementController. Both handlers need a player as the source, but each reacts
 * differently when it is not one.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherLoader;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherSaver;
import com.google.common.collect.Lists;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.command.arguments.BlockPosArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;

public class WorldPatcherCommand {
    static ArgumentBuilder<CommandSource,?> register() {
        return Commands.func_197057_a("world_patcher")
            .requires(cs -> cs.func_197034_c(4))
            .then(Commands.func_197057_a("save")
                .then(Commands.func_197056_a("from", BlockPosArgument.func_197276_a())
                    .then(Commands.func_197056_a("to", BlockPosArgument.func_197276_a())
                        .then(Commands.func_197056_a("file_name", StringArgumentType.word())
                            .then(Commands.func_197056_a("ignore_entities", BoolArgumentType.bool())
                                .executes(ctx -> WorldPatcherCommand.savePatch(
                                    ctx.getSource(), 
                                    BlockPosArgument.func_197274_b(ctx, "from"),
                                    BlockPosArgument.func_197274_b(ctx, "to"),
                                    StringArgumentType.getString(ctx, "file_name"),
                                    !BoolArgumentType.getBool(ctx, "ignore_entities")
                                ))
                            )
                        )
                    )
                )
            )
            .then(Commands.func_197057_a("load")
                .then(Commands.func_197056_a("patch_name", StringArgumentType.word())
                    .suggests((ctx, theBuilder) -> ISuggestionProvider.func_197005_b(WorldPatcherLoader.worldPatches.keySet(), theBuilder))
                    .executes(ctx -> WorldPatcherCommand.loadPatch(ctx.getSource(), StringArgumentType.getString(ctx, "patch_name")))
                )
            );
    }

    private static int savePatch(CommandSource source, BlockPos from, BlockPos to, String fileName, boolean takeEntities) throws CommandSyntaxException {
        ServerPlayerEntity player;
        try {
            // A non-player source makes this throw; the exception is caught and the command
            // returns 0 without saving anything.
            player = source.func_197035_h();
        } catch (CommandSyntaxException e) {
            return 0;
        }
        
        // The saver's own return value becomes the command result.
        return WorldPatcherSaver.savePatchSplit(player, from, to, fileName, takeEntities);
    }

    private static int loadPatch(CommandSource source, String patchName) throws CommandSyntaxException {
        // The player is resolved before the patch runs, so a non-player source throws here and no
        // patch is applied.
        ServerPlayerEntity player = source.func_197035_h();
        // The loader takes a list, so the single name is wrapped in a one-element list.
        WorldPatcherLoader.doWorldPatch(Lists.newArrayList(patchName));

        // Both flags are false, so after the patch the player is explicitly set to unfrozen.
        MovementController.setPlayerFrozen(player, false, false);

        return 1;
    }

}
