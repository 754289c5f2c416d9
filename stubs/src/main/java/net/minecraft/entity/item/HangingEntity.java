// Stand-in for Minecraft 1.16.5: HangingEntity (an entity hung on a block face).
package net.minecraft.entity.item;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class HangingEntity extends Entity {
	protected HangingEntity(EntityType<? extends HangingEntity> type, World worldIn) {
		super(type, worldIn);
	}

	protected HangingEntity(EntityType<? extends HangingEntity> type, World worldIn, BlockPos hangingPositionIn) {
		this(type, worldIn);
		this.field_174861_a = hangingPositionIn;
	}

	protected BlockPos field_174861_a;
	protected Direction field_174860_b = Direction.SOUTH;

	@Override
	protected void func_70088_a() {
	}

	protected void func_174859_a(Direction facingDirectionIn) {
		this.field_174860_b = facingDirectionIn;
		this.field_70177_z = (float) (facingDirectionIn.func_176736_b() * 90);
		this.field_70126_B = this.field_70177_z;
		this.func_174856_o();
	}

	protected void func_174856_o() {
		if (this.field_174860_b != null && this.field_174861_a != null) {
			// This only centres the entity in the block; the game also shifts it 0.46875 toward
			// the wall and by its pixel size, then sets its box.
			this.func_226286_f_(this.field_174861_a.func_177958_n() + 0.5D, this.field_174861_a.func_177956_o() + 0.5D, this.field_174861_a.func_177952_p() + 0.5D);
		}
	}

	/** setPosition: the entity hangs at the block of that position, and its box follows */
	@Override
	public void func_70107_b(double x, double y, double z) {
		super.func_70107_b(x, y, z);
		this.field_174861_a = new BlockPos(x, y, z);
		this.func_174856_o();
		this.field_70160_al = true;
	}

	public boolean func_70518_d() {
		// Always true here; the game checks for free space, solid blocks behind and no overlapping
		// hanging entity.
		return true;
	}

	public abstract int func_82329_d();

	public abstract int func_82330_g();

	public abstract void func_110128_b(@Nullable Entity brokenEntity);

	public abstract void func_184523_o();

	public BlockPos func_174857_n() {
		return this.field_174861_a;
	}

	@Override
	public Direction func_174811_aO() {
		return this.field_174860_b;
	}

	@Override
	protected void func_213281_b(CompoundNBT compound) {
		BlockPos pos = this.func_174857_n();
		if (pos != null) {
			compound.func_74768_a("TileX", pos.func_177958_n());
			compound.func_74768_a("TileY", pos.func_177956_o());
			compound.func_74768_a("TileZ", pos.func_177952_p());
		}
	}

	@Override
	protected void func_70037_a(CompoundNBT compound) {
		this.field_174861_a = new BlockPos(compound.func_74762_e("TileX"), compound.func_74762_e("TileY"), compound.func_74762_e("TileZ"));
	}

	@Override
	public IPacket<?> func_213297_N() {
		return null;
	}
}
