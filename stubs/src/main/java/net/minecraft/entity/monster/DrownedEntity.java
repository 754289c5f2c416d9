// Stand-in for Minecraft 1.16.5: DrownedEntity (a drowned).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class DrownedEntity extends ZombieEntity {
	public DrownedEntity(EntityType<? extends DrownedEntity> type, World worldIn) {
		super(type, worldIn);
	}
}
