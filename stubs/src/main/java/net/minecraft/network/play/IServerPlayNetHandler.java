// Stand-in for Minecraft 1.16.5: IServerPlayNetHandler (the server side of the play protocol).
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;

public interface IServerPlayNetHandler extends INetHandler {
}
