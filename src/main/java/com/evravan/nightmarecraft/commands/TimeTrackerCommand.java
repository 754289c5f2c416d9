/*
 * Offers time_tracker set, which passes a named timer for the executing player to
 * TimeTrackerController.setTimeTracker, together with the current game time and a duration.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;

public class TimeTrackerCommand {

    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("time_tracker")
            .then(Commands.func_197057_a("set")
                .then(Commands.func_197056_a("tracker_key", StringArgumentType.string())
                    .suggests((ctx, theBuilder) -> {
                        // Suggests only keys already in the map TimeTrackerController returns for
                        // the sender's identifier; a key typed freely is still accepted.
                        return ISuggestionProvider.func_197005_b(TimeTrackerController.getTimeTrackers(ctx.getSource().func_197035_h().func_110124_au()).keySet(), theBuilder);
                    })
                    .then(Commands.func_197056_a("duration_seconds", LongArgumentType.longArg())
                        .executes(TimeTrackerCommand::set)
                    )
                )
            );
    }
    
    public static int set(CommandContext<CommandSource> context) throws CommandSyntaxException {
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        TimeTrackerController.setTimeTracker(
            player.func_110124_au(),
            StringArgumentType.getString(context, "tracker_key"),
            ServerHelper.getGameTime(),
            LongArgumentType.getLong(context, "duration_seconds") * 20
        );
        return 1;
    }
}
