// Stand-in for Minecraft 1.16.5: WolfEntity (a wolf).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class WolfEntity extends TameableEntity implements net.minecraft.entity.IAngerable {
	public WolfEntity(EntityType<? extends WolfEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute func_234233_eS_() {
		// Unlike vanilla, no attack damage is added.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 8.0D).func_233815_a_(Attributes.field_233821_d_, 0.3D);
	}

	@Override
	public WolfEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		return (WolfEntity) this.func_200600_R().func_200721_a(world);
	}

	private int angerTime;
	private java.util.UUID angerTarget;

	@Override
	public int func_230256_F__() {
		return this.angerTime;
	}

	@Override
	public void func_230260_a__(int time) {
		this.angerTime = time;
	}

	@Override
	public java.util.UUID func_230257_G__() {
		return this.angerTarget;
	}

	@Override
	public void func_230259_a_(java.util.UUID target) {
		this.angerTarget = target;
	}

	@Override
	public void func_230258_H__() {
		// Always 400; vanilla draws 400 to 780 ticks.
		this.func_230260_a__(400);
	}
}
