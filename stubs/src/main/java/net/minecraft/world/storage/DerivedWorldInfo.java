// Stand-in for Minecraft 1.16.5: DerivedWorldInfo (world info of an extra dimension, read from the server main world info).
package net.minecraft.world.storage;

public class DerivedWorldInfo implements IServerWorldInfo {
	private final IServerConfiguration configuration;
	private final IServerWorldInfo delegate;

	public DerivedWorldInfo(IServerConfiguration configuration, IServerWorldInfo delegate) {
		this.configuration = configuration;
		this.delegate = delegate;
	}

	@Override
	public long func_82573_f() {
		return this.delegate.func_82573_f();
	}

	@Override
	public long func_76073_f() {
		return this.delegate.func_76073_f();
	}

	@Override
	public String func_76065_j() {
		return this.configuration.func_230401_a_();
	}
}
