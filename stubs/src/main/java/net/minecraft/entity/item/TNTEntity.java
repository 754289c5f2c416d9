// Stand-in for Minecraft 1.16.5: TNTEntity (primed TNT).
package net.minecraft.entity.item;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

public class TNTEntity extends Entity {
	public TNTEntity(EntityType<? extends TNTEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public TNTEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
		this(EntityType.field_200735_aa, worldIn);
		this.func_70107_b(x, y, z);
		this.tntPlacedBy = igniter;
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
		// No spawn packet here, unlike Minecraft, which returns one so clients see the entity.
		return null;
	}

	private int fuse = 80;
	private LivingEntity tntPlacedBy;

	public void func_184534_a(int fuseIn) {
		this.fuse = fuseIn;
	}

	public int func_184536_l() {
		return this.fuse;
	}

	@Nullable
	public LivingEntity func_94083_c() {
		return this.tntPlacedBy;
	}
}
