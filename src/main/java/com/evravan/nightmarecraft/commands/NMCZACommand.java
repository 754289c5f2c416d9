/*
 * Adds the coins and boss tokens subcommands under the shared "nightmarecraft" literal. This
 * registration sets no requirement of its own.
 */
package com.evravan.nightmarecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;

public class NMCZACommand {
    public NMCZACommand(CommandDispatcher<CommandSource> dispatcher) {
    	dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("nightmarecraft")
                .then(CoinsCommand.register())
    			.then(BossTokensCommand.register()));
    }
}
