// Stand-in for Minecraft 1.16.5: IServerConfiguration (the saved settings of a server (its main world info)).
package net.minecraft.world.storage;

public interface IServerConfiguration {
	IServerWorldInfo func_230407_G_();

	default String func_230401_a_() {
		return this.func_230407_G_().func_76065_j();
	}
}
