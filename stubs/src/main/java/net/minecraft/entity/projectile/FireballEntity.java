// Stand-in for Minecraft 1.16.5: FireballEntity (a ghast fireball).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * Hits never explode here, unlike the game's fireball.
 */
public class FireballEntity extends AbstractFireballEntity {
	public FireballEntity(EntityType<? extends FireballEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public FireballEntity(World worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
		super(EntityType.field_200767_G, shooter, accelX, accelY, accelZ, worldIn);
	}

	public int field_92057_e = 1;
}
