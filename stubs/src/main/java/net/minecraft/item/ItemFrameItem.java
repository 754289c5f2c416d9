// Stand-in for Minecraft 1.16.5: ItemFrameItem (places a hanging item frame; plain item here).
package net.minecraft.item;

public class ItemFrameItem extends Item {
	public ItemFrameItem(Item.Properties builder) {
		super(builder);
	}

	/** canPlace: a player and a face are needed (no edit permissions in the stand-in) */
	protected boolean func_200127_a(net.minecraft.entity.player.PlayerEntity playerIn, net.minecraft.util.Direction directionIn, ItemStack itemStackIn, net.minecraft.util.math.BlockPos posIn) {
		return directionIn != null && playerIn != null;
	}
}
