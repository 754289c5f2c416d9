// Stand-in for Minecraft 1.16.5: CowEntity (a cow).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class CowEntity extends AnimalEntity {
	public CowEntity(EntityType<? extends CowEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static net.minecraft.entity.ai.attributes.AttributeModifierMap.MutableAttribute func_234188_eI_() {
		return MobEntity.func_233666_p_().func_233815_a_(net.minecraft.entity.ai.attributes.Attributes.field_233818_a_, 10.0D).func_233815_a_(net.minecraft.entity.ai.attributes.Attributes.field_233821_d_, (double) 0.2F);
	}

	@Override
	public CowEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		// Uses this entity's own type; vanilla's cow always makes a cow, even for a subclass.
		return (CowEntity) this.func_200600_R().func_200721_a(world);
	}
}
