// Stand-in for Minecraft 1.16.5: ShulkerBoxBlock (a box of an optional colour).
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.item.DyeColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class ShulkerBoxBlock extends ContainerBlock {
	@Nullable
	private final DyeColor color;

	public ShulkerBoxBlock(@Nullable DyeColor color, AbstractBlock.Properties properties) {
		super(properties);
		this.color = color;
	}

	@Override
	public TileEntity func_196283_a_(IBlockReader worldIn) {
		// Null in this stub; Minecraft makes a shulker box tile entity.
		return null;
	}

	/** getColor */
	@Nullable
	public DyeColor func_190956_e() {
		return this.color;
	}
}
