// Stand-in for Minecraft 1.16.5: IReloadableResourceManager (a resource manager with reload listeners).
package net.minecraft.resources;

public interface IReloadableResourceManager extends IResourceManager, AutoCloseable {
	/** addReloadListener */
	void func_219534_a(IFutureReloadListener listener);

	@Override
	default void close() {
	}
}
