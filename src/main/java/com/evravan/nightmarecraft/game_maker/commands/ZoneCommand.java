/*
 * Builds the zone command tree, which only sources with permission level 2 can run. Its reset
 * subcommand clears every zone, and its update subcommand re-reads the zone config. Both act on
 * the ZoneManager of the executing player's world and confirm with a translated message.
 */
package com.evravan.nightmarecraft.game_maker.commands;

import com.evravan.nightmarecraft.game_maker.ZoneManager;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;

public class ZoneCommand {

    private ZoneCommand() {
    }

    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("zone").requires((cs) -> {
            return cs.func_197034_c(2);
        }).then(Commands.func_197057_a("reset").executes((ctx) -> {
            return resetZoneAll(ctx.getSource());
        })).then(Commands.func_197057_a("update").executes((ctx) -> {
            return updateZones(ctx.getSource());
        }));
    }

    private static int resetZoneAll(CommandSource source) throws CommandSyntaxException {
        // Throws CommandSyntaxException when the source is not a player, so the console cannot run
        // this. The player's world is needed to find the ZoneManager.
        ServerPlayerEntity player = source.func_197035_h();
        ZoneManager.getForWorld((ServerWorld) player.field_70170_p).resetAllZones();
        player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.success.zone_reset_all"),
                false);
        // Returns 1 as the success count on reaching this point.
        return 1;
    }

    private static int updateZones(CommandSource source) throws CommandSyntaxException {
        ServerPlayerEntity player = source.func_197035_h();
        ZoneManager.getForWorld((ServerWorld) player.field_70170_p).readZoneConfig((ServerWorld) player.field_70170_p);
        player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.success.zone_update_all"),
                false);
        return 1;
    }
}
