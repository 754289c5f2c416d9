/*
 * Runs delayed player teleports with a screen fade and keeps one return position per player. The
 * scheduling overloads queue a TeleportInfo. tick, called once per game tick, starts each entry's
 * fade when its time passes, teleports once the fade-in has also elapsed, runs the callback and
 * drops the entry. saveDeathTeleport writes the per-player return positions, returnByDeath reads
 * them, and init clears both the queue and these positions.
 */
package com.evravan.nightmarecraft.missions.schedules.teleporter;

import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class TeleportHandler {
	/**
	 * Keyed by the player's func_110124_au value; a later save for the same key replaces the
	 * earlier position.
	 */
	private static final Map<UUID, TeleportPos> returnByDeathTeleports = new HashMap<>();
	/**
	 * TeleportInfo has no equals override, so each scheduling call is its own entry, even for the
	 * same player and target.
	 */
	private static final Set<TeleportInfo> scheduledTeleports = new HashSet<>();
	private static final Set<TeleportInfo> doneTeleports = new HashSet<>();

	public static void init() {
		returnByDeathTeleports.clear();
		scheduledTeleports.clear();
		doneTeleports.clear();
	}

	public static void tick() {
		// Iterates a copy, so a callback that schedules another teleport adds to the live set
		// without disturbing this loop; the new entry is first checked on the next tick.
		for (TeleportInfo teleportInfo : new HashSet<>(scheduledTeleports)) {
			// Example: scheduled at game time 100 with a 2 s delay gives teleportTimeT 140, so the
			// fade starts on the first tick after 140; the flag keeps it from being sent again.
			if (!teleportInfo.fadeStarted && (teleportInfo.teleportTimeT < ServerHelper.getGameTime())) {
				FadeOverlay.set(teleportInfo.player, teleportInfo.fadeInTimeS, teleportInfo.fadeTimeS,
						teleportInfo.fadeOutTimeS, teleportInfo.fadeColor);
				teleportInfo.fadeStarted = true;
			}

			// Seconds become ticks at 20 per second: with a 1 s fade-in the move happens once game
			// time passes 140 + 20 = 160; this check does not look at fadeStarted.
			if (teleportInfo.teleportTimeT + (long) (teleportInfo.fadeInTimeS * 20) < ServerHelper.getGameTime()) {
				ServerHelper.teleport(teleportInfo.player, teleportInfo.getWorld(), teleportInfo.getX(),
						teleportInfo.getY(), teleportInfo.getZ(), teleportInfo.pos.pos.getPitch(),
						teleportInfo.pos.pos.getYaw());
				teleportInfo.player.func_213293_j(0, 0, 0);
				teleportInfo.player.field_70143_R = 0;

				if (teleportInfo.afterTeleportAction != null) {
					teleportInfo.afterTeleportAction.accept(teleportInfo);
				}

				// Removal waits until the loop ends; the entries collected here then leave the
				// queue and the buffer is emptied for the next tick.
				doneTeleports.add(teleportInfo);
			}
		}
		for (TeleportInfo teleportInfo : doneTeleports) {
			scheduledTeleports.remove(teleportInfo);
		}
		doneTeleports.clear();
	}

	public static void scheduleTeleport(Collection<ServerPlayerEntity> ServerPlayerEntities, ServerWorld world,
			PosAndRotation pos, float teleportDelayS, @Nullable Consumer<TeleportInfo> afterTeleportAction) {
		ServerPlayerEntities.forEach(e -> scheduleTeleport(e, world, pos, teleportDelayS, afterTeleportAction));
	}

	public static void scheduleTeleport(Collection<ServerPlayerEntity> ServerPlayerEntities, ServerWorld world,
			PosAndRotation pos, float teleportDelayS, @Nullable Consumer<TeleportInfo> afterTeleportAction,
			float fadeInTimeS, float fadeTimeS, float fadeOutTimeS, int fadeColor) {
		ServerPlayerEntities
				.forEach(e -> scheduleTeleport(e, world, pos, teleportDelayS, afterTeleportAction, fadeInTimeS, fadeTimeS,
						fadeOutTimeS, fadeColor));
	}

	public static void scheduleTeleport(ServerPlayerEntity player, ServerWorld world, PosAndRotation pos,
			float teleportDelayS, @Nullable Consumer<TeleportInfo> afterTeleportAction) {
		// Defaults are a 1 s fade-in, 0.25 s fade, 1 s fade-out and colour 0.
		scheduleTeleport(player, world, pos, teleportDelayS, afterTeleportAction, 1.0F, 0.25F, 1.0F, 0);
	}

	public static void scheduleTeleport(ServerPlayerEntity player, ServerWorld world, PosAndRotation pos,
			float teleportDelayS, @Nullable Consumer<TeleportInfo> afterTeleportAction, float fadeInTimeS,
			float fadeTimeS, float fadeOutTimeS, int fadeColor) {
		scheduledTeleports.add(new TeleportInfo(player, world, pos, teleportDelayS, fadeInTimeS, fadeTimeS, fadeOutTimeS,
				fadeColor, afterTeleportAction));
	}

	public static void saveDeathTeleport(ServerPlayerEntity player) {
		returnByDeathTeleports.put(player.func_110124_au(),
				new TeleportPos(player.func_71121_q(), player.func_226277_ct_(), player.func_226278_cu_(),
						player.func_226281_cx_()));
	}

	/**
	 * Teleports to the stored position and returns true, or returns false when none is stored; the
	 * entry stays in the map, so repeated calls return to the same spot.
	 */
	public static boolean returnByDeath(ServerPlayerEntity player) {
		if (returnByDeathTeleports.containsKey(player.func_110124_au())) {
			TeleportPos pos = returnByDeathTeleports.get(player.func_110124_au());
			ServerHelper.teleport(player, pos.world, pos.pos.getX(), pos.pos.getY(), pos.pos.getZ(), pos.pos.getYaw(),
					pos.pos.getPitch());
			return true;
		} else {
			return false;
		}
	}
}
