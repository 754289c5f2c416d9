/*
 * Registers the mod's "nightmarecraft" root command behind a requirement on the source, and each
 * subcommand class adds a branch through its static register method. It also registers a top-level
 * "quit" command that runs DeathmatchMapPrepCommand.stop and is offered only in worlds whose map
 * type is DEATHMATCH.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.game_maker.commands.ZoneCommand;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;

public class ModCommand {
    public ModCommand(CommandDispatcher<CommandSource> dispatcher) {
        // Brigadier checks each node's requirement on the path, so a branch with its own
        // requirement, such as the one in MissionsCommand, is usable only when both this root
        // check and the branch check pass.
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("nightmarecraft")
                .requires((source) -> {
                    return source.func_197034_c(2);
                })
                    .then(ClearChunkCommand.register())
                    .then(CountBlocksCommand.register())
                    .then(TestOreCommand.register())
                    .then(ResetChapterCommand.register())
                    .then(RegenerateChunkCommand.register())
                    .then(AntiGriefCommand.register())
                    .then(HideCloudCommand.register())
                    .then(FixRainCommand.register())
                    .then(MissionsCommand.register())
                    .then(LightMissionsCommand.register())
                    .then(GroupMissionsCommand.register())
                    .then(ClearCommand.register())
                    .then(DebugCommand.register())
                    .then(ZoneCommand.register())
                    .then(MapTypeCommand.register())
                    .then(EnhancementsCommand.register())
                    .then(ShakeCommand.register())
                    .then(CoinCommand.register())
                    .then(HomeTPCommand.register())
                    .then(DeathmatchMapPrepCommand.register())
                    .then(WorldPatcherCommand.register())
                    .then(StoryTrackerCommand.register())
                    .then(TeleportCommand.register())
                    .then(ReqCheckerCommand.register())
                    .then(DjCommand.register())
                    .then(TimeTrackerCommand.register()));
        
        // This requirement is checked against the source's world each time, so quit is offered
        // only while that world's map type is DEATHMATCH. This registration adds no permission
        // level.
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("quit")
        		.requires((source) -> {
        			return Helpers.getMapType(source.func_197023_e()) == MapType.DEATHMATCH;
        		})
        .executes(DeathmatchMapPrepCommand::stop));
    }
}
