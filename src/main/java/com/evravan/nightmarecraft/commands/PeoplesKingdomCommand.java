/*
 * Registers a command node named set_peoples_kingdom that, when run, calls setPeoplesKingdom on
 * the shared default PersistentData instance.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.world.data.PersistentData;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class PeoplesKingdomCommand
{
    public static ArgumentBuilder<CommandSource, ?> register()
    {
        return Commands.func_197057_a("set_peoples_kingdom")
                .requires((cs) -> cs.func_197034_c(2))
                .executes(PeoplesKingdomCommand::set);
    }

    private static int set(CommandContext<CommandSource> context)
    {
        PersistentData.getDefaultInstance().setPeoplesKingdom();
        return 1;
    }

}
