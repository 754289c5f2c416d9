// Stand-in for Minecraft 1.16.5: IClientPlayNetHandler, the client side of the play protocol.
package net.minecraft.client.network.play;

import net.minecraft.network.INetHandler;

public interface IClientPlayNetHandler extends INetHandler {
}
