// Stand-in for Minecraft 1.16.5: CatEntity (a cat).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class CatEntity extends TameableEntity {
	public CatEntity(EntityType<? extends CatEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute func_234215_eI_() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 10.0D).func_233815_a_(Attributes.field_233821_d_, 0.3D);
	}

	@Override
	public CatEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		return (CatEntity) this.func_200600_R().func_200721_a(world);
	}

	private int catType;

	/** getCatType */
	public int func_213413_ef() {
		return this.catType;
	}

	public void func_213422_r(int type) {
		// Any value is kept; vanilla replaces one outside 0 to 10 with a random type.
		this.catType = type;
	}
}
