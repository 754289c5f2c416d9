// Stand-in for Minecraft 1.16.5: ICrossbowUser (a mob that shoots with a crossbow, and fires the crossbow it holds).
package net.minecraft.entity;

import javax.annotation.Nullable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

public interface ICrossbowUser extends IRangedAttackMob {
	void func_230283_U__();

	void func_230284_a_(LivingEntity target, ItemStack stack, ProjectileEntity projectile, float angle);

	@Nullable
	LivingEntity func_70638_az();

	default void func_234279_a_(LivingEntity shooter, LivingEntity target, ProjectileEntity projectile, float angle, float velocity) {
	}

	/** performCrossbowAttack: a user holding a crossbow fires it (the hand that holds one) with an inaccuracy of 14 - 4 x the difficulty's id; then func_230283_U__. */
	default void func_234281_b_(LivingEntity user, float velocity) {
		Hand hand = ProjectileHelper.getWeaponHoldingHand(user, item -> item instanceof CrossbowItem);
		ItemStack stack = user.func_184586_b(hand);
		if (user.func_233634_a_(item -> item instanceof CrossbowItem)) {
			CrossbowItem.func_220014_a(user.field_70170_p, user, hand, stack, velocity, (float) (14 - user.field_70170_p.func_175659_aa().func_151525_a() * 4));
		}
		this.func_230283_U__();
	}

	/** The unit aim vector towards vec, turned by angle degrees about the axis across it (vec x up). */
	default Vector3f func_234280_a_(LivingEntity shooter, Vector3d vec, float angle) {
		double len = Math.sqrt(vec.field_72450_a * vec.field_72450_a + vec.field_72448_b * vec.field_72448_b + vec.field_72449_c * vec.field_72449_c);
		if (len < 1.0E-7D) {
			return new Vector3f(0.0F, 0.0F, 0.0F);
		}
		double vx = vec.field_72450_a / len, vy = vec.field_72448_b / len, vz = vec.field_72449_c / len;
		// axis k = v x (0,1,0) = (-vz, 0, vx); straight up or down falls back to the x axis
		double kx = -vz, ky = 0.0D, kz = vx;
		double klen = Math.sqrt(kx * kx + kz * kz);
		if (klen < 1.0E-7D) {
			kx = 1.0D; kz = 0.0D; klen = 1.0D;
		}
		kx /= klen; kz /= klen;
		double a = Math.toRadians(angle), cos = Math.cos(a), sin = Math.sin(a);
		// k is perpendicular to v, so v' = v cos + (k x v) sin
		double cx = ky * vz - kz * vy, cy = kz * vx - kx * vz, cz = kx * vy - ky * vx;
		return new Vector3f((float) (vx * cos + cx * sin), (float) (vy * cos + cy * sin), (float) (vz * cos + cz * sin));
	}
}
