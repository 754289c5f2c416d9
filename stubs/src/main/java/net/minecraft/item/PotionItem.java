// Stand-in for Minecraft 1.16.5: PotionItem (a drinkable potion; its potion is in the stack's tag).
package net.minecraft.item;

public class PotionItem extends Item {
	public PotionItem(Item.Properties builder) {
		super(builder);
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.DRINK;
	}
}
