/*
 * Runs the opening intro sequence as a one-stage solo mission that restarts if the player dies.
 * The "script" stage grants the chapter roots, turns off mob spawning, and sends sound and video
 * packets while the player is in spectator mode. After five seconds it moves them to the unicorn
 * bridge, and the stage end does the same move and restores survival mode. The intro is finished
 * outside the stage: `finishMissionPart1` opens the difficulty choice. `finishMissionPart2` then
 * applies the chosen difficulty, re-enables spawning, ends the intro and starts the unicorn
 * mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.story;

import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.network.client.S2CNMCPlayVideoPacket;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class IntroMission extends SoloMissionBuilder {
    /**
     * The overworld's dimension id, used both to build the stage region and to look up the world
     * for teleports.
     */
    final static ResourceLocation overworld = World.field_234918_g_.func_240901_a_();

    @Override
    public String getName() {
        return "intro";
    }

    @Override
    public boolean isImportant() {
        return true;
    }

    @Override
    public boolean restartsOnDeath() {
        return true;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        final UUID playerUUID = player.func_110124_au();

        return new SoloMission(this.getName(), player)
                .setProtectsPlayersFromAggro(true)
                .addStage(new Stage("script", new Region3d(overworld, player.func_213303_ch(), 1.0), stage -> {
                    Helpers.grantAdvancement(player, ModAdvancements.CHAPTER_1_ROOT);
                    Helpers.grantAdvancement(player, ModAdvancements.MOBS_ROOT);

                    // Spawning stays off until `finishMissionPart2` calls
                    // `SpawnController.enable()`.
                    SpawnController.disable();
                    SpawnController.resetMobSpawning((ServerWorld) player.field_70170_p);

                    ((ServerWorld)player.field_70170_p).func_241113_a_(99999999, 0, false, false);

                    PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID, player.func_233580_cy_(), new ResourceLocation(""),
                            SoundCategory.MUSIC.toString(), 1, 1, true, false));

                    // The player is a spectator while the intro video plays.
                    player.func_71033_a(GameType.SPECTATOR);
                    PacketUtil.sendToClient(player, new S2CNMCPlayVideoPacket(S2CNMCPlayVideoPacket.VideoType.INTRO_VIDEO));

                    // This delay is not tied to the mission UUID, unlike the stage's own
                    // schedules. The teleport puts the player at the unicorn bridge start, facing
                    // yaw -87.
                    Scheduler.schedule(5.0F, () -> ServerHelper.teleport(player, ServerHelper.getWorld(overworld),
                            UnicornMission.bridgeStartLocation.field_72450_a, UnicornMission.bridgeStartLocation.field_72448_b, UnicornMission.bridgeStartLocation.field_72449_c, -87, 0));
                }, stage -> {
                    // The end action repeats the bridge teleport and switches the player to
                    // survival mode.
                    ServerHelper.teleport(player, ServerHelper.getWorld(overworld),
                            UnicornMission.bridgeStartLocation.field_72450_a, UnicornMission.bridgeStartLocation.field_72448_b, UnicornMission.bridgeStartLocation.field_72449_c, -87, 0);
                    player.func_71033_a(GameType.SURVIVAL);
                }))
                .addFinishAction(mission -> grantAdvancements(((SoloMission) mission).getPlayer()));
    }

    public static void finishMissionPart1(ServerPlayerEntity player) {
        // The chosen difficulty is meant to arrive in `finishMissionPart2`.
        DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.DIFFICULTY_ID);
    }
    
    public static void finishMissionPart2(ServerPlayerEntity player, Difficulty difficulty) {
        // Applies the difficulty to the whole server, not just this player.
        player.func_71121_q().func_73046_m().func_147139_a(difficulty, true);
        grantAdvancements(player);
        SpawnController.enable();
        player.func_71033_a(GameType.SURVIVAL);
        // If no "unicorn" builder is registered, the active intro is neither finished nor
        // replaced, though spawning is still re-enabled. Otherwise the player's active mission is
        // finished first and the unicorn mission is started after it.
        SoloMissionBuilder unicornMissionBuilder = MissionsProvider.getSoloMissionBuilder("unicorn");
        if(unicornMissionBuilder != null) {
            MissionsController.getActiveSoloMissionByPlayerUUID(player.func_110124_au()).finishMission();
            MissionsController.startMission(player, unicornMissionBuilder);
        }
    }

    /**
     * Called both by the intro's finish action and by `finishMissionPart2`, so the same two
     * advancements may be granted more than once.
     */
    public static void grantAdvancements(ServerPlayerEntity player) {
        Helpers.grantAdvancement(player, ModAdvancements.CHAPTER_1_ROOT);
        Helpers.grantAdvancement(player, ModAdvancements.THE_PEOPLES_KINGDOM);
    }
}
