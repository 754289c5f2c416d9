/*
 * Registers a patch_area command that takes two corner positions, a one-word file name and an
 * ignore-entities flag, and passes them to WorldPatcherSaver.savePatchSplit for the calling
 * player. The saver's return value becomes the command result.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherSaver;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.BlockPosArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;

public class PatchAreaCommand {

	/**
	 * Only sources with permission level 4 can run it. The ignore_entities flag is inverted before
	 * the call, so true means entities are left out of the patch.
	 */
	static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("patch_area").requires((cs) -> {
            return cs.func_197034_c(4);
        }).then(Commands.func_197056_a("from", BlockPosArgument.func_197276_a()).then(Commands.func_197056_a("to", BlockPosArgument.func_197276_a()).then(Commands.func_197056_a("file_name", StringArgumentType.word()).then(Commands.func_197056_a("ignore_entities",BoolArgumentType.bool()).executes((commandSource) -> {
            return patchArea(commandSource.getSource(), BlockPosArgument.func_197274_b(commandSource, "from"), BlockPosArgument.func_197274_b(commandSource, "to"), StringArgumentType.getString(commandSource, "file_name"), !BoolArgumentType.getBool(commandSource, "ignore_entities"));
        })))));
	}
	
	private static int patchArea(CommandSource source, BlockPos from, BlockPos to, String fileName, boolean takeEntities) throws CommandSyntaxException {
		ServerPlayerEntity player;
		
		// Only a player can run this. For any other source the player lookup throws, and the
		// command returns 0 without sending a message.
		try {
			player = source.func_197035_h();
		} catch (CommandSyntaxException e) {
			return 0;
		}
		
		return WorldPatcherSaver.savePatchSplit(player, from, to, fileName, takeEntities);
	}

}
