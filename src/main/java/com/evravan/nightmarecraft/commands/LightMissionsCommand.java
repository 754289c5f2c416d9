/*
 * Defines the operator command `light_missions` with three branches: `start`, `reset_progression`
 * and `teleport`. Each takes a mission name suggested from MissionsProvider's light mission names,
 * plus an optional list of game-profile targets that defaults to the executor. Start and teleport
 * act only on targets currently online, resolving each profile's UUID through the server's player
 * list, and look up the mission builder by name. Reset_progression works from UUIDs alone through
 * MissionSavedData. Missing missions are reported in red to the affected player through a
 * translation key.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.command.arguments.GameProfileArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public class LightMissionsCommand {

    public static ArgumentBuilder<CommandSource, ?> register() {
        // Each branch repeats the same shape: mission name first, then an optional targets
        // argument. When targets is absent, the executor's own profile is wrapped in a one-element
        // list.
        return Commands.func_197057_a("light_missions")
                .requires(cs -> cs.func_197034_c(2))
                .then(Commands.func_197057_a("start")
                        .then(Commands.func_197056_a("mission_name", StringArgumentType.string())
                                .suggests((context, builder) ->
                                        ISuggestionProvider.func_197013_a(MissionsProvider.getLightMissionsNames(), builder)
                                )
                                .executes(context -> start(context, Lists.newArrayList(context.getSource().func_197035_h().func_146103_bH())))
                                .then(Commands.func_197056_a("targets", GameProfileArgument.func_197108_a())
                                        .executes(context -> start(context, GameProfileArgument.func_197109_a(context, "targets")))
                                )
                        )
                )
                .then(Commands.func_197057_a("reset_progression")
                        .then(Commands.func_197056_a("mission_name", StringArgumentType.string())
                                .suggests((context, builder) ->
                                        ISuggestionProvider.func_197013_a(MissionsProvider.getLightMissionsNames(), builder)
                                )
                                .executes(context -> resetProgression(context, Lists.newArrayList(context.getSource().func_197035_h().func_146103_bH())))
                                .then(Commands.func_197056_a("targets", GameProfileArgument.func_197108_a())
                                        .executes(context -> resetProgression(context, GameProfileArgument.func_197109_a(context, "targets")))
                                )
                        )
                )
                .then(Commands.func_197057_a("teleport")
                        .then(Commands.func_197056_a("mission_name", StringArgumentType.string())
                                .suggests((context, builder) ->
                                        ISuggestionProvider.func_197013_a(MissionsProvider.getLightMissionsNames(), builder)
                                )
                                .executes(context -> teleport(context, Lists.newArrayList(context.getSource().func_197035_h().func_146103_bH())))
                                .then(Commands.func_197056_a("targets", GameProfileArgument.func_197108_a())
                                        .executes(context -> teleport(context, GameProfileArgument.func_197109_a(context, "targets")))
                                )
                        )
                );
    }

    /**
     * Returns how many online targets had a mission started, and Brigadier uses this as the
     * command result. For three targets where one is offline and the name is unknown, the result
     * is 0 and each of the two online targets sees the not-found message.
     */
    public static int start(CommandContext<CommandSource> context, Collection<GameProfile> targets) throws CommandException {
        String missionName = StringArgumentType.getString(context, "mission_name");
        int count = 0;
        for (GameProfile target : targets) {
            ServerPlayerEntity player = context.getSource().func_197028_i().func_184103_al().func_177451_a(target.getId());
            if (player != null) {
                // The builder is looked up inside the loop, so an unknown name yields one message
                // per online target rather than a single error to the executor.
                LightMissionBuilder missionBuilder = MissionsProvider.getLightMissionBuilder(missionName);
                if (missionBuilder == null) {
                    player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.mission.not_found", missionName).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
                    continue;
                }
                MissionsController.startMission(player, missionBuilder);
                count++;
            }
        }
        return count;
    }

    /**
     * Clears stored progress for the named mission for every target, online or not, since only the
     * profile's UUID is needed. The name is not checked against known missions, and the result is
     * always 1.
     */
    public static int resetProgression(CommandContext<CommandSource> context, Collection<GameProfile> targets) throws CommandException {
        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        String missionName = StringArgumentType.getString(context, "mission_name");
        for (GameProfile target : targets) {
            MissionSavedData.get().wipeLightMissionProgress(target.getId(), missionName);
        }
        // One confirmation goes to the command's source entity, cast to a server player,
        // regardless of how many targets were wiped.
        player.func_146105_b(new StringTextComponent("Mission \"" + missionName + "\" progress was reset."), false);
        return 1;
    }

    /**
     * Moves each online target to the midpoint of the mission's first trigger region. The loop can
     * stop early: an unknown name returns 0 after messaging the first online target, and a null
     * region collection returns 1 after messaging that target. In both cases later targets are not
     * processed.
     */
    public static int teleport(CommandContext<CommandSource> context, Collection<GameProfile> targets) throws CommandException {
        for (GameProfile profile : targets) {
            ServerPlayerEntity player = context.getSource().func_197028_i().func_184103_al().func_177451_a(profile.getId());
            if (player == null) {
                continue;
            }
            // The name and builder are resolved again for every target even though they do not
            // depend on it.
            String missionName = StringArgumentType.getString(context, "mission_name");
            MissionBuilder missionBuilder = MissionsProvider.getLightMissionBuilder(missionName);
            if (missionBuilder == null) {
                player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.mission.not_found", missionName).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
                return 0;
            }
            Collection<Region3d> triggerRegions = missionBuilder.getTriggerRegions();
            // An empty but non-null collection skips the loop body, so the target stays where it
            // is and gets no message.
            if (triggerRegions != null) {
                // Only the first trigger region is used as the destination
                for (Region3d region : missionBuilder.getTriggerRegions()) {
                    // The region's midpoint is wrapped in a PosAndRotation and handed to
                    // Helpers.teleport, which performs the move.
                    Helpers.teleport(player, new PosAndRotation(region.getMidPos()));
                    break;
                }
            } else {
                player.func_146105_b(new StringTextComponent("No trigger regions!"), false);
                return 1;
            }
        }
        // Success is reported as 1 even when no target was online and nobody moved.
        return 1;
    }
}
