/*
 * Adds a dj command that lets the sending player start or stop music through DjSystem. The play
 * subcommand suggests music keys, turns the chosen word into a resource location in the
 * nightmarecraft namespace, and passes it with the player to DjSystem.play; stop calls
 * DjSystem.stop for the same player.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.missions.dj.DjSystem;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;

public class DjCommand
{
    /**
     * These are suggestions only: play accepts any string, e.g. zombie_lord becomes
     * nightmarecraft:zombie_lord.
     */
    private static final List<String> musicKeys = Helpers.make(new ArrayList<>(), list -> {
        list.add("zombie_lord");
        list.add("skeleton_king");
    });
    public static ArgumentBuilder<CommandSource, ?> register()
    {
        // No requires() check is attached, so sources of any permission level can run it, but both
        // handlers need a player source and throw CommandSyntaxException otherwise.
        return Commands.func_197057_a("dj")
                .then(Commands.func_197057_a("play")
                        .then(Commands.func_197056_a("music", StringArgumentType.string()).suggests((ctx, theBuilder) -> {
                            return ISuggestionProvider.func_197013_a(musicKeys.stream(), theBuilder);
                        }).executes(DjCommand::play)))
                .then(Commands.func_197057_a("stop")
                        .executes(DjCommand::stop));
    }

    public static int play(CommandContext<CommandSource> context) throws CommandSyntaxException
    {
        ServerPlayerEntity player = context.getSource().func_197035_h();

        // A word containing characters not allowed in a resource path makes the ResourceLocation
        // constructor throw.
        DjSystem.play(player, new ResourceLocation("nightmarecraft", StringArgumentType.getString(context, "music")));

        return 1;
    }

    public static int stop(CommandContext<CommandSource> context) throws CommandSyntaxException
    {
        ServerPlayerEntity player = context.getSource().func_197035_h();

        DjSystem.stop(player);

        return 1;
    }
}
