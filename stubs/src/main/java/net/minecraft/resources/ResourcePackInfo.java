// Stand-in for Minecraft 1.16.5: ResourcePackInfo (one pack known to the pack list).
package net.minecraft.resources;

public class ResourcePackInfo {
	private final String name;

	public ResourcePackInfo(String name) {
		this.name = name;
	}

	/** getName */
	public String func_195790_f() {
		return this.name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
