// Stand-in for JEI (mezz.jei): IGuiHandlerRegistration, where a plugin registers screen handlers.
package mezz.jei.api.registration;


import net.minecraft.client.gui.screen.inventory.ContainerScreen;

public interface IGuiHandlerRegistration {
	<T extends ContainerScreen<?>> void addGuiContainerHandler(Class<? extends T> guiClass, Object guiHandler);

	<T extends ContainerScreen<?>> void addGenericGuiContainerHandler(Class<? extends T> guiClass, Object guiHandler);
}
