/*
 * Adds the spawn subcommands under the "nightmarecraft" literal. Brigadier merges a literal
 * registered again under the same name into the existing node.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.entities.spawning.SpawnCommands;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;

public class NMCCommand {
    public NMCCommand(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("nightmarecraft")
                .then(SpawnCommands.register()));
    }
}
