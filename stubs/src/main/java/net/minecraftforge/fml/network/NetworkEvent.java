// Stand-in for Minecraft Forge 1.16.5: NetworkEvent, with the Context a packet handler is given on the receiving side.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
	/** What a handler knows about the packet it handles: direction, sender (server side), and main-thread work. */
	public static class Context {
		private final NetworkDirection direction;
		private final ServerPlayerEntity sender;
		private final NetworkManager networkManager;
		private final List<Runnable> work = new ArrayList<>();
		private boolean packetHandled;

		public Context(NetworkDirection direction, ServerPlayerEntity sender, NetworkManager networkManager) {
			this.direction = direction;
			this.sender = sender;
			this.networkManager = networkManager;
		}

		public NetworkDirection getDirection() {
			return direction;
		}

		/** The player who sent a server-bound packet; null on the client side. */
		public ServerPlayerEntity getSender() {
			return sender;
		}

		public NetworkManager getNetworkManager() {
			return networkManager;
		}

		/** Runs work on the receiving side's main thread, right after the handler returns. */
		public CompletableFuture<Void> enqueueWork(Runnable runnable) {
			final CompletableFuture<Void> f = new CompletableFuture<>();
			work.add(() -> {
				try {
					runnable.run();
					f.complete(null);
				} catch (RuntimeException e) {
					f.completeExceptionally(e);
					throw e;
				}
			});
			return f;
		}

		public void setPacketHandled(boolean packetHandled) {
			this.packetHandled = packetHandled;
		}

		public boolean getPacketHandled() {
			return packetHandled;
		}

		/** Runs the enqueued work (SimpleChannel calls this after the handler). */
		public void runEnqueuedWork() {
			List<Runnable> todo = new ArrayList<>(work);
			work.clear();
			for (Runnable r : todo) {
				r.run();
			}
		}
	}
}
