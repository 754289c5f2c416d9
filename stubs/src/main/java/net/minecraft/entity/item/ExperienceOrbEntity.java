// Stand-in for Minecraft 1.16.5: ExperienceOrbEntity (an experience orb).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

public class ExperienceOrbEntity extends Entity {
	public ExperienceOrbEntity(EntityType<? extends ExperienceOrbEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public ExperienceOrbEntity(World worldIn, double x, double y, double z, int expValue) {
		this(EntityType.field_200807_u, worldIn);
		this.func_70107_b(x, y, z);
		this.field_70530_e = expValue;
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

	public int field_70530_e;

	public int func_70526_d() {
		return this.field_70530_e;
	}

	public static int func_70527_a(int expValue) {
		return expValue;
	}
}
