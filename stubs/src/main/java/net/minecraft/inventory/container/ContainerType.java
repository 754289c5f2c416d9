// Stand-in for Minecraft 1.16.5: ContainerType (a registered menu kind with its client-side factory).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> implements net.minecraftforge.common.extensions.IForgeContainerType<T> {
	/** GENERIC_9X3 */
	public static final ContainerType<ChestContainer> field_221509_c = register("generic_9x3", ChestContainer::func_216992_a);
	/** FURNACE */
	public static final ContainerType<FurnaceContainer> field_221516_n = register("furnace", FurnaceContainer::new);

	private final ContainerType.IFactory<T> factory;

	public ContainerType(ContainerType.IFactory<T> factory) {
		this.factory = factory;
	}

	private static <T extends Container> ContainerType<T> register(String key, ContainerType.IFactory<T> factory) {
		ContainerType<T> type = new ContainerType<>(factory);
		type.setRegistryName("minecraft", key);
		net.minecraftforge.registries.ForgeRegistries.CONTAINERS.register(type);
		return type;
	}

	/** create (client side) */
	public T func_221506_a(int windowId, PlayerInventory player) {
		return this.factory.create(windowId, player);
	}

	/** Forge: create with the extra data the server sent */
	@Override
	public T create(int windowId, PlayerInventory playerInv, PacketBuffer extraData) {
		if (this.factory instanceof net.minecraftforge.fml.network.IContainerFactory) {
			return this.castCreate(windowId, playerInv, extraData);
		}
		return this.func_221506_a(windowId, playerInv);
	}

	@SuppressWarnings("unchecked")
	private T castCreate(int windowId, PlayerInventory playerInv, PacketBuffer extraData) {
		return (T) ((net.minecraftforge.fml.network.IContainerFactory<?>) this.factory).create(windowId, playerInv, extraData);
	}

	public interface IFactory<T extends Container> {
		T create(int id, PlayerInventory playerInventory);
	}
}
