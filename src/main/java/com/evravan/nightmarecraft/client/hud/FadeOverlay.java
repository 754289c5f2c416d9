/*
 * Keeps one client-wide, full-screen colour fade in static fields and draws it. The set methods
 * store a fade-in, hold and fade-out schedule in game-time units, and draw turns the current game
 * time into an opacity each call. The player-facing overloads apply the schedule directly on a
 * client-side world and otherwise send it to that player's client as a packet.
 */
package com.evravan.nightmarecraft.client.hud;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.network.client.S2CTimedFadeOverlay;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Collection;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class FadeOverlay
{
	private static int	overlayAlpha = 255;
	private static int	overlayColor = 0;
	private static int	tempColor = 0;
	private static long	fadeInStartT = 0;
	private static long	fadeInEndT = 0;
	private static long	fadeOutStartT = 0;
	private static long	fadeOutEndT = 0;
	private static long	currTime = 0;
	private static float	alpha = 0.0f;

	public static void draw(final MatrixStack matrixStack)
	{
		// The opacity rises linearly during fade-in, holds at 1, then falls linearly; for example,
		// set(1, 2, 1, c) at time 100 fades in over 100–120, holds until 160 and fades out over
		// 160–180.
		currTime = ClientHelper.getGameTime();
		if (currTime < fadeInEndT)
		{
			alpha = (float) Helpers.mapCapped(currTime, fadeInStartT, fadeInEndT, 0d, 1d);
		}
		else if (currTime < fadeOutStartT)
		{
			alpha = 1.0f;
		}
		else if (currTime < fadeOutEndT)
		{
			alpha = (float) Helpers.mapCapped(currTime, fadeOutStartT, fadeOutEndT, 1d, 0d);
		}
		else
		{
			alpha = 0.0f;
		}

		if (alpha > 0.0f)
		{
			// The stored alpha is scaled by the fade, so an alpha of 200 at fade 0.5 is drawn with
			// alpha 100.
			tempColor = overlayColor | (int) (overlayAlpha * alpha) << 24;
			// Passing the same colour as both gradient ends gives a flat fill over the whole
			// window.
			RenderHelper.fillGradient(matrixStack, 0, 0, ClientHelper.mainWindow.func_198107_o(), ClientHelper.mainWindow.func_198087_p(), tempColor, tempColor);
		}
	}

	public static void set(final float fadeInTimeS, final float fadeTimeS, final float fadeOutTimeS, final int color)
	{
		// a color without an alpha byte is drawn fully opaque
		overlayAlpha = (color >>> 24) != 0 ? color >>> 24 : 255;
		overlayColor = color & 0x00ffffff;

		currTime = ClientHelper.getGameTime();
		// Seconds are converted at 20 game-time units each, and every phase is measured from the
		// time of this call.
		fadeOutStartT = ClientHelper.getGameTime() + (long) ((fadeInTimeS + fadeTimeS) * 20f);
		fadeOutEndT = ClientHelper.getGameTime() + (long) ((fadeInTimeS + fadeTimeS + fadeOutTimeS) * 20f);
		if (currTime <= fadeOutEndT)
		{
			fadeInStartT = ClientHelper.getGameTime();
			fadeInEndT = ClientHelper.getGameTime() + (long) (fadeInTimeS * 20f);
		}
	}

	public static void set(final Collection<ServerPlayerEntity> players, final float fadeInTimeS, final float fadeTimeS, final float fadeOutTimeS, final int color)
	{
		players.forEach(player -> set(player, fadeInTimeS, fadeTimeS, fadeOutTimeS, color));
	}

	public static void set(final PlayerEntity player, final float fadeInTimeS, final float fadeTimeS, final float fadeOutTimeS, final int color)
	{
		if (player.field_70170_p.func_201670_d())
		{
			set(fadeInTimeS, fadeTimeS, fadeOutTimeS, color);
		}
		else
		{
			PacketUtil.sendToClient((ServerPlayerEntity) player, new S2CTimedFadeOverlay(fadeInTimeS, fadeTimeS, fadeOutTimeS, color));
		}
	}

	public static void clear(final Collection<PlayerEntity> players)
	{
		players.forEach(FadeOverlay::clear);
	}

	public static void clear(final PlayerEntity player)
	{
		if (player.field_70170_p.func_201670_d())
		{
			set(0f, 0f, 0f, 0);
		}
		else
		{
			// A server-side player gets the same all-zero schedule in a packet, and must be a
			// ServerPlayerEntity for the cast.
			PacketUtil.sendToClient((ServerPlayerEntity) player, new S2CTimedFadeOverlay(0f, 0f, 0f, 0));
		}
	}
}
