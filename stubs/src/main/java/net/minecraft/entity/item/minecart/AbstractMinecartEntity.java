// Stand-in for Minecraft 1.16.5: AbstractMinecartEntity (a minecart).
package net.minecraft.entity.item.minecart;

import net.minecraft.block.AbstractRailBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public abstract class AbstractMinecartEntity extends Entity {
	protected AbstractMinecartEntity(EntityType<?> type, World worldIn) {
		super(type, worldIn);
	}

	protected AbstractMinecartEntity(EntityType<?> type, World worldIn, double x, double y, double z) {
		this(type, worldIn);
		this.func_70107_b(x, y, z);
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void func_70037_a(CompoundNBT compound) {
	}

	@Override
	protected void func_213281_b(CompoundNBT compound) {
	}

	@Override
	public IPacket<?> func_213297_N() {
		// No spawn packet here, unlike Minecraft, which returns one.
		return null;
	}

	public abstract AbstractMinecartEntity.Type func_184264_v();

	/** Forge: the rail block the cart stands on (the block at its feet, or the one below when that one is a rail). */
	public BlockPos getCurrentRailPosition() {
		BlockPos pos = new BlockPos(MathHelper.func_76128_c(this.func_226277_ct_()), MathHelper.func_76128_c(this.func_226278_cu_()), MathHelper.func_76128_c(this.func_226281_cx_()));
		BlockPos below = pos.func_177977_b();
		if (this.field_70170_p != null && this.field_70170_p.func_180495_p(below).func_177230_c() instanceof AbstractRailBlock) {
			return below;
		}
		return pos;
	}

	/** Forge: the cart itself (IForgeEntityMinecart#getMinecart). */
	public AbstractMinecartEntity getMinecart() {
		return this;
	}

	public double getMaxSpeedWithRail() {
		// Fixed at 0.4 here; in Forge it comes from the rail under the cart and the cart's speed
		// cap.
		return 0.4D;
	}

	public static enum Type {
		RIDEABLE, CHEST, FURNACE, TNT, SPAWNER, HOPPER, COMMAND_BLOCK;
	}
}
