/*
 * Registers a "spawner" command tree whose subcommands drive the static SpawnController: start and
 * stop toggle its enabled flag, reset removes mobs from the source's world, and update reloads the
 * zone configuration. Each handler calls the controller first and then sends the source a
 * translated success message.
 */
package com.evravan.nightmarecraft.entities.spawning;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.TranslationTextComponent;

public class SpawnCommands {

    /**
     * Only static members exist here, so instances are blocked.
     */
    private SpawnCommands() {
    }

    public static ArgumentBuilder<CommandSource, ?> register() {

        // The requires predicate sits on the root literal, so it gates all four child literals.
        return Commands.func_197057_a("spawner")
                .requires(cs -> cs.func_197034_c(2))
                .then(Commands.func_197057_a("start")
                        .executes(cc -> startSpawning(cc.getSource())))
                .then(Commands.func_197057_a("stop")
                        .executes(cc -> stopSpawning(cc.getSource())))
                .then(Commands.func_197057_a("reset")
                        .executes(cc -> resetSpawningAll(cc.getSource())))
                .then(Commands.func_197057_a("update")
                        .executes(cc -> updateSpawning(cc.getSource())));
    }


    /*
     * Command: reset
     */

    private static int resetSpawningAll(CommandSource source) throws CommandSyntaxException {
        // Removes every MobEntity in the source's world except NCStandingCreatureEntityNoDespawn
        // instances.
        SpawnController.resetMobSpawning(source.func_197023_e());
        source.func_197035_h().func_146105_b(
                new TranslationTextComponent("commands.nightmarecraft.success.spawning_reset"), false);
        // Returning 1 reports one success to Brigadier.
        return 1;
    }

    /*
     * Command: update
     */

    private static int updateSpawning(CommandSource source) throws CommandSyntaxException {
        // Rereads both resource files and rebuilds the zone map, but leaves the mob counters and
        // timer unchanged.
        SpawnController.readZoneConfig();
        source.func_197035_h().func_146105_b(
                new TranslationTextComponent("commands.nightmarecraft.success.spawning_update"), false);
        return 1;
    }

    /*
     * Command: start
     */

    private static int startSpawning(CommandSource source) throws CommandSyntaxException {
        // Only sets the flag; spawning then resumes on the world tick once the timer reaches zero.
        SpawnController.enable();
        source.func_197035_h().func_146105_b(
                new TranslationTextComponent("commands.nightmarecraft.success.spawning_start"), false);
        return 1;
    }

    /*
     * Command: stop
     */

    private static int stopSpawning(CommandSource source) throws CommandSyntaxException {
        // Mob counters keep updating while spawning is stopped.
        SpawnController.disable();
        source.func_197035_h().func_146105_b(
                new TranslationTextComponent("commands.nightmarecraft.success.spawning_stop"), false);
        return 1;
    }
}
