// Stand-in for Minecraft Forge 1.16.5: IForgeItemStack, Forge's additions to ItemStack (which implements it).
package net.minecraftforge.common.extensions;

import net.minecraft.item.ItemStack;

public interface IForgeItemStack {
	default ItemStack getStack() {
		return (ItemStack) this;
	}

	/** Same item, count and tag (limitTags compares the tag sent to clients, which here is the whole tag). */
	default boolean equals(ItemStack other, boolean limitTags) {
		ItemStack self = getStack();
		if (self.func_190926_b()) {
			return other.func_190926_b();
		}
		return other.func_190916_E() == self.func_190916_E() && self.func_77973_b() == other.func_77973_b() && ItemStack.func_77970_a(self, other);
	}
}
