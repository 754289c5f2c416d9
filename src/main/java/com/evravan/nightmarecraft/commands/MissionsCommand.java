/*
 * Builds the "missions" command branch, which lets operators start, stop, finish, inspect, reset
 * and re-stage solo missions for players, and draw every mission's trigger regions for debugging.
 * Most subcommands take an optional targets argument; without it they use the executor's own
 * profile. Handlers loop over the profiles and resolve each to a ServerPlayerEntity by id,
 * skipping profiles that resolve to null. Mission definitions come from MissionsProvider, running
 * missions from MissionsController and per-player progress from MissionSavedData, so handlers that
 * change progress update the saved record and, where one is running, the live mission. Feedback
 * goes to the affected player, not to the command source.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.MissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.command.arguments.GameProfileArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public class MissionsCommand {
	
	/**
	 * Returns a literal node meant to be attached under a parent command, as ModCommand does.
	 * Subcommands with targets have two executes: one at the last required argument, which wraps
	 * the executor's profile in a one-element list, and one after the game-profile "targets"
	 * argument. set_stage has no targets form, and visualize_all_trigger_regions takes no
	 * arguments. Stage suggestions read the mission_name already typed from the context, so they
	 * list only that mission's stages.
	 */
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("missions")
				.requires((cs) -> cs.func_197034_c(2))
				.then(Commands.func_197057_a("start")
						.then(Commands.func_197056_a("mission_name", StringArgumentType.string())
								.suggests((ctx, builder) -> ISuggestionProvider.func_197013_a(MissionsProvider.getSoloMissionsNames(), builder))
								.executes((ctx) -> start(ctx, Lists.newArrayList(ctx.getSource().func_197035_h().func_146103_bH())))
								.then(Commands.func_197056_a("targets", GameProfileArgument.func_197108_a()).executes((ctx) -> start(ctx, GameProfileArgument.func_197109_a(ctx, "targets"))))))
				.then(Commands.func_197057_a("stop")
						.executes((ctx) -> stop(ctx, Lists.newArrayList(ctx.getSource().func_197035_h().func_146103_bH())))
								.then(Commands.func_197056_a("targets", GameProfileArgument.func_197108_a()).executes((ctx) -> stop(ctx, GameProfileArgument.func_197109_a(ctx, "targets")))))
				.then(Commands.func_197057_a("finish")
						.executes((ctx) -> finish(ctx, Lists.newArrayList(ctx.getSource().func_197035_h().func_146103_bH())))
								.then(Commands.func_197056_a("targets", GameProfileArgument.func_197108_a()).executes((ctx) -> finish(ctx, GameProfileArgument.func_197109_a(ctx, "targets")))))
				.then(Commands.func_197057_a("check")
						.executes((ctx) -> check(ctx, Lists.newArrayList(ctx.getSource().func_197035_h().func_146103_bH())))
								.then(Commands.func_197056_a("targets", GameProfileArgument.func_197108_a()).executes((ctx) -> check(ctx, GameProfileArgument.func_197109_a(ctx, "targets")))))
				.then(Commands.func_197057_a("reset_progression")
						.then(Commands.func_197056_a("mission_name", StringArgumentType.string())
								.suggests((ctx, builder) -> ISuggestionProvider.func_197013_a(MissionsProvider.getSoloMissionsNames(), builder))
								.executes((ctx) -> resetProgression(ctx, Lists.newArrayList(ctx.getSource().func_197035_h().func_146103_bH())))
								.then(Commands.func_197056_a("targets", GameProfileArgument.func_197108_a()).executes((ctx) -> resetProgression(ctx, GameProfileArgument.func_197109_a(ctx, "targets"))))))
				.then(Commands.func_197057_a("set_stage")
						.then(Commands.func_197056_a("mission_name", StringArgumentType.string())
								.suggests((ctx, builder) -> ISuggestionProvider.func_197013_a(MissionsProvider.getSoloMissionsNames(), builder))
								.then(Commands.func_197056_a("stage_name", StringArgumentType.string())
										.suggests((ctx, builder) -> ISuggestionProvider.func_197005_b(MissionsProvider.getSoloMissionStages(StringArgumentType.getString(ctx, "mission_name")), builder))
										.executes((ctx) -> setStage(ctx, Lists.newArrayList(ctx.getSource().func_197035_h().func_146103_bH())))))
								)
				.then(Commands.func_197057_a("teleport")
						.then(Commands.func_197056_a("mission_name", StringArgumentType.string())
								.suggests((ctx, builder) -> ISuggestionProvider.func_197013_a(MissionsProvider.getSoloMissionsNames(), builder))
								.executes((ctx) -> teleport(ctx, Lists.newArrayList(ctx.getSource().func_197035_h().func_146103_bH())))
								.then(Commands.func_197056_a("targets", GameProfileArgument.func_197108_a()).executes((ctx) -> teleport(ctx, GameProfileArgument.func_197109_a(ctx, "targets"))))))
	            .then(Commands.func_197057_a("visualize_all_trigger_regions")
	    		        .executes((ctx) -> visualizeAll(ctx)));
	}
	
	/**
	 * Adds one visible anti-grief region for each trigger region of every solo, group and light
	 * mission. Builders are collected in a HashSet first, so a builder object reached through
	 * several names is processed once. Always returns 1.
	 */
	public static int visualizeAll(CommandContext<CommandSource> ctx) throws CommandException {
        Set<MissionBuilder> missionBuilders = new HashSet<>();
		
        MissionsProvider.getSoloMissionsNames().forEach(s -> missionBuilders.add(MissionsProvider.getSoloMissionBuilder(s)));
        MissionsProvider.getGroupMissionsNames().forEach(s -> missionBuilders.add(MissionsProvider.getGroupMissionBuilder(s)));
        MissionsProvider.getLightMissionsNames().forEach(s -> missionBuilders.add(MissionsProvider.getLightMissionBuilder(s)));
        
        for(MissionBuilder builder : missionBuilders) {
        	// The counter restarts for each builder and is pre-incremented before use, so
        	// numbering starts at 1. A builder named "intro" with two regions gives "temp_intro1"
        	// and "temp_intro2".
        	int index = 0;
        	
        	Collection<Region3d> triggerRegions = builder.getTriggerRegions();
        	
        	// A builder with no trigger regions may return null here and is skipped; an empty
        	// collection just adds nothing.
        	if(triggerRegions == null) {
        		continue;
        	}

        	for(Region3d region : triggerRegions) {
        		// As Java ints the colour bounds are -16777216 and -1, so any value between them
        		// keeps 0xff in the top byte and only the lower three bytes vary. The regions are
        		// added server-side and nothing here removes them.
        		AGRegion tempRegion = new AGRegion(region.getDimResLoc(), "temp_" + builder.getName() + ++index, region.getPos1(), region.getPos2())
        				.setColor(Helpers.getRandomInt(0xff000000, 0xffffffff))
        				.setProperty(Property.VISIBLE, true);
        		AntiGriefSavedData.addRegionServer(tempRegion);
        	}
        }
		
		return 1;
	}
	
	/**
	 * Starts the named solo mission for each resolved target and returns how many players it was
	 * started for. If the name is unknown, each target gets a red not-found message and the result
	 * is 0.
	 */
	public static int start(CommandContext<CommandSource> ctx, Collection<GameProfile> prof) throws CommandException {
		
		String missionName = StringArgumentType.getString(ctx, "mission_name");
		int i = 0;

		for(GameProfile p : prof) {
			ServerPlayerEntity player = ctx.getSource().func_197028_i().func_184103_al().func_177451_a(p.getId());
			
			if(player != null) {
				// The name comes from the context, so this lookup gives the same builder for every
				// player.
				SoloMissionBuilder missionBuilder = MissionsProvider.getSoloMissionBuilder(missionName);
				
				if(missionBuilder == null) {
					player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.mission.not_found", missionName).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
					continue;
				}
				
				MissionsController.startMission(player, missionBuilder);
		
				++i;
			}
		}
		
		return i;
	}
	
	/**
	 * Ends whatever solo mission the player is running, even one with a different name, then wipes
	 * the saved progress of the named mission and tells the player. Returns 1 however many targets
	 * were found.
	 */
	public static int resetProgression(CommandContext<CommandSource> ctx, Collection<GameProfile> prof) throws CommandException {
		
		for(GameProfile p : prof) {
			ServerPlayerEntity player = ctx.getSource().func_197028_i().func_184103_al().func_177451_a(p.getId());
			String missionName = StringArgumentType.getString(ctx, "mission_name");
			
			if(player == null) {
				continue;
			}
			
			SoloMission mission = MissionsController.getActiveSoloMissionByPlayerUUID(player.func_110124_au());
			
			if(mission != null) {
				mission.endMission();
			}
	
			// The wipe runs even when no mission was active, so it also clears progress for
			// players who are between runs.
			MissionSavedData.get().wipeSoloMissionProgress(player.func_110124_au(), missionName);
			
			player.func_146105_b(new StringTextComponent("Mission \"" + missionName + "\" progress was reset."), false);
		}
		
		return 1;
	}
	
	/**
	 * Moves each target to the midpoint of the named solo mission's first trigger region, in the
	 * collection's iteration order.
	 */
	public static int teleport(CommandContext<CommandSource> ctx, Collection<GameProfile> prof) throws CommandException {
		
		for(GameProfile p : prof) {
			ServerPlayerEntity player = ctx.getSource().func_197028_i().func_184103_al().func_177451_a(p.getId());
			String missionName = StringArgumentType.getString(ctx, "mission_name");
			
			if(player == null) {
				continue;
			}
			
			MissionBuilder missionBuilder = MissionsProvider.getSoloMissionBuilder(missionName);
			
			if(missionBuilder == null) {
				player.func_146105_b(new TranslationTextComponent("commands.nightmarecraft.mission.not_found", missionName).func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
				continue;
			}
			
			Collection<Region3d> triggerRegions = missionBuilder.getTriggerRegions();
			
			if(triggerRegions == null) {
				player.func_146105_b(new StringTextComponent("No trigger regions!"), false);
				// Returning here ends the loop, so targets after this player are not handled. An
				// empty collection instead leaves the player in place and sends no message.
				return 1;
			}
			
			Iterator<Region3d> iterator = missionBuilder.getTriggerRegions().iterator();
			if(iterator.hasNext()) {
				Region3d next = iterator.next();
				Helpers.teleport(player, new PosAndRotation(next.getMidPos()));
			}
		}
		
		return 1;
	}
	
	/**
	 * Ends each target's active mission of any kind, tells the player, then clears that player's
	 * fade overlay and dialogues. The returned count stays at 0.
	 */
	public static int stop(CommandContext<CommandSource> ctx, Collection<GameProfile> prof) throws CommandException {
		int i = 0;
		
		for(GameProfile p : prof) {
			ServerPlayerEntity player = ctx.getSource().func_197028_i().func_184103_al().func_177451_a(p.getId());
			
			if(player == null) {
				continue;
			}
	
			Mission mission = MissionsController.getActiveMissionByPlayerUUID(player.func_110124_au());
			
			if(mission == null) {
				player.func_146105_b(new StringTextComponent("No active mission"), false);
			
				continue;
			}
			
			// stop uses endMission and finish uses finishMission; this message tells the player
			// that progress was saved.
			mission.endMission();
				
			player.func_146105_b(new StringTextComponent("Stopped mission " + mission.getName() + ". Progress saved."), false);
			
			FadeOverlay.clear(player);
            DialogueController.clearDialogues(player);
		}
		
		return i;
	}
	
	/**
	 * Same flow as stop, except it calls finishMission on the active mission and uses a "Finished"
	 * message before clearing the same overlay and dialogue state.
	 */
	public static int finish(CommandContext<CommandSource> ctx, Collection<GameProfile> prof) throws CommandException {
		int i = 0;
		
		for(GameProfile p : prof) {
			ServerPlayerEntity player = ctx.getSource().func_197028_i().func_184103_al().func_177451_a(p.getId());
			
			if(player == null) {
				continue;
			}
	
			Mission mission = MissionsController.getActiveMissionByPlayerUUID(player.func_110124_au());
			
			if(mission == null) {
				player.func_146105_b(new StringTextComponent("No active mission"), false);
			
				continue;
			}
			
			mission.finishMission();
				
			player.func_146105_b(new StringTextComponent("Finished mission " + mission.getName()), false);

			FadeOverlay.clear(player);
            DialogueController.clearDialogues(player);
		}
		
		return i;
	}
	
	/**
	 * Sends each target their active mission's name, stage name and stage index, or "No active
	 * mission". It changes no state.
	 */
	public static int check(CommandContext<CommandSource> ctx, Collection<GameProfile> prof) throws CommandException {
		int i = 0;
		
		for(GameProfile p : prof) {
			ServerPlayerEntity player = ctx.getSource().func_197028_i().func_184103_al().func_177451_a(p.getId());
			
			if(player == null) {
				continue;
			}
	
			Mission mission = MissionsController.getActiveMissionByPlayerUUID(player.func_110124_au());
			
			if(mission == null) {
				player.func_146105_b(new StringTextComponent("No active mission"), false);
				continue;
			}
	
			player.func_146105_b(new StringTextComponent("Current Mission: " + mission.getName() + ", Stage: " + mission.getStageName() + ", Stage Index: " + mission.getCurrentStage().getIndex()), false);
		}
		
		return i;
	}

	/**
	 * Sets a stage for the executing player only, because set_stage has no targets form. The stage
	 * name is first checked against MissionsProvider's list, and an empty list is reported as an
	 * unknown mission. Saved data gets the new stage and its finished flag is cleared. If the same
	 * mission is running, the stage is also loaded into it.
	 */
	public static int setStage(CommandContext<CommandSource> ctx, Collection<GameProfile> prof) throws CommandException {
		int i = 0;
		
		for(GameProfile p : prof) {
			ServerPlayerEntity player = ctx.getSource().func_197028_i().func_184103_al().func_177451_a(p.getId());
			String missionName = StringArgumentType.getString(ctx, "mission_name");
			String stageName = StringArgumentType.getString(ctx, "stage_name");
			
			List<String> stages = MissionsProvider.getSoloMissionStages(missionName);
			
			if(stages.size() == 0) {
				player.func_146105_b(new StringTextComponent("Mission " + missionName + " does not exist!").func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
	
				// Each of these returns exits the method, so no later profile in the collection is
				// processed.
				return 1;
			}
			
			if(!stages.contains(stageName)) {
				player.func_146105_b(new StringTextComponent("Mission " + missionName + " does not have a stage named \"" + stageName + "\"!").func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
	
				return 1;
			}
			
			MissionSavedData.get().setSoloMissionStage(player.func_110124_au(), missionName, stageName);
			// Both writes happen before the live check, so saved data changes even when the
			// mission is not running.
			MissionSavedData.get().setSoloMissionFinished(player.func_110124_au(), missionName, false);
			
			Mission mission = MissionsController.getActiveMissionByPlayerUUID(player.func_110124_au());
			
			// Only a running mission with the same name is changed; a different active mission
			// keeps its stage. This second lookup asks the mission itself, so it can still fail
			// after the provider check passed.
			if(mission != null && mission.getName().equals(missionName)) {
				Stage stage = mission.getStage(stageName);
				
				if(stage == null) {
					player.func_146105_b(new StringTextComponent("Mission " + missionName + " does not have a stage named \"" + stageName + "\"!").func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)), false);
					
					return 1;
				}
				
				mission.loadStage(stage);
			}
		}
		
		return i;
	}
}
