// Stand-in for Minecraft 1.16.5: DamagingProjectileEntity (a fireball-like projectile with acceleration).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public abstract class DamagingProjectileEntity extends ProjectileEntity {
	protected DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, double x, double y, double z, double accelX, double accelY, double accelZ, World worldIn) {
		this(type, worldIn);
		this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
		this.setAcceleration(accelX, accelY, accelZ);
	}

	public DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, LivingEntity shooter, double accelX, double accelY, double accelZ, World worldIn) {
		this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_(), accelX, accelY, accelZ, worldIn);
		this.func_212361_a(shooter);
		this.func_70101_b(shooter.field_70177_z, shooter.field_70125_A);
	}

	public double field_70232_b;
	public double field_70233_c;
	public double field_70230_d;

	protected void setAcceleration(double accelX, double accelY, double accelZ) {
		double len = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
		if (len != 0.0D) {
			this.field_70232_b = accelX / len * 0.1D;
			this.field_70233_c = accelY / len * 0.1D;
			this.field_70230_d = accelZ / len * 0.1D;
		}
	}

	/** Flight: the path is traced and hit, the projectile moves by its motion, which slows and gains the acceleration. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		this.hitOnPathAndMove();
		// The drag stays at func_82341_c even in water, where the game uses 0.8, and this stub
		// spawns no trail particles and sets nothing on fire.
		this.func_213317_d(this.func_213322_ci().func_186678_a(this.func_82341_c()).func_72441_c(this.field_70232_b, this.field_70233_c, this.field_70230_d));
	}

	protected net.minecraft.particles.IParticleData func_195057_f() {
		return net.minecraft.particles.ParticleTypes.field_197601_L;
	}

	protected float func_82341_c() {
		return 0.95F;
	}

	protected boolean func_184564_k() {
		return true;
	}
}
