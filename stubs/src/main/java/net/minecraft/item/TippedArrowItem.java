// Stand-in for Minecraft 1.16.5: TippedArrowItem.
package net.minecraft.item;

public class TippedArrowItem extends ArrowItem {
	public TippedArrowItem(Item.Properties builder) {
		super(builder);
	}
}
