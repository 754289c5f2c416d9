// Stand-in for Minecraft 1.16.5: ResourcePackType (assets or data).
package net.minecraft.resources;

public enum ResourcePackType {
	CLIENT_RESOURCES("assets"),
	SERVER_DATA("data");

	private final String directoryName;

	ResourcePackType(String directoryName) {
		this.directoryName = directoryName;
	}

	/** getDirectoryName */
	public String func_198956_a() {
		return this.directoryName;
	}
}
