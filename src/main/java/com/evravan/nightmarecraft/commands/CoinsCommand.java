/*
 * Registers a level-2 "coins reset" command that removes from the running player the amount
 * CoinsCap.getCoins reports, then confirms with a translated message.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.capabilities.coins.CoinsCap;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.TranslationTextComponent;

public class CoinsCommand {
    /**
     * The private constructor keeps this static-only holder from being instantiated.
     */
    private CoinsCommand() {

    }

    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("coins")
        .requires(cs -> cs.func_197034_c(2))
        .then(Commands.func_197057_a("reset")
            .executes(ctx -> {
                return resetCoins(ctx.getSource()); 
            })
        );
    }

    private static int resetCoins(CommandSource source) throws CommandSyntaxException {
        // The amount removed is the balance read in the same statement. The player is looked up
        // from the source separately for each use.
        CoinsCap.removeCoins(source.func_197035_h(), CoinsCap.getCoins(source.func_197035_h()));

        source.func_197035_h().func_146105_b(new TranslationTextComponent("commands.nightmarecraft.success.coins_reset"), false);
        return 1;
    }
}
