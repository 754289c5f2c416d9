/*
 * Registers a "coins" command tree, gated by a level-2 requires check, with give, remove and get
 * branches that act on the player running it. Each branch reads a coin_type string, upper-cases it
 * and resolves it with CoinCapability.Type.valueOf. It then passes the type to CoinCapability's
 * add, remove or get, with an integer amount for give and remove. Suggestions for coin_type are
 * built from the toString of every Type constant.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.stream.Stream;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class CoinCommand {

    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("coins")
            .requires(cs -> cs.func_197034_c(2))
            .then(Commands.func_197057_a("give")
                    .then(Commands.func_197056_a("coin_type", StringArgumentType.string())
                        .suggests((ctx, builder) -> {return ISuggestionProvider.func_197013_a(Stream.of(CoinCapability.Type.values()).map(c -> c.toString()), builder);})
                        .then(Commands.func_197056_a("amount", IntegerArgumentType.integer())
                            .executes((ctx) -> {
                                ServerPlayerEntity player = ctx.getSource().func_197035_h();
                                String sCoinType = StringArgumentType.getString(ctx, "coin_type");
                                // valueOf needs the upper-cased text to match a constant name
                                // exactly, so a lowercase spelling of a name still resolves. Text
                                // that matches no constant makes valueOf throw
                                // IllegalArgumentException out of this lambda.
                                CoinCapability.Type coinType = CoinCapability.Type.valueOf(sCoinType.toUpperCase());
                                // The integer argument has no bounds, so zero and negative amounts
                                // reach CoinCapability.add unchanged.
                                int amount = IntegerArgumentType.getInteger(ctx, "amount");

                                CoinCapability.add(player, coinType, amount);

                                return 1;
                            }
                        )
                    )
                )
            )
            .then(Commands.func_197057_a("remove")
                .then(Commands.func_197056_a("coin_type", StringArgumentType.string())
                .suggests((ctx, builder) -> {return ISuggestionProvider.func_197013_a(Stream.of(CoinCapability.Type.values()).map(c -> c.toString()), builder);})
                    .then(Commands.func_197056_a("amount", IntegerArgumentType.integer())
                        .executes((ctx) -> {
                            
                            ServerPlayerEntity player = ctx.getSource().func_197035_h();
                            String sCoinType = StringArgumentType.getString(ctx, "coin_type");
                            CoinCapability.Type coinType = CoinCapability.Type.valueOf(sCoinType.toUpperCase());
                            // Same unbounded integer as in give, so negative amounts are passed to
                            // remove as well.
                            int amount = IntegerArgumentType.getInteger(ctx, "amount");

                            // remove reports its outcome as a boolean. When it is false the player
                            // only gets a plain text message, and the command still returns 1.
                            boolean success = CoinCapability.remove(player, coinType, amount);

                            if (!success) player.func_145747_a(new StringTextComponent("player doesn\'t have enough coins to remove"), player.func_110124_au());

                            return 1;
                        }
                    )
                )
            )
        )
        .then(Commands.func_197057_a("get")
            .then(Commands.func_197056_a("coin_type", StringArgumentType.string())
            .suggests((ctx, builder) -> {return ISuggestionProvider.func_197013_a(Stream.of(CoinCapability.Type.values()).map(c -> c.toString()), builder);})
            .executes((ctx) -> {
                ServerPlayerEntity player = ctx.getSource().func_197035_h();
                String sCoinType = StringArgumentType.getString(ctx, "coin_type");
                // Same resolution as the other branches: a name that matches no constant throws
                // from valueOf before anything is sent.
                CoinCapability.Type coinType = CoinCapability.Type.valueOf(sCoinType.toUpperCase());
                
                // The message echoes the coin type as it was typed, not the resolved constant, so
                // mixed-case input appears unchanged.
                player.func_145747_a(new StringTextComponent("player has " + CoinCapability.get(player, coinType) + " " + sCoinType + " coins"), player.func_110124_au());
            
                return 1;
            }
            )
        )
    );
    }
}
