// Stand-in for Minecraft Forge 1.16.5: ItemHandlerHelper, small helpers for moving item stacks between handlers.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
	/** Same item and same tag (counts may differ). */
	public static boolean canItemStacksStack(@Nonnull ItemStack a, @Nonnull ItemStack b) {
		if (a.func_190926_b() || !a.func_77969_a(b)) {
			return false;
		}
		return ItemStack.func_77970_a(a, b);
	}

	@Nonnull
	public static ItemStack copyStackWithSize(@Nonnull ItemStack itemStack, int size) {
		if (size == 0) {
			return ItemStack.field_190927_a;
		}
		ItemStack copy = itemStack.func_77946_l();
		copy.func_190920_e(size);
		return copy;
	}
}
