// Stand-in for Minecraft 1.16.5: LlamaEntity (a llama).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class LlamaEntity extends AbstractChestedHorseEntity {
	public LlamaEntity(EntityType<? extends LlamaEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	public LlamaEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		// Ignores the mate; vanilla mixes strength and variant from both.
		return (LlamaEntity) this.func_200600_R().func_200721_a(world);
	}
}
