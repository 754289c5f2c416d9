/*
 * Provides the "group_missions" command family, which drives shared missions by name. It can start
 * a mission from its builder, stop it, finish it, check its status, wipe its saved progress,
 * teleport to one of its trigger regions or jump to a stage. Name arguments suggest names from
 * MissionsProvider, and the stage argument suggests stages of the active mission that the already
 * typed name resolves to. start and teleport look the name up among builders, the other handlers
 * look for a running mission through MissionsController, and check and resetProgression also
 * consult MissionSavedData. Every handler replies to the source entity cast to ServerPlayerEntity
 * and returns 1, whether or not its action happened.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.GroupMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public class GroupMissionsCommand
{
    public static ArgumentBuilder<CommandSource, ?> register()
    {
        // Each subcommand takes a string name. Suggestions are only hints, so an unknown name
        // still reaches its handler and is reported there.
        return Commands.func_197057_a("group_missions")
                .then(Commands.func_197057_a("start")
                        .then(Commands.func_197056_a("mission_name", StringArgumentType.string())
                                .suggests((ctx, theBuilder) -> {
                                    return ISuggestionProvider.func_197013_a(MissionsProvider.getGroupMissionsNamesStream(), theBuilder);
                                })
                                .executes(GroupMissionsCommand::start)
                        )
                )
                .then(Commands.func_197057_a("stop")
                        .then(Commands.func_197056_a("mission_name", StringArgumentType.string())
                                .suggests((ctx, theBuilder) -> {
                                    return ISuggestionProvider.func_197013_a(MissionsProvider.getGroupMissionsNamesStream(), theBuilder);
                                })
                                .executes(GroupMissionsCommand::stop)
                        )
                )
                .then(Commands.func_197057_a("finish")
                        .then(Commands.func_197056_a("mission_name", StringArgumentType.string())
                                .suggests((ctx, theBuilder) -> {
                                    return ISuggestionProvider.func_197013_a(MissionsProvider.getGroupMissionsNamesStream(), theBuilder);
                                })
                                .executes(GroupMissionsCommand::finish)
                        )
                )
                .then(Commands.func_197057_a("check")
                        .then(Commands.func_197056_a("mission_name", StringArgumentType.string())
                                .suggests((ctx, theBuilder) -> {
                                    return ISuggestionProvider.func_197013_a(MissionsProvider.getGroupMissionsNamesStream(), theBuilder);
                                })
                                .executes(GroupMissionsCommand::check)
                        )
                )
                .then(Commands.func_197057_a("reset_progression")
                        .then(Commands.func_197056_a("mission_name", StringArgumentType.string())
                                .suggests((ctx, theBuilder) -> {
                                    return ISuggestionProvider.func_197013_a(MissionsProvider.getGroupMissionsNamesStream(), theBuilder);
                                })
                                .executes(GroupMissionsCommand::resetProgression)
                        )
                )
                .then(Commands.func_197057_a("teleport")
                        .then(Commands.func_197056_a("mission_name", StringArgumentType.string())
                                .suggests((ctx, theBuilder) -> {
                                    return ISuggestionProvider.func_197013_a(MissionsProvider.getGroupMissionsNamesStream(), theBuilder);
                                })
                                .executes(GroupMissionsCommand::teleport)
                        )
                )
                .then(Commands.func_197057_a("set_stage")
                        .then(Commands.func_197056_a("mission_name", StringArgumentType.string())
                                .suggests((ctx, theBuilder) -> { return ISuggestionProvider.func_197013_a(MissionsProvider.getGroupMissionsNamesStream(), theBuilder);})
                                .then(Commands.func_197056_a("stage_name", StringArgumentType.string())
                                        .suggests((ctx, theBuilder) -> {
                                            // Reads the mission_name typed earlier in the same
                                            // command to choose whose stages to suggest. gMission
                                            // is null when no mission by that name is running, and
                                            // it is passed to getCurrentMissionStageNames as is.
                                            Mission gMission = MissionsController.getActiveGroupMissionByPlayerUUID(StringArgumentType.getString(ctx, "mission_name"));
                                            return ISuggestionProvider.func_197013_a(MissionsProvider.getCurrentMissionStageNames(gMission), theBuilder);
                                        })
                                        .executes(GroupMissionsCommand::setStage)
                                )
                        )
                );
    }
    
    public static int start(CommandContext<CommandSource> context) throws CommandException
    {
        String missionName = StringArgumentType.getString(context, "mission_name");
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        GroupMissionBuilder missionBuilder = MissionsProvider.getGroupMissionBuilder(missionName);
        
        // An unknown name is reported in red, using the translation key with the name as its
        // argument. Otherwise MissionsController starts the mission, with this player passed
        // along.
        if (missionBuilder == null)
        {
            player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.mission.not_found", missionName).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
        }
        else
        {
            MissionsController.startMission(player, missionBuilder);
        }
        
        return 1;
    }
    
    public static int stop(CommandContext<CommandSource> context) throws CommandException
    {
        String missionName = StringArgumentType.getString(context, "mission_name");
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        // The running mission is looked up by the typed name among active group missions.
        Mission mission = MissionsController.getActiveGroupMissionByPlayerUUID(missionName);
        
        if (mission == null)
        {
            player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.mission.not_found", missionName).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
        }
        else
        {
            // stop ends the run through endMission. The finish handler below differs only in
            // calling finishMission instead.
            mission.endMission();
        }
        
        return 1;
    }
    
    public static int finish(CommandContext<CommandSource> context) throws CommandException
    {
        String missionName = StringArgumentType.getString(context, "mission_name");
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        Mission mission = MissionsController.getActiveGroupMissionByPlayerUUID(missionName);
        
        if (mission == null)
        {
            player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.mission.not_found", missionName).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
        }
        else
        {
            mission.finishMission();
        }
        
        return 1;
    }
    
    public static int check(CommandContext<CommandSource> context) throws CommandException
    {
        String missionName = StringArgumentType.getString(context, "mission_name");
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        Mission mission = MissionsController.getActiveGroupMissionByPlayerUUID(missionName);
        
        if (mission == null)
        {
            // With no running mission, saved data distinguishes a finished mission from one that
            // is simply not running.
            if (MissionSavedData.isGroupMissionFinished(missionName))
            {
                player.func_146105_b(new StringTextComponent("Mission \"" + missionName + "\" is finished."), false);
            }
            else
            {
                player.func_146105_b(new StringTextComponent("Mission \"" + missionName + "\" is not running."), false);
            }
        }
        else
        {
            // For a running mission, reports its name, its current stage name and that stage's
            // index in one line.
            player.func_146105_b(new StringTextComponent("Mission: " + mission.getName() + ", Stage: " + mission.getStageName() + ", Stage Index: " + mission.getCurrentStage().getIndex()), false);
        }
        
        return 1;
    }
    
    public static int resetProgression(CommandContext<CommandSource> context) throws CommandException
    {
        String missionName = StringArgumentType.getString(context, "mission_name");
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        Mission activeMission = MissionsController.getActiveGroupMissionByPlayerUUID(missionName);
        
        // A running instance is ended first, then its saved progress is wiped. The wipe and the
        // confirmation happen even when the name matches nothing.
        if (activeMission != null)
        {
            activeMission.endMission();
        }
        
        MissionSavedData.get().wipeGroupMissionProgress(missionName);
        player.func_146105_b(new StringTextComponent("Mission " + missionName + " progress was reset."), false);
        
        return 1;
    }
    
    public static int setStage(CommandContext<CommandSource> context) throws CommandException
    {
        String missionName = StringArgumentType.getString(context, "mission_name");
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        Mission activeMission = MissionsController.getActiveGroupMissionByPlayerUUID(missionName);
        
        if (activeMission == null)
        {
            // A stage can be set only on a running mission.
            player.func_146105_b(new StringTextComponent("Mission \"" + missionName + "\" is not running."), false);
        }
        else
        {
            String stageName = StringArgumentType.getString(context, "stage_name");
            // getStage returns null when the mission has no stage by that name, and that case is
            // reported in red.
            Stage stage = activeMission.getStage(stageName);
            
            if (stage == null)
            {
                player.func_146105_b(new StringTextComponent("Mission " + activeMission.getName() + " does not have a stage named \"" + stageName + "\"!").func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
            }
            else
            {
                // The player's chat is cleared before the stage loads. loadStage receives the
                // stage's index, not the Stage object.
                ServerHelper.clearChatBox(player);
                activeMission.loadStage(stage.getIndex());
                // Unlike the other replies, this one passes true, which shows the message on the
                // action bar instead of in chat.
                player.func_146105_b(new StringTextComponent("Loaded stage \"" + stageName + "\"!").func_230530_a_(Helpers.getColoredStyle(TextFormatting.GREEN)), true);
            }
        }
        
        return 1;
    }
    
    public static int teleport(CommandContext<CommandSource> context) throws CommandException
    {
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        String missionName = StringArgumentType.getString(context, "mission_name");
        MissionBuilder missionBuilder = MissionsProvider.getGroupMissionBuilder(missionName);
        
        // teleport works from the mission definition, so the mission does not need to be running.
        if (missionBuilder == null)
        {
            player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.mission.not_found", missionName).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
            return 1;
        }
        
        Collection<Region3d> triggerRegions = missionBuilder.getTriggerRegions();
        
        // A null collection is reported. An empty one passes this check and leads to no teleport
        // and no message.
        if (triggerRegions == null)
        {
            player.func_146105_b(new StringTextComponent("No trigger regions!"), false);
            return 1;
        }
        
        Iterator<Region3d> iterator = missionBuilder.getTriggerRegions().iterator();
        
        // Only the first region the iterator yields is used; the player is moved to its middle
        // position, wrapped in a PosAndRotation.
        if (iterator.hasNext())
        {
            Region3d region = iterator.next();
            Helpers.teleport(player, new PosAndRotation(region.getMidPos()));
        }
        
        return 1;
    }
}
