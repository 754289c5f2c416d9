// Stand-in for Minecraft 1.16.5: SAdvancementInfoPacket (advancement progress sent to a player).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;

public class SAdvancementInfoPacket implements IPacket<IClientPlayNetHandler> {
	private boolean firstSync;
	private final java.util.Map<net.minecraft.util.ResourceLocation, net.minecraft.advancements.AdvancementProgress> progressUpdates = new java.util.HashMap<net.minecraft.util.ResourceLocation, net.minecraft.advancements.AdvancementProgress>();

	public SAdvancementInfoPacket() {
	}

	public SAdvancementInfoPacket(boolean isFirstSync, java.util.Map<net.minecraft.util.ResourceLocation, net.minecraft.advancements.AdvancementProgress> progressUpdates) {
		this.firstSync = isFirstSync;
		this.progressUpdates.putAll(progressUpdates);
	}


	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		// Only the first-sync flag crosses the buffer here; Minecraft's packet also writes the
		// added and removed advancements and the progress map.
		this.firstSync = buf.readBoolean();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.writeBoolean(this.firstSync);
	}

	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
	}

	/** getProgressUpdates */
	public java.util.Map<net.minecraft.util.ResourceLocation, net.minecraft.advancements.AdvancementProgress> func_192603_a() {
		return this.progressUpdates;
	}

	/** isFirstSync: read by ClientAdvancementManagerMixin */
	public boolean func_192602_d() {
		return this.firstSync;
	}
}
