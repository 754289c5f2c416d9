// Stand-in for JEI (mezz.jei): IModPlugin, a JEI plugin: its id and the registrations it makes.
package mezz.jei.api;

import mezz.jei.api.registration.IGuiHandlerRegistration;
import net.minecraft.util.ResourceLocation;

public interface IModPlugin {
	ResourceLocation getPluginUid();

	default void registerGuiHandlers(IGuiHandlerRegistration registration) {
	}
}
