// Stand-in for Minecraft 1.16.5: BlockNamedItem (a block item named as an item, e.g. seeds).
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockNamedItem extends BlockItem {
	public BlockNamedItem(Block blockIn, Item.Properties properties) {
		super(blockIn, properties);
	}

	@Override
	public String func_77658_a() {
		return this.func_195935_o();
	}
}
