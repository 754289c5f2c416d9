// Stand-in for Minecraft 1.16.5: ClientPlayNetHandler, the client's connection: the player list and advancements.
package net.minecraft.client.network.play;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientAdvancementManager;
import net.minecraft.client.world.ClientWorld;

public class ClientPlayNetHandler implements IClientPlayNetHandler {
	/** client */
	private Minecraft field_147299_f;
	/** world */
	private ClientWorld field_147300_g;
	/** playerInfoMap */
	private final Map<UUID, NetworkPlayerInfo> field_147310_i = new LinkedHashMap<>();
	/** advancementManager */
	private final ClientAdvancementManager field_191983_k;

	public ClientPlayNetHandler(Minecraft mcIn) {
		this.field_147299_f = mcIn;
		this.field_191983_k = new ClientAdvancementManager(mcIn);
	}

	/** getPlayerInfoMap */
	public Collection<NetworkPlayerInfo> func_175106_d() {
		return this.field_147310_i.values();
	}

	/** getPlayerInfo by id */
	public NetworkPlayerInfo func_175102_a(UUID uniqueId) {
		return this.field_147310_i.get(uniqueId);
	}

	/** getPlayerInfo by name */
	public NetworkPlayerInfo func_175104_a(String name) {
		for (NetworkPlayerInfo info : this.field_147310_i.values()) {
			if (info.func_178845_a().getName().equals(name)) {
				return info;
			}
		}
		return null;
	}

	/** adds or replaces the entry of a player */
	public void addPlayerInfo(NetworkPlayerInfo info) {
		this.field_147310_i.put(info.func_178845_a().getId(), info);
	}

	/** getAdvancementManager */
	public ClientAdvancementManager func_191982_f() {
		return this.field_191983_k;
	}

	public void setWorld(ClientWorld world) {
		this.field_147300_g = world;
	}

	/** getWorld */
	public ClientWorld func_195514_j() {
		return this.field_147300_g;
	}
}
