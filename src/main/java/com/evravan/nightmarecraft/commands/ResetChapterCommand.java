/*
 * Adds reset_story, gated by func_197034_c(2). It takes a set of player profiles and a chapter
 * number of at least 1. For each profile it resolves a player by id and reverts chapters one at a
 * time, from the highest down to the given one, sending that player a message per chapter.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.story.Chapters;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.GameProfileArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.TranslationTextComponent;

public class ResetChapterCommand {

    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("reset_story").requires(cs -> cs.func_197034_c(2)).then(
                Commands.func_197056_a("players",
                        GameProfileArgument.func_197108_a()
                ).then(
                Commands.func_197056_a("chapter", IntegerArgumentType.integer(1)).executes(
                        ctx -> {
                            // IntegerArgumentType.integer(1) already rejects values below 1 before
                            // this runs.
                            int chapter = IntegerArgumentType.getInteger(ctx, "chapter");
                            Collection<GameProfile> profiles = GameProfileArgument.func_197109_a(ctx, "players");
                            return resetChapter(ctx.getSource(), profiles, chapter);
                        }
                )
                )
        );
    }

    /**
     * For each player, j counts down from Chapters.count() to minChapter and reverts index j - 1.
     * With 5 chapters and minChapter 3, it reverts 4, 3 and 2 in that order and sends messages for
     * 5, 4 and 3. If minChapter exceeds count, nothing is reverted.
     */
    private static int resetChapter(CommandSource source, Collection<GameProfile> profiles, int minChapter) throws CommandSyntaxException {
        try {
            int i = 0;

            for (GameProfile profile : profiles) {
                ServerPlayerEntity player = source.func_197028_i().func_184103_al().func_177451_a(profile.getId());
                for(int j = Chapters.count(); j > minChapter - 1; j--) {
                    Chapters.revert(j - 1, player);
                    player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.success.reset_story", j), false);
                }
            }
            return i;
        }
        catch(Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
