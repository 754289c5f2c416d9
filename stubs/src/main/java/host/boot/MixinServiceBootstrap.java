// Stand-in for the host's mod launcher: names the mixin service to sponge-mixin.
package host.boot;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class MixinServiceBootstrap implements IMixinServiceBootstrap {

	@Override
	public String getName() {
		return "NightmareCraftHost";
	}

	@Override
	public String getServiceClassName() {
		return MixinService.class.getName();
	}

	@Override
	public void bootstrap() {
	}
}
