// Stand-in for Minecraft 1.16.5: EnderDragonEntity (the ender dragon).
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.world.World;

public class EnderDragonEntity extends MobEntity implements IMob {
	public final EnderDragonPartEntity field_70986_h;
	public final EnderDragonPartEntity[] field_70977_g;

	public EnderDragonEntity(EntityType<? extends EnderDragonEntity> type, World worldIn) {
		super(type, worldIn);
		this.field_70986_h = new EnderDragonPartEntity(this, "head", 1.0F, 1.0F);
		// These are three of the game's eight parts; the game also has three tail parts and two
		// wing parts.
		this.field_70977_g = new EnderDragonPartEntity[] { this.field_70986_h, new EnderDragonPartEntity(this, "neck", 3.0F, 3.0F), new EnderDragonPartEntity(this, "body", 5.0F, 3.0F) };
	}

	public boolean func_213403_a(EnderDragonPartEntity part, net.minecraft.util.DamageSource source, float damage) {
		if (part != this.field_70986_h) damage = damage / 4.0F + Math.min(damage, 1.0F);
		if (damage < 0.01F) return false;
		return this.attackEntityFrom(source, damage);
	}
}
