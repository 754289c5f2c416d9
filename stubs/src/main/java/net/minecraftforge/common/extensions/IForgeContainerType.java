// Stand-in for Minecraft Forge 1.16.5: IForgeContainerType, Forge's additions to ContainerType: types whose client side is built from extra data.
package net.minecraftforge.common.extensions;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.fml.network.IContainerFactory;

public interface IForgeContainerType<T> {
	static <T extends Container> ContainerType<T> create(IContainerFactory<T> factory) {
		return new ContainerType<>(factory);
	}

	T create(int windowId, net.minecraft.entity.player.PlayerInventory playerInv, net.minecraft.network.PacketBuffer extraData);
}
