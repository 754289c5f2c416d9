// Stand-in for Minecraft 1.16.5: IRangedAttackMob (a mob with a ranged attack).
package net.minecraft.entity;

import net.minecraft.entity.LivingEntity;

public interface IRangedAttackMob {
	void func_82196_d(LivingEntity target, float distanceFactor);
}
