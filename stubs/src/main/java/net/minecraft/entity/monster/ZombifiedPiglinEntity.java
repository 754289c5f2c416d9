// Stand-in for Minecraft 1.16.5: ZombifiedPiglinEntity (a zombified piglin).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombifiedPiglinEntity extends ZombieEntity {
	public ZombifiedPiglinEntity(EntityType<? extends ZombifiedPiglinEntity> type, World worldIn) {
		super(type, worldIn);
	}
}
