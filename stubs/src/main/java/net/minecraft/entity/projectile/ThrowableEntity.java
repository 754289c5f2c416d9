// Stand-in for Minecraft 1.16.5: ThrowableEntity (a thrown projectile).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends ProjectileEntity {
	protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World worldIn) {
		super(type, worldIn);
	}

	protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, double x, double y, double z, World worldIn) {
		this(type, worldIn);
		this.func_70107_b(x, y, z);
	}

	protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, LivingEntity shooter, World worldIn) {
		this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_(), worldIn);
		this.func_212361_a(shooter);
	}

	protected float func_70185_h() {
		return 0.03F;
	}

	/** Flight: the path is traced and hit, the projectile moves by its motion, slows and falls by its gravity. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		this.hitOnPathAndMove();
		Vector3d motion = this.func_213322_ci().func_186678_a(this.func_70090_H() ? 0.8D : 0.99D);
		this.func_213293_j(motion.field_72450_a, motion.field_72448_b - (this.func_189652_ae() ? 0.0D : this.func_70185_h()), motion.field_72449_c);
	}
}
