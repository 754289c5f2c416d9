/*
 * Jitters the client player's two rotation fields by random amounts for a set number of ticks.
 * shake sets the remaining count and the strength, and tick counts down. draw adds an offset to
 * each field while the count is positive, the game is not paused and a player exists.
 */
package com.evravan.nightmarecraft.client.renderer;

import com.evravan.nightmarecraft.util.ClientHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;

public class ShakeController
{
	private static float shakeAmount;
	private static int shakeLeft;
	private static final double TWO_PI = 2 * Math.PI;

	public static void shake(int shakeForT, float strength)
	{
		ShakeController.shakeLeft = shakeForT;
		ShakeController.shakeAmount = strength;
	}

	public static void tick()
	{
		// The count keeps going below zero; only shake raises it again.
		ShakeController.shakeLeft--;
	}

	public static void draw()
	{
		if (ShakeController.shakeLeft > 0 && !Minecraft.func_71410_x().func_147113_T())
		{
			final PlayerEntity player = ClientHelper.getPlayer();

			if (player != null)
			{
				// Each offset is sin of a random angle, so it lies between -20 and +20 times the
				// strength. The offsets add to the current rotation and are never undone.
				player.field_70125_A += (float) Math.sin(Math.random() * ShakeController.TWO_PI) * ShakeController.shakeAmount * 20.0F;
				player.field_70177_z += (float) Math.sin(Math.random() * ShakeController.TWO_PI) * ShakeController.shakeAmount * 20.0F;
			}
		}
	}
}
