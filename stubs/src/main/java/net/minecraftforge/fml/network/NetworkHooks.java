// Stand-in for Minecraft Forge 1.16.5: NetworkHooks, opens a container for a player (with extra data for the client) and makes entity spawn packets.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NetworkHooks {
	private static int windowId;

	public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier) {
		openGui(player, containerSupplier, buf -> {
		});
	}

	public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos) {
		openGui(player, containerSupplier, buf -> buf.func_179255_a(pos));
	}

	/**
	 * Makes the server-side container (containerSupplier.createMenu) and makes it the player's open container, then
	 * fires PlayerContainerEvent.Open. extraDataWriter writes what a client would get to build its side.
	 */
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, Consumer<PacketBuffer> extraDataWriter) {
		windowId = windowId % 100 + 1;
		PacketBuffer extraData = new PacketBuffer(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		Container c = containerSupplier.createMenu(windowId, player.field_71071_by, player);
		if (c == null) {
			return;
		}
		player.field_71070_bA = c;
		MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, c));
		if (FMLEnvironment.dist.isClient()) {
			// The open-container message reaches the (in-process) client, which builds its side and shows the screen on its next tick.
			int id = windowId;
			new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null, null).enqueueWork(() ->
					ScreenManager.openScreen(c.func_216957_a(), Minecraft.func_71410_x(), id, containerSupplier.func_145748_c_(), extraData));
		}
	}

	/** The packet that spawns entity on clients (its IEntityAdditionalSpawnData written into it). */
	public static IPacket<?> getEntitySpawningPacket(Entity entity) {
		return new FMLPlayMessages.SpawnEntity(entity);
	}
}
