// Stand-in for Minecraft 1.16.5: EnderCrystalEntity (an end crystal).
package net.minecraft.entity.item;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EnderCrystalEntity extends Entity {
	public EnderCrystalEntity(EntityType<? extends EnderCrystalEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public EnderCrystalEntity(World worldIn, double x, double y, double z) {
		this(EntityType.field_200801_o, worldIn);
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
		return null;
	}

	/**
	 * Plain fields here; the game keeps the beam target and the bottom flag in synced entity data.
	 */
	private BlockPos beamTarget;
	private boolean showBottom = true;

	public void func_184516_a(@Nullable BlockPos beamTarget) {
		this.beamTarget = beamTarget;
	}

	@Nullable
	public BlockPos func_184518_j() {
		return this.beamTarget;
	}

	public void func_184517_a(boolean showBottom) {
		this.showBottom = showBottom;
	}

	public boolean func_184520_k() {
		return this.showBottom;
	}
}
