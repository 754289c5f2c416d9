// Stand-in for Minecraft 1.16.5: PolarBearEntity (a polar bear).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class PolarBearEntity extends AnimalEntity {
	public PolarBearEntity(EntityType<? extends PolarBearEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute func_234219_eI_() {
		// Unlike vanilla, follow range and attack damage are not added.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 30.0D).func_233815_a_(Attributes.field_233821_d_, 0.25D);
	}

	@Override
	public PolarBearEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		return (PolarBearEntity) this.func_200600_R().func_200721_a(world);
	}
}
