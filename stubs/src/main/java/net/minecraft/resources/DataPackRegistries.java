// Stand-in for Minecraft 1.16.5: DataPackRegistries (the server's data-pack resource manager and what it feeds).
package net.minecraft.resources;

public class DataPackRegistries implements AutoCloseable {
	private final IReloadableResourceManager resourceManager;

	public DataPackRegistries() {
		this(new ClasspathResourceManager(ResourcePackType.SERVER_DATA));
	}

	public DataPackRegistries(IReloadableResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}

	@Override
	public void close() {
		this.resourceManager.close();
	}
}
