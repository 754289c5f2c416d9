// Stand-in for Minecraft Forge 1.16.5: CapabilityItemHandler, the item-handler capability (Forge registers it itself, with an NBT storage of the slots).
package net.minecraftforge.items;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.util.INBTSerializable;

public class CapabilityItemHandler {
	@CapabilityInject(IItemHandler.class)
	public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = null;

	private static boolean registered;

	/** Registers the capability once (ModLoader does this when the first mod is constructed). */
	public static synchronized void register() {
		if (registered) {
			return;
		}
		registered = true;
		CapabilityManager.INSTANCE.scan(java.util.Collections.<Class<?>>singletonList(CapabilityItemHandler.class));
		CapabilityManager.INSTANCE.register(IItemHandler.class, new Capability.IStorage<IItemHandler>() {
			@SuppressWarnings("unchecked")
			@Override
			public INBT writeNBT(Capability<IItemHandler> capability, IItemHandler instance, Direction side) {
				// Unlike Forge, whose storage saves any IItemHandler as a list of slot-tagged
				// stacks, this stub needs the instance to be INBTSerializable and throws
				// otherwise.
				if (!(instance instanceof INBTSerializable)) {
					throw new RuntimeException("IItemHandler instance does not implement INBTSerializable");
				}
				return ((INBTSerializable<INBT>) instance).serializeNBT();
			}

			@SuppressWarnings("unchecked")
			@Override
			public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, Direction side, INBT base) {
				if (!(instance instanceof INBTSerializable)) {
					throw new RuntimeException("IItemHandler instance does not implement INBTSerializable");
				}
				((INBTSerializable<INBT>) instance).deserializeNBT(base);
			}
		}, () -> new ItemStackHandler());
	}
}
