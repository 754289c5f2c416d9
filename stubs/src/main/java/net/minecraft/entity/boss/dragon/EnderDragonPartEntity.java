// Stand-in for Minecraft 1.16.5: EnderDragonPartEntity (a named hit box of the ender dragon that passes damage to it).
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.Pose;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;

public class EnderDragonPartEntity extends Entity {
	public final EnderDragonEntity field_213852_b;
	public final String field_213853_c;
	private final EntitySize size;

	public EnderDragonPartEntity(EnderDragonEntity dragon, String name, float width, float height) {
		super(dragon.func_200600_R(), dragon.field_70170_p);
		this.size = EntitySize.func_220314_b(width, height);
		this.func_213323_x_();
		this.field_213852_b = dragon;
		this.field_213853_c = name;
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
	public boolean func_70067_L() {
		return true;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return !this.func_180431_b(source) && this.field_213852_b.func_213403_a(this, source, amount);
	}

	@Override
	public boolean func_70028_i(Entity entityIn) {
		return this == entityIn || this.field_213852_b == entityIn;
	}

	@Override
	public IPacket<?> func_213297_N() {
		throw new UnsupportedOperationException();
	}

	@Override
	public EntitySize func_213305_a(Pose poseIn) {
		// The game's part returns its size field unchanged, with no 1 by 1 fallback.
		return this.size == null ? EntitySize.func_220314_b(1.0F, 1.0F) : this.size;
	}
}
