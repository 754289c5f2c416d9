// Stand-in for Minecraft 1.16.5: ICrossbowUser (a mob that shoots with a crossbow).
package net.minecraft.entity;

import javax.annotation.Nullable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;

public interface ICrossbowUser extends IRangedAttackMob {
	void func_230283_U__();

	void func_230284_a_(LivingEntity target, ItemStack stack, ProjectileEntity projectile, float angle);

	@Nullable
	LivingEntity func_70638_az();

	default void func_234279_a_(LivingEntity shooter, LivingEntity target, ProjectileEntity projectile, float angle, float velocity) {
	}

	default void func_234281_b_(LivingEntity user, float velocity) {
	}
}
