// Stand-in for Minecraft 1.16.5: MuleEntity (a mule).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MuleEntity extends AbstractChestedHorseEntity {
	public MuleEntity(EntityType<? extends MuleEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	public MuleEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		// Vanilla's mule inherits a null child.
		return (MuleEntity) this.func_200600_R().func_200721_a(world);
	}
}
