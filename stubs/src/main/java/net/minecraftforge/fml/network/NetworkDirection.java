// Stand-in for Minecraft Forge 1.16.5: NetworkDirection, which way a packet travels.
package net.minecraftforge.fml.network;

import net.minecraftforge.fml.LogicalSide;

public enum NetworkDirection {
	PLAY_TO_SERVER(LogicalSide.SERVER),
	PLAY_TO_CLIENT(LogicalSide.CLIENT),
	LOGIN_TO_SERVER(LogicalSide.SERVER),
	LOGIN_TO_CLIENT(LogicalSide.CLIENT);

	private final LogicalSide receptionSide;

	NetworkDirection(LogicalSide receptionSide) {
		this.receptionSide = receptionSide;
	}

	public LogicalSide getReceptionSide() {
		return receptionSide;
	}

	public LogicalSide getOriginationSide() {
		return receptionSide == LogicalSide.SERVER ? LogicalSide.CLIENT : LogicalSide.SERVER;
	}
}
