// Stand-in for Minecraft 1.16.5: BookItem (a single book can be enchanted).
package net.minecraft.item;

public class BookItem extends Item {
	public BookItem(Item.Properties builder) {
		super(builder);
	}

	/** isEnchantable */
	@Override
	public boolean func_77616_k(ItemStack stack) {
		return stack.func_190916_E() == 1;
	}

	/** getItemEnchantability */
	@Override
	public int func_77619_b() {
		return 1;
	}
}
