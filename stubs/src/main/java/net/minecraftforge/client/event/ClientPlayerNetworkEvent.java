// Stand-in for Minecraft Forge 1.16.5: ClientPlayerNetworkEvent, the local player joining, leaving or respawning.
package net.minecraftforge.client.event;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
	private final PlayerController controller;
	private final ClientPlayerEntity player;
	private final NetworkManager networkManager;

	public ClientPlayerNetworkEvent(PlayerController controller, ClientPlayerEntity player, NetworkManager networkManager) {
		this.controller = controller;
		this.player = player;
		this.networkManager = networkManager;
	}

	public PlayerController getController() {
		return controller;
	}

	public ClientPlayerEntity getPlayer() {
		return player;
	}

	public NetworkManager getNetworkManager() {
		return networkManager;
	}

	public static class LoggedInEvent extends ClientPlayerNetworkEvent {
		public LoggedInEvent(PlayerController controller, ClientPlayerEntity player, NetworkManager networkManager) {
			super(controller, player, networkManager);
		}
	}

	public static class LoggedOutEvent extends ClientPlayerNetworkEvent {
		public LoggedOutEvent(PlayerController controller, ClientPlayerEntity player, NetworkManager networkManager) {
			super(controller, player, networkManager);
		}
	}

	public static class RespawnEvent extends ClientPlayerNetworkEvent {
		private final ClientPlayerEntity oldPlayer;

		public RespawnEvent(PlayerController pc, ClientPlayerEntity oldPlayer, ClientPlayerEntity newPlayer, NetworkManager networkManager) {
			super(pc, newPlayer, networkManager);
			this.oldPlayer = oldPlayer;
		}

		public ClientPlayerEntity getOldPlayer() {
			return oldPlayer;
		}

		public ClientPlayerEntity getNewPlayer() {
			return super.getPlayer();
		}
	}
}
