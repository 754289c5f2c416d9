/*
 * Registers bosstokens reset, which calls resetBossTokenCount on the default PersistentData
 * instance and sends a translated confirmation.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.world.data.PersistentData;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.TranslationTextComponent;

public class BossTokensCommand {

	/**
	 * The private constructor leaves only the static register and handler in use.
	 */
	private BossTokensCommand() {
    }

    /**
     * The whole command, reset included, is gated by cs.func_197034_c(2).
     */
    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("bosstokens")
        		.requires(cs -> cs.func_197034_c(2))
                .then(Commands.func_197057_a("reset")
                        .executes(ctx -> resetTokens(ctx.getSource())));
    }

    private static int resetTokens(CommandSource source) throws CommandSyntaxException {
    	PersistentData.getDefaultInstance().resetBossTokenCount();
        source.func_197035_h().func_146105_b(new TranslationTextComponent("commands.nightmarecraft.success.tokens_reset"), false);
        // Returns 1 as the Brigadier result after the reset and the message.
        return 1;
    }
}
