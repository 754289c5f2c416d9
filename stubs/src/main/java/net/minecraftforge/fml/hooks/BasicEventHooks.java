// Stand-in for Minecraft Forge 1.16.5: BasicEventHooks, the host's calls that fire the tick events.
package net.minecraftforge.fml.hooks;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class BasicEventHooks {
	/**
	 * Only posts the event; Forge first also sets the animation system's partial tick time from
	 * timer.
	 */
	public static void onRenderTickStart(float timer) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, timer));
	}

	public static void onRenderTickEnd(float timer) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, timer));
	}

	public static void onPlayerPreTick(PlayerEntity player, LogicalSide side) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(side, TickEvent.Phase.START, player));
	}

	public static void onPlayerPostTick(PlayerEntity player, LogicalSide side) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(side, TickEvent.Phase.END, player));
	}

	public static void onPreWorldTick(World world, LogicalSide side) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, TickEvent.Phase.START, world));
	}

	public static void onPostWorldTick(World world, LogicalSide side) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, TickEvent.Phase.END, world));
	}

	public static void onPreServerTick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
	}

	public static void onPostServerTick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public static void onPreClientTick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
	}

	public static void onPostClientTick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
