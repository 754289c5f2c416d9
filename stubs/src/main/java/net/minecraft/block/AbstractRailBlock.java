// Stand-in for Minecraft 1.16.5: AbstractRailBlock (a rail; Forge adds the cart speed cap).
package net.minecraft.block;

import net.minecraft.entity.item.minecart.AbstractMinecartEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AbstractRailBlock extends Block {
	/** disableCorners */
	protected final boolean field_208489_a;

	protected AbstractRailBlock(boolean disableCorners, AbstractBlock.Properties properties) {
		super(properties);
		this.field_208489_a = disableCorners;
	}

	/** isRail(state) */
	public static boolean func_208487_j(BlockState state) {
		return state.func_177230_c() instanceof AbstractRailBlock;
	}

	/** areCornersDisabled */
	public boolean func_208490_b() {
		return this.field_208489_a;
	}

	/** Forge: the fastest a cart may go on this rail */
	public float getRailMaxSpeed(BlockState state, World world, BlockPos pos, AbstractMinecartEntity cart) {
		return 0.4F;
	}

	/** Forge: whether carts can make turns on this rail */
	public boolean isFlexibleRail(BlockState state, net.minecraft.world.IBlockReader world, BlockPos pos) {
		return !this.field_208489_a;
	}
}
