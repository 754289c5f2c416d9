/*
 * Defines a story_tracker command tree with three branches that drive story progress, which is
 * stored in StoryTrackerSavedData and applied by StoryTrackerController. update re-runs the
 * controller on the saved progress as it stands. set_progress stores a new integer and then runs
 * that same update. force_progress pushes a value straight into the main tracker for every player
 * returned by ServerHelper. Each handler returns 1 whatever it did.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.missions.story_tracker.StoryTrackerController;
import com.evravan.nightmarecraft.missions.story_tracker.StoryTrackerSavedData;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class StoryTrackerCommand {
    public static ArgumentBuilder<CommandSource,?> register() {
        return Commands.func_197057_a("story_tracker")
            .then(Commands.func_197057_a("update")
                .executes(StoryTrackerCommand::update)
            )
            .then(Commands.func_197057_a("set_progress")
                .then(Commands.func_197056_a("progress", IntegerArgumentType.integer())
                    .executes(StoryTrackerCommand::setProgress)
                )
            )
            .then(Commands.func_197057_a("force_progress")
                .then(Commands.func_197056_a("progress", IntegerArgumentType.integer())
                    .executes(StoryTrackerCommand::forceProgress)
                )
            );
    }

    public static int update(CommandContext<CommandSource> context) throws CommandSyntaxException {
        StoryTrackerController.update();
        return 1;
    }

    public static int setProgress(CommandContext<CommandSource> context) throws CommandSyntaxException {
        // The value is stored before update() runs, so the controller acts on the new number; no
        // range check is made, so negative integers pass through.
        StoryTrackerSavedData.get().setProgress(IntegerArgumentType.getInteger(context, "progress"));
        StoryTrackerController.update();
        return 1;
    }
    
    public static int forceProgress(CommandContext<CommandSource> context) throws CommandSyntaxException {
        // The argument is read once for each player, and with no players returned nothing is
        // forced; after forcing, Helpers.awardGapAdvancements runs for that same player.
        ServerHelper.getPlayers().forEach(player -> {
            StoryTrackerController.getMainTracker().forceProgress(player, IntegerArgumentType.getInteger(context, "progress"));
            Helpers.awardGapAdvancements(player);
        });
        return 1;
    }
}
