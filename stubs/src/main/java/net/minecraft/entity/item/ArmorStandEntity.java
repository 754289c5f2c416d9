// Stand-in for Minecraft 1.16.5: ArmorStandEntity (an armor stand).
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity {
	public ArmorStandEntity(EntityType<? extends ArmorStandEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static final DataParameter<Byte> field_184801_a = EntityDataManager.func_187226_a(ArmorStandEntity.class, DataSerializers.field_187191_a);

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Only the status byte is registered here; the game also registers six rotations for the
		// head, body, arms and legs.
		this.field_70180_af.func_187214_a(field_184801_a, (byte) 0);
	}

	public byte func_184797_a(byte oldByte, int offset, boolean value) {
		return value ? (byte) (oldByte | offset) : (byte) (oldByte & ~offset);
	}

	public boolean func_175410_n() {
		return (this.field_70180_af.func_187225_a(field_184801_a) & 1) != 0;
	}

	public boolean func_175402_q() {
		return (this.field_70180_af.func_187225_a(field_184801_a) & 4) != 0;
	}

	public boolean func_181026_s() {
		return (this.field_70180_af.func_187225_a(field_184801_a) & 16) != 0;
	}
}
