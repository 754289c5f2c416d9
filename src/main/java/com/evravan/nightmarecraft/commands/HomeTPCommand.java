/*
 * Registers an operator-only `hometp` command tree that reads and writes two per-player values
 * kept in HomeCakeData: a home teleport flag and an integer cooldown. Each leaf acts either on the
 * executing player or on every player a selector names. All leaves go through four helpers, which
 * look up HomeCakeData from the target's world before calling its accessor. Setters notify the
 * affected player, while getters report back to whoever ran the command; both use a timestamped
 * chat helper.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.world.data.HomeCakeData;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class HomeTPCommand {
    private HomeTPCommand() { }

	// - hometp set <value> [players] / hometp get [players]
	// - hometp cooldown set <value> [players] / hometp cooldown get [players]
	public static ArgumentBuilder<CommandSource, ?> register() {
		// Permission level 2 is required for every branch. The builder is returned unattached, so
		// it only takes effect once the caller adds it to a command dispatcher.
		return Commands.func_197057_a("hometp")
                .requires(cs -> cs.func_197034_c(2))
                .then(Commands.func_197057_a("set")
                        .then(Commands.func_197056_a("value", BoolArgumentType.bool())
                                .executes(ctx -> {
                                    // Without a players argument the executor is the target, so
                                    // running this from a source that is not a player raises a
                                    // command syntax error and changes nothing.
                                    setTp(ctx.getSource().func_197035_h(), BoolArgumentType.getBool(ctx, "value"));
                                    return Command.SINGLE_SUCCESS;
                                })
                                .then(Commands.func_197056_a("players", EntityArgument.func_197094_d())
                                        .executes(ctx -> {
                                            // Each selected player gets the same value and its own
                                            // notification, and the command reports a single
                                            // success however many players matched.
                                            Collection<ServerPlayerEntity> players = EntityArgument.func_197090_e(ctx, "players");
                                            boolean value = BoolArgumentType.getBool(ctx, "value");
                                            players.forEach(player -> setTp(player, value));
                                            return Command.SINGLE_SUCCESS;
                                        })
                                )
                        )
                )
                .then(Commands.func_197057_a("get")
                        .executes(ctx -> {
                            // Here the executor is both the player queried and the recipient of
                            // the report.
                            getTp(ctx.getSource().func_197035_h(), ctx.getSource());
                            return Command.SINGLE_SUCCESS;
                        })
                        .then(Commands.func_197056_a("players", EntityArgument.func_197094_d())
                                .executes(ctx -> {
                                    Collection<ServerPlayerEntity> players = EntityArgument.func_197090_e(ctx, "players");
                                    for (ServerPlayerEntity player : players) {
                                        // Each queried player produces a separate line, and every
                                        // line goes to the executor rather than to the queried
                                        // players.
                                        getTp(player, ctx.getSource());
                                    }
                                    return Command.SINGLE_SUCCESS;
                                })
                        )
                )
                .then(Commands.func_197057_a("cooldown")
                        .then(Commands.func_197057_a("set")
                                .then(Commands.func_197056_a("value", IntegerArgumentType.integer())
                                        .executes(ctx -> {
                                            setCooldown(ctx.getSource().func_197035_h(), IntegerArgumentType.getInteger(ctx, "value"));
                                            return Command.SINGLE_SUCCESS;
                                        })
                                        .then(Commands.func_197056_a("players", EntityArgument.func_197094_d())
                                                .executes(ctx -> {
                                                    Collection<ServerPlayerEntity> players = EntityArgument.func_197090_e(ctx, "players");
                                                    int value = IntegerArgumentType.getInteger(ctx, "value");
                                                    players.forEach(player -> setCooldown(player, value));
                                                    return Command.SINGLE_SUCCESS;
                                                })
                                        )
                                )
                        )
                        .then(Commands.func_197057_a("get")
                                .executes(ctx -> {
                                    getCooldown(ctx.getSource().func_197035_h(), ctx.getSource());
                                    return Command.SINGLE_SUCCESS;
                                })
                                .then(Commands.func_197056_a("players", EntityArgument.func_197094_d())
                                        .executes(ctx -> {
                                            Collection<ServerPlayerEntity> players = EntityArgument.func_197090_e(ctx, "players");
                                            for (ServerPlayerEntity player : players) {
                                                getCooldown(player, ctx.getSource());
                                            }
                                            return Command.SINGLE_SUCCESS;
                                        })
                                )
                        )
                );
	}

	private static void setTp(ServerPlayerEntity entity, boolean value) {
		// The data instance comes from the world the target player is currently in, so the flag is
		// written through that world's HomeCakeData.
		HomeCakeData data = HomeCakeData.getDefaultInstance(entity.func_71121_q());
		data.setTp(entity, value);
		// The confirmation goes to the changed player, not to the command source, so a console or
		// another operator sees nothing.
		sendMessage("Home TP ability set to " + value, entity);
	}

	/**
	 * Reads the flag for target and sends the result to the player who ran the command; the throws
	 * clause covers a source that is not a player.
	 */
	private static void getTp(ServerPlayerEntity target, CommandSource source) throws CommandSyntaxException {
        HomeCakeData data = HomeCakeData.getDefaultInstance(target.func_71121_q());
        sendMessage("Home TP ability of " + target.func_200200_C_().getString() + " set to " + data.canTp(target), source.func_197035_h());
    }

	private static void setCooldown(ServerPlayerEntity entity, int value) {
		HomeCakeData data = HomeCakeData.getDefaultInstance(entity.func_71121_q());
		data.setCooldown(entity, value);
		sendMessage("Home TP cooldown set to " + value, entity);
	}

	private static void getCooldown(ServerPlayerEntity target, CommandSource source) throws CommandSyntaxException {
        HomeCakeData data = HomeCakeData.getDefaultInstance(target.func_71121_q());
        // Same pattern as getTp: the stored cooldown of the target is reported to the executor,
        // not to the target.
        sendMessage("Home TP cooldown of " + target.func_200200_C_().getString() + " set to " + data.getCooldown(target), source.func_197035_h());
    }

    /**
     * Prefixes the message with the server's local clock time in 24-hour HH:mm:ss form and sends
     * it to player, tagged with that player's own UUID as sender. For example, a cooldown of 40
     * arrives as "[HH:mm:ss] Home TP cooldown set to 40" with the current time filled in.
     */
    private static void sendMessage(String message, ServerPlayerEntity player) {
        // A fresh SimpleDateFormat is built on each call, so no formatter instance is shared
        // between calls.
        String timeStamp = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
        player.func_145747_a(new StringTextComponent("[" + timeStamp + "] " + message), player.func_110124_au() );
    }

}
