// Stand-in for Minecraft 1.16.5: FlyingEntity (a mob that takes no fall damage).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class FlyingEntity extends MobEntity {
	protected FlyingEntity(EntityType<? extends FlyingEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}
}
