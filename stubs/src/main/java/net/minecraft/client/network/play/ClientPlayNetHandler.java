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

	/** handleEntityEffect (mixin target): puts the effect on the living entity the packet names */
	@Override
	public void handleEntityEffect(net.minecraft.network.play.server.SPlayEntityEffectPacket packetIn) {
		if (this.field_147300_g == null) {
			return;
		}
		net.minecraft.entity.Entity entity = this.field_147300_g.func_73045_a(packetIn.func_149426_d());
		net.minecraft.potion.Effect effect = net.minecraft.potion.Effect.func_188412_a(packetIn.func_149427_e() & 0xFF);
		if (entity instanceof net.minecraft.entity.LivingEntity && effect != null) {
			((net.minecraft.entity.LivingEntity) entity).func_195064_c(new net.minecraft.potion.EffectInstance(effect, packetIn.func_180755_e(), packetIn.func_149428_f()));
		}
	}

	/** handleRemoveEntityEffect (mixin target): takes the effect off the living entity the packet names */
	@Override
	public void handleRemoveEntityEffect(net.minecraft.network.play.server.SRemoveEntityEffectPacket packetIn) {
		if (this.field_147300_g == null) {
			return;
		}
		net.minecraft.entity.Entity entity = packetIn.func_186967_a(this.field_147300_g);
		if (entity instanceof net.minecraft.entity.LivingEntity && packetIn.func_186968_a() != null) {
			((net.minecraft.entity.LivingEntity) entity).func_195063_d(packetIn.func_186968_a());
		}
	}
}
