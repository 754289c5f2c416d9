/*
 * Registers req_checker with three branches, check, award and give_book. Each takes one string
 * naming a checker and suggests completions from ReqChecker.getKeys(). Every handler gets the
 * calling entity from the source, casts it to ServerPlayerEntity, looks up the named checker, and
 * acts on that player. An entity that is not a ServerPlayerEntity makes the cast throw
 * ClassCastException.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.missions.req_checker.ReqChecker;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;

public class ReqCheckerCommand {

    public static ArgumentBuilder<CommandSource, ?> register() {
        // StringArgumentType.string() accepts a single word or a quoted string, so names
        // containing spaces must be quoted. Suggestions come from the same getKeys() call on every
        // branch, so all three branches offer the same names.
        return Commands.func_197057_a("req_checker")
                .then(Commands.func_197057_a("check").then(
                        Commands.func_197056_a("req_checker", StringArgumentType.string()).suggests(
                                (ctx, theBuilder) -> ISuggestionProvider.func_197005_b(ReqChecker.getKeys(), theBuilder)
                        ).executes(ReqCheckerCommand::check)
                )).then(Commands.func_197057_a("award").then(
                        Commands.func_197056_a("req_checker", StringArgumentType.string()).suggests(
                                (ctx, theBuilder) -> ISuggestionProvider.func_197005_b(ReqChecker.getKeys(), theBuilder)
                        ).executes(ReqCheckerCommand::award)
                )).then(Commands.func_197057_a("give_book").then(
                        Commands.func_197056_a("req_checker", StringArgumentType.string()).suggests(
                                (ctx, theBuilder) -> ISuggestionProvider.func_197005_b(ReqChecker.getKeys(), theBuilder)
                                    ).executes(ReqCheckerCommand::giveBook)
                ));
    }

    /**
     * Passes the player to checkVerbose and reports 1 no matter what the check finds.
     */
    public static int check(CommandContext<CommandSource> context) throws CommandSyntaxException {
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        ReqChecker.getReqChecker(StringArgumentType.getString(context, "req_checker")).checkVerbose(player);
        return 1;
    }

    /**
     * Passes false as the second argument to award. The result is 1 whatever award does.
     */
    public static int award(CommandContext<CommandSource> context) throws CommandSyntaxException {
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        ReqChecker.getReqChecker(StringArgumentType.getString(context, "req_checker")).award(player, false);
        return 1;
    }

    /**
     * Builds a book from the checker with toBook and hands it to the player through
     * Helpers.giveItem.
     */
    public static int giveBook(CommandContext<CommandSource> context) throws CommandSyntaxException {
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        String name = StringArgumentType.getString(context, "req_checker");
        ReqChecker reqChecker = ReqChecker.getReqChecker(name);
        Helpers.giveItem(player, reqChecker.toBook());
        return 1;
    }


}
