/*
 * Reads the space and left shift keys on each client tick while the local player rides a tamed
 * flying mount, and turns them into fly actions sent to the server. A short timer, restarted by
 * each space press, lets a second press turn a rise into a launch.
 */
package com.evravan.nightmarecraft.entities.controller;

import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.C2SFlyControllingPacket;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class FlyMovementControlClient {
	
	/**
	 * Ticks left in the double-press window; as a static field it is shared by all mounts.
	 */
	private static int DOUBLE_JUMP_TIMER = 0;
	
	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		final Minecraft minecraft = Minecraft.func_71410_x();
		final ClientPlayerEntity player = minecraft.field_71439_g;
		if (null != player) {
			final Entity ride = player.func_184187_bx();
			if (C2SFlyControllingPacket.IFlyControllable.canControl(ride)) {
				if (player.func_70089_S() && minecraft.func_195544_aj() && null == minecraft.field_71462_r && event.phase == TickEvent.Phase.START) {
					final GameSettings settings = minecraft.field_71474_y;
					// Sneaking is cleared and the sneak key released every tick, so holding shift
					// does not leave the player sneaking while it is read below as the down key.
					player.func_226284_e_(false);
					settings.field_228046_af_.func_225593_a_(false);

					C2SFlyControllingPacket.IFlyControllable flyable = (C2SFlyControllingPacket.IFlyControllable) ride;
					if (!flyable.isEntityTamed())
						return;
					if (DOUBLE_JUMP_TIMER > 0)
						DOUBLE_JUMP_TIMER--;
					C2SFlyControllingPacket.FlyAction type = null;
					// a second space press shortly after the first one launches instead of rising
					if (1 == GLFW.glfwGetKey(minecraft.func_228018_at_().func_198092_i(), GLFW.GLFW_KEY_SPACE)) {
						// The timer drops by one before this check, so holding space reads 6 each
						// tick and keeps rising. Releasing for a tick and pressing again while the
						// timer is 1 to 5 sends LAUNCH.
						type = C2SFlyControllingPacket.act(flyable, DOUBLE_JUMP_TIMER == 0 || DOUBLE_JUMP_TIMER >= 6 ? C2SFlyControllingPacket.FlyAction.UP : C2SFlyControllingPacket.FlyAction.LAUNCH);
						DOUBLE_JUMP_TIMER = 7;
					}
					if (1 == GLFW.glfwGetKey(minecraft.func_228018_at_().func_198092_i(), GLFW.GLFW_KEY_LEFT_SHIFT)) {
						// Checked after space, so with both keys held the down action is the one
						// sent.
						type = C2SFlyControllingPacket.act(flyable, C2SFlyControllingPacket.FlyAction.DOWN);
					}
					// Nothing is sent when no key is down or when act returns null.
					if (null != type)
						PacketHandler.INSTANCE.sendToServer(new C2SFlyControllingPacket(type));
				}
			}
		}
	}
}
