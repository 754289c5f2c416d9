/*
 * Holds one queued teleport: who moves, where to, when, the fade settings and an optional
 * callback. The constructors differ only in how the target is built, and all compute the start
 * tick once from the current game time.
 */
package com.evravan.nightmarecraft.missions.schedules.teleporter;

import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.function.Consumer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class TeleportInfo {
	/**
	 * Game tick at which the fade begins; the teleport itself follows fadeInTimeS seconds later.
	 */
	public final long teleportTimeT;
	public final ServerPlayerEntity player;
	public final TeleportPos pos;
	public final float fadeInTimeS;
	public final float fadeTimeS;
	public final float fadeOutTimeS;
	public final int fadeColor;
	/**
	 * May be null; the handler checks before calling it after the move.
	 */
	public final Consumer<TeleportInfo> afterTeleportAction;
	/**
	 * Only mutable field; TeleportHandler.tick sets it when it sends the fade overlay, so the
	 * overlay is sent once.
	 */
	public boolean fadeStarted = false;

	public TeleportInfo(ServerPlayerEntity player, ServerWorld world, PosAndRotation pos, float teleportDelayS,
			float fadeInTimeS, float fadeTimeS, float fadeOutTimeS, int fadeColor,
			Consumer<TeleportInfo> afterTeleportAction) {
		this(player, new TeleportPos(world, pos), teleportDelayS, fadeInTimeS, fadeTimeS, fadeOutTimeS, fadeColor,
				afterTeleportAction);
	}

	public TeleportInfo(ServerPlayerEntity player, ServerWorld world, double x, double y, double z,
			float teleportDelayS, float fadeInTimeS, float fadeTimeS, float fadeOutTimeS, int fadeColor,
			Consumer<TeleportInfo> afterTeleportAction) {
		this(player, new TeleportPos(world, x, y, z), teleportDelayS, fadeInTimeS, fadeTimeS, fadeOutTimeS, fadeColor,
				afterTeleportAction);
	}

	public TeleportInfo(ServerPlayerEntity player, TeleportPos pos, float teleportDelayS, float fadeInTimeS,
			float fadeTimeS, float fadeOutTimeS, int fadeColor, Consumer<TeleportInfo> afterTeleportAction) {
		// Fractions of a tick are truncated: a 0.33 s delay gives (long) 6.6 = 6 ticks.
		teleportTimeT = ServerHelper.getGameTime() + (long) (teleportDelayS * 20);
		this.player = player;
		this.pos = pos;
		this.fadeInTimeS = fadeInTimeS;
		this.fadeTimeS = fadeTimeS;
		this.fadeOutTimeS = fadeOutTimeS;
		this.fadeColor = fadeColor;
		this.afterTeleportAction = afterTeleportAction;
	}

	public ServerWorld getWorld() {
		return pos.world;
	}

	public double getX() {
		return pos.pos.getX();
	}

	public double getY() {
		return pos.pos.getY();
	}

	public double getZ() {
		return pos.pos.getZ();
	}
}
