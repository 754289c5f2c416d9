// Stand-in for Minecraft Forge 1.16.5: NetworkEvent, with the Context a packet handler is given on the receiving side.
package net.minecraftforge.fml.network;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
	/** What a handler knows about the packet it handles: direction, sender (server side), and main-thread work. */
	public static class Context {
		/** Work that client-bound packets enqueued, waiting for the client's next tick. */
		private static final Queue<Runnable> CLIENT_WORK = new ConcurrentLinkedQueue<>();
		/** Work that server-bound packets enqueued, waiting for the server's next tick. */
		private static final Queue<Runnable> SERVER_WORK = new ConcurrentLinkedQueue<>();
		private final NetworkDirection direction;
		private final ServerPlayerEntity sender;
		private final NetworkManager networkManager;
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

		/** Runs work on the receiving side's main thread at its next tick: the client's or the server's. */
		public CompletableFuture<Void> enqueueWork(Runnable runnable) {
			final CompletableFuture<Void> f = new CompletableFuture<>();
			(direction == NetworkDirection.PLAY_TO_CLIENT ? CLIENT_WORK : SERVER_WORK).add(() -> {
				try {
					runnable.run();
					f.complete(null);
				} catch (RuntimeException e) {
					f.completeExceptionally(e);
					LogManager.getLogger().error("Work of a packet failed", e);
				}
			});
			return f;
		}

		/** The client's tick runs the work client-bound packets enqueued since its last tick. */
		public static void runClientWork() {
			run(CLIENT_WORK);
		}

		/** The server's tick runs the work server-bound packets enqueued since its last tick. */
		public static void runServerWork() {
			run(SERVER_WORK);
		}

		private static void run(Queue<Runnable> work) {
			for (Runnable r; (r = work.poll()) != null;) {
				r.run();
			}
		}

		public void setPacketHandled(boolean packetHandled) {
			this.packetHandled = packetHandled;
		}

		public boolean getPacketHandled() {
			return packetHandled;
		}
	}
}
