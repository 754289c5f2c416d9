/*
 * Builds a "clear" command tree whose subcommands each reset one piece of state: the caller's
 * chat, overlay, music, scheduled tasks, spawn point, dialogues and freeze, the entities in the
 * caller's world, mission progress, world patches, custom boss bars, and two block types near the
 * caller. Each handler is wired into the tree by method reference in register and returns 1 when
 * it finishes, without reporting how much it cleared. Handlers that act on the caller cast the
 * source entity to ServerPlayerEntity, so they need a player to run them. The mission and
 * world-patch handlers ignore the context and act on state that is not tied to the caller.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherData;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.CustomServerBossInfo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ClearCommand {

    /**
     * Returns the "clear" node with fourteen literal children, each routed to one static handler
     * below. No permission requirement is attached at this level. The entity subcommand's literal
     * is spelled "entites", and that is the exact text callers must type.
     */
    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("clear")
            .then(Commands.func_197057_a("chat").executes(ClearCommand::clearChat))
            .then(Commands.func_197057_a("overlay").executes(ClearCommand::clearOverlay))
            .then(Commands.func_197057_a("scheduled_tasks").executes(ClearCommand::clearScheduledTasks))
            .then(Commands.func_197057_a("mobs").executes(ClearCommand::clearMobs))
            .then(Commands.func_197057_a("entites").executes(ClearCommand::clearEntities))
            .then(Commands.func_197057_a("spawn_pos").executes(ClearCommand::clearSpawnPos))
            .then(Commands.func_197057_a("dialogues").executes(ClearCommand::clearDialogues))
            .then(Commands.func_197057_a("freeze").executes(ClearCommand::clearFreeze))
            .then(Commands.func_197057_a("missions_progress").executes(ClearCommand::clearMissionProgress))
            .then(Commands.func_197057_a("world_patches").executes(ClearCommand::clearWorldPatches))
            .then(Commands.func_197057_a("snow").executes(ClearCommand::clearSnow))
            .then(Commands.func_197057_a("fire").executes(ClearCommand::clearFire))
            .then(Commands.func_197057_a("music").executes(ClearCommand::clearMusic))
            .then(Commands.func_197057_a("custom_boss_bars").executes(ClearCommand::clearCustomBossBars));
    }

    public static int clearMusic(CommandContext<CommandSource> context) throws CommandException {
        // The cast throws ClassCastException when the source entity is not a ServerPlayerEntity.
        // The same cast recurs in every handler below that works on a player.
        Helpers.stopMusic((ServerPlayerEntity) context.getSource().func_197022_f());        
        return 1;
    }

    public static int clearChat(CommandContext<CommandSource> context) throws CommandException {
        ServerHelper.clearChatBox((ServerPlayerEntity) context.getSource().func_197022_f());        
        return 1;
    }

    public static int clearOverlay(CommandContext<CommandSource> context) throws CommandException {
        FadeOverlay.clear((ServerPlayerEntity) context.getSource().func_197022_f());

        return 1;
    }

    public static int clearScheduledTasks(CommandContext<CommandSource> context) throws CommandException {

        // Passes a value taken from the source entity to Scheduler, which selects the schedules to
        // clear. No ServerPlayerEntity cast is made, so a non-player entity can also run it.
        Scheduler.clearSchedules(context.getSource().func_197022_f().func_110124_au());

        return 1;
    }

    public static int clearMobs(CommandContext<CommandSource> context) throws CommandException {

        // The source entity's world is cast to ServerWorld to reach getEntities.
        ServerWorld serverWorld = (ServerWorld) context.getSource().func_197022_f().func_130014_f_();

        // The stream is fully collected into a new list before any entity is touched, so the
        // removal loop walks this copy rather than the world's live entity source.
        List<Entity> entities = serverWorld.getEntities().collect(Collectors.toList());

        entities.forEach((Entity e) -> {
            // Only MobEntity instances are removed. Players and every other non-mob entity stay.
            if (e instanceof MobEntity) {
                e.func_70106_y();
            }
        });

        return 1;
    }

    public static int clearEntities(CommandContext<CommandSource> context) throws CommandException {

        ServerWorld serverWorld = (ServerWorld) context.getSource().func_197022_f().func_130014_f_();

        List<Entity> entities = serverWorld.getEntities().collect(Collectors.toList());

        entities.forEach((Entity e) -> {
            // Everything that is not a PlayerEntity is removed, mobs included, so this covers what
            // clearMobs does and more.
            if (!(e instanceof PlayerEntity)) {
                e.func_70106_y();
            }
        });

        return 1;
    }

    public static int clearSpawnPos(CommandContext<CommandSource> context) throws CommandException {

        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

        Helpers.clearPlayerSpawnPoint(player);

        return 1;
    }

    public static int clearDialogues(CommandContext<CommandSource> context) throws CommandException {

        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

        // Both calls take the same player: the progress reset runs first, then the active
        // dialogues are cleared.
        DialogueController.resetDialoguesProgress(player);
        DialogueController.clearDialogues(player);

        return 1;
    }

    public static int clearFreeze(CommandContext<CommandSource> context) throws CommandException {

        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

        // Passes false for both flags, which is how this handler lifts the freeze.
        MovementController.setPlayerFrozen(player, false, false);

        return 1;
    }

    public static int clearMissionProgress(CommandContext<CommandSource> context) throws CommandException {

        // Does not read the context at all. It clears both the controller's active missions and
        // the progress held in MissionSavedData.
        MissionsController.wipeAllActiveMissions();

        MissionSavedData.get().wipeAllMissionsProgress();

        return 1;
    }

    public static int clearWorldPatches(CommandContext<CommandSource> context) throws CommandException {

        // Wipes patches in each world that ServerHelper.getAllWorlds returns, each world through
        // its own WorldPatcherData.
        for (ServerWorld world : ServerHelper.getAllWorlds()) {
            WorldPatcherData.get(world).wipeAllPatches();
        }

        return 1;
    }

    public static int clearSnow(CommandContext<CommandSource> context) throws CommandException {

        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

        // Replaces the first block with the second inside a box whose corners are one
        // player-derived position shifted by +75 and by -75 on each axis. The box spans offsets
        // -75 to +75 in every direction.
        Helpers.replaceBlocks((ServerWorld)player.field_70170_p, Blocks.field_150433_aE, Blocks.field_150350_a,
         player.func_233580_cy_().func_177982_a(75, 75, 75),
         player.func_233580_cy_().func_177982_a(-75, -75, -75));

        return 1;
    }

    public static int clearFire(CommandContext<CommandSource> context) throws CommandException {

        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

        // Same box and replacement call as clearSnow, with a different block as the one to
        // replace.
        Helpers.replaceBlocks((ServerWorld)player.field_70170_p, Blocks.field_150480_ab, Blocks.field_150350_a,
         player.func_233580_cy_().func_177982_a(75, 75, 75),
         player.func_233580_cy_().func_177982_a(-75, -75, -75));

        return 1;
    }

    public static int clearCustomBossBars(CommandContext<CommandSource> context) throws CommandException {

        ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
        
        MinecraftServer server = player.func_184102_h();

        // The bars are copied into a new ArrayList first, so the loop does not iterate the same
        // collection that the removal call below works on.
        List<CustomServerBossInfo> customBossBars = new ArrayList<>(server.func_201300_aS().func_201378_b());

        for (CustomServerBossInfo bar : customBossBars) {
            server.func_201300_aS().func_201385_a(bar);
        }

        return 1;
    }
}
