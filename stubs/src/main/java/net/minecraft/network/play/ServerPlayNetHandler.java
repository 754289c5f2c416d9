// Stand-in for Minecraft 1.16.5: ServerPlayNetHandler (a server player connection: packets sent to the player are kept, moves and disconnects applied).
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class ServerPlayNetHandler implements IServerPlayNetHandler {
	public final NetworkManager field_147371_a;
	private final MinecraftServer server;
	public ServerPlayerEntity field_147369_b;
	private final List<IPacket<?>> sentPackets = new ArrayList<IPacket<?>>();
	private boolean disconnected;

	public ServerPlayNetHandler(MinecraftServer server, NetworkManager networkManagerIn, ServerPlayerEntity playerIn) {
		this.server = server;
		this.field_147371_a = networkManagerIn;
		networkManagerIn.func_150719_a(this);
		this.field_147369_b = playerIn;
		playerIn.field_71135_a = this;
	}

	@Override
	public NetworkManager func_147298_b() {
		return this.field_147371_a;
	}

	public void func_147359_a(IPacket<?> packetIn) {
		this.sentPackets.add(packetIn);
		this.field_147371_a.func_150725_a(packetIn);
	}

	public void sendPacket(IPacket<?> packetIn) {
		func_147359_a(packetIn);
	}

	public List<IPacket<?>> sentPackets() {
		return this.sentPackets;
	}

	public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
		this.field_147369_b.func_70080_a(x, y, z, yaw, pitch);
	}

	public void setPlayerLocation(double x, double y, double z, float yaw, float pitch) {
		func_147364_a(x, y, z, yaw, pitch);
	}

	public void func_194028_b(ITextComponent textComponent) {
		this.disconnected = true;
		this.field_147371_a.func_150718_a(textComponent);
		this.func_147231_a(textComponent);
	}

	public void disconnect(ITextComponent textComponent) {
		func_194028_b(textComponent);
	}

	@Override
	public void func_147231_a(ITextComponent reason) {
		this.field_147369_b.markDisconnected();
		if (this.server != null) this.server.func_184103_al().func_72367_e(this.field_147369_b);
	}

	public boolean disconnected() {
		return this.disconnected;
	}

	/** Using an entity (attack or interact), in reach of the player. */
	public void processUseEntity(Entity target, boolean attack, net.minecraft.util.Hand hand) {
		double reach = 36.0D;
		if (this.field_147369_b.getDistanceSq(target) < reach) {
			if (attack) this.field_147369_b.func_71059_n(target);
			else this.field_147369_b.func_190775_a(target, hand);
		}
	}
}
