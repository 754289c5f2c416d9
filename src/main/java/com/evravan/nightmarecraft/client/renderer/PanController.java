/*
 * Swings the client player's view between two angle pairs over a number of ticks, and lets the
 * server run a per-player callback when the client reports it is done. Server code calls a
 * ServerPlayerEntity pan overload, which sends a pan packet and can store an end action. The
 * client-side pan records start and end angles and times. tick interpolates between them, writes
 * the player's rotation fields, and sends a finished message at the end. On the server, onFinish
 * removes and runs the stored action. All state is static, so a new pan replaces one in progress.
 */
package com.evravan.nightmarecraft.client.renderer;

import com.evravan.nightmarecraft.network.client.S2CCameraPanPacket;
import com.evravan.nightmarecraft.network.server.C2SNMCMessagePacket;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector2f;

public class PanController
{
	/**
	 * Server-side actions keyed by player. A later pan with an action for the same player replaces
	 * the earlier one, and a pan without an action leaves any stored action in place; init clears
	 * them all.
	 */
	static final Map<ServerPlayerEntity, Consumer<ServerPlayerEntity>> endActions = new HashMap<>();
	static Vector2f startPos;
	static Vector2f endPos;
	static float goalX;
	static float goalY;
	static long startTime;
	static long gameTime;
	static long endTime;

	public static void init()
	{
		PanController.endActions.clear();
	}

	public static void tick()
	{
		PanController.gameTime = ClientHelper.getGameTime();

		// Both ends are inclusive. Before any pan all times are 0, so the window can match, but
		// the null positions cause an early return.
		if (PanController.gameTime >= PanController.startTime && PanController.gameTime <= PanController.endTime)
		{
			final ClientPlayerEntity player = ClientHelper.mc.field_71439_g;

			if (player == null || PanController.startPos == null || PanController.endPos == null)
				return;

			// Linear in time: with a window from 0 to 20 and X going from 10 to 50, tick 5 gives
			// 10 + 5/20 * 40 = 20.
			PanController.goalX = (float) Helpers.mapCapped(PanController.gameTime, PanController.startTime, PanController.endTime,
					PanController.startPos.field_189982_i, PanController.endPos.field_189982_i);
			PanController.goalY = (float) Helpers.mapCapped(PanController.gameTime, PanController.startTime, PanController.endTime,
					PanController.startPos.field_189983_j, PanController.endPos.field_189983_j);

			player.field_70177_z = PanController.goalX;
			player.field_70125_A = PanController.goalY;

			// The finished message is sent on each tick call whose game time equals endTime
			// exactly. If no call lands on that tick, no message is sent and the stored end action
			// does not run.
			if (PanController.gameTime == PanController.endTime)
				PacketUtil.sendToServer(new C2SNMCMessagePacket(C2SNMCMessagePacket.MessageType.PAN_FINISHED));
		}
	}

	public static void pan(long durationT, float startX, float startY, float endX, float endY)
	{
		pan(durationT, new Vector2f(startX, startY), new Vector2f(endX, endY));
	}

	public static void pan(long durationT, Vector2f start, Vector2f end)
	{
		PanController.startTime = ClientHelper.getGameTime();
		PanController.endTime = ClientHelper.getGameTime() + durationT;
		PanController.startPos = start;
		PanController.endPos = end;
	}

	public static void pan(ServerPlayerEntity player, long durationT, float startX, float startY, float endX, float endY)
	{
		PacketUtil.sendToClient(player, new S2CCameraPanPacket(durationT, startX, startY, endX, endY));
	}

	public static void pan(ServerPlayerEntity player, long durationT, float startX, float startY, float endX, float endY,
			Consumer<ServerPlayerEntity> endAction)
	{
		PacketUtil.sendToClient(player, new S2CCameraPanPacket(durationT, startX, startY, endX, endY));

		PanController.endActions.put(player, endAction);
	}

	/**
	 * With no stored action for the player this does nothing, so a repeated finish message is
	 * ignored.
	 */
	public static void onFinish(ServerPlayerEntity player)
	{
		if (PanController.endActions.containsKey(player))
		{
			final Consumer<ServerPlayerEntity> action = PanController.endActions.remove(player);
			action.accept(player);
		}
	}
}
