// Stand-in for Minecraft 1.16.5: AbstractMinecartEntity (a minecart).
package net.minecraft.entity.item.minecart;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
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
		return null;
	}

	public abstract AbstractMinecartEntity.Type func_184264_v();

	public double getMaxSpeedWithRail() {
		return 0.4D;
	}

	public static enum Type {
		RIDEABLE, CHEST, FURNACE, TNT, SPAWNER, HOPPER, COMMAND_BLOCK;
	}
}
