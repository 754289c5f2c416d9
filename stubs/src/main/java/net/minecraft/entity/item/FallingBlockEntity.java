// Stand-in for Minecraft 1.16.5: FallingBlockEntity (a falling block).
package net.minecraft.entity.item;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FallingBlockEntity extends Entity {
	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public FallingBlockEntity(World worldIn, double x, double y, double z, BlockState fallingBlockState) {
		this(EntityType.field_200809_w, worldIn);
		this.fallTile = fallingBlockState;
		this.func_70107_b(x, y, z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.origin = new BlockPos(x, y, z);
	}

	@Override
	protected void func_70088_a() {
	}

	/**
	 * Nothing is read or saved here; the game stores the block state, the fall time and its flags.
	 */
	@Override
	protected void func_70037_a(CompoundNBT compound) {
	}

	@Override
	protected void func_213281_b(CompoundNBT compound) {
	}

	@Override
	public IPacket<?> func_213297_N() {
		return null;
	}

	/**
	 * Null until the five-argument constructor sets it; the game defaults to sand.
	 */
	private BlockState fallTile;
	private BlockPos origin = BlockPos.field_177992_a;
	public int field_145812_b;
	public boolean field_145813_c = true;
	private boolean dontSetBlock;
	private boolean hurtEntities;
	public CompoundNBT field_145810_d;

	public BlockState func_195054_l() {
		return this.fallTile;
	}

	public BlockPos func_184531_j() {
		return this.origin;
	}

	public void func_184530_a(BlockPos origin) {
		this.origin = origin;
	}

	public void func_145806_a(boolean hurtEntitiesIn) {
		this.hurtEntities = hurtEntitiesIn;
	}

	public boolean dontSetBlock() {
		return this.dontSetBlock;
	}
}
