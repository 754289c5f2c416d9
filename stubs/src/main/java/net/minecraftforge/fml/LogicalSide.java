// Stand-in for Minecraft Forge 1.16.5: LogicalSide, which logical side (client or server) an event or packet is on.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}

	public boolean isClient() {
		return this == CLIENT;
	}
}
