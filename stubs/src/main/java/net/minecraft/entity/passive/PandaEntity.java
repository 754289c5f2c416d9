// Stand-in for Minecraft 1.16.5: PandaEntity (a panda).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class PandaEntity extends AnimalEntity {
	public PandaEntity(EntityType<? extends PandaEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute func_234204_eW_() {
		// Unlike vanilla, no attack damage is added.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 20.0D).func_233815_a_(Attributes.field_233821_d_, 0.15D);
	}

	@Override
	public PandaEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		return (PandaEntity) this.func_200600_R().func_200721_a(world);
	}
}
