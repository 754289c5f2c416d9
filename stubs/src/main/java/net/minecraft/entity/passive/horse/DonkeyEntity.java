// Stand-in for Minecraft 1.16.5: DonkeyEntity (a donkey).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class DonkeyEntity extends AbstractChestedHorseEntity {
	public DonkeyEntity(EntityType<? extends DonkeyEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	public DonkeyEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		// Ignores the mate; vanilla gives a mule with a horse.
		return (DonkeyEntity) this.func_200600_R().func_200721_a(world);
	}
}
