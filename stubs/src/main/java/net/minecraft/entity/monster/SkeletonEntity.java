// Stand-in for Minecraft 1.16.5: SkeletonEntity (a skeleton).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SkeletonEntity extends AbstractSkeletonEntity {
	public SkeletonEntity(EntityType<? extends SkeletonEntity> type, World worldIn) {
		super(type, worldIn);
	}
}
