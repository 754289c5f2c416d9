// Stand-in for Minecraft 1.16.5: IClientPlayNetHandler, the client side of the play protocol.
package net.minecraft.client.network.play;

import net.minecraft.network.INetHandler;

public interface IClientPlayNetHandler extends INetHandler {
	/** handleEntityEffect: an effect added to (or changed on) an entity */
	void handleEntityEffect(net.minecraft.network.play.server.SPlayEntityEffectPacket packetIn);

	/** handleRemoveEntityEffect: an effect taken off an entity */
	void handleRemoveEntityEffect(net.minecraft.network.play.server.SRemoveEntityEffectPacket packetIn);
}
