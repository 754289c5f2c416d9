/*
 * Adds shake with a duration in seconds and an optional strength. Both nodes run the same handler,
 * which shakes the calling player's camera with a strength of 1 when none is given.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class ShakeCommand {
    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("shake").then(
                Commands.func_197056_a("shake_for_s", FloatArgumentType.floatArg()).executes(ShakeCommand::shake).then(
                        Commands.func_197056_a("strength", FloatArgumentType.floatArg()).executes(ShakeCommand::shake)
                )
        );
    }

    public static int shake(CommandContext<CommandSource> context) throws CommandSyntaxException {
        // Boxed Float so that null can mark a missing strength argument. Brigadier throws from
        // getFloat when the named argument was not parsed.
        Float strength = null;
        try {
            strength = FloatArgumentType.getFloat(context, "strength");
        }
        // strength is optional; fall back to the default below
        catch(Exception e) {}
        Helpers.shakePlayerCamera(context.getSource().func_197035_h(), FloatArgumentType.getFloat(context, "shake_for_s"), strength == null ? 1f : strength);
        return 1;
    }
}
