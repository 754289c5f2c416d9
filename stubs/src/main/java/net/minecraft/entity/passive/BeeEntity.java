// Stand-in for Minecraft 1.16.5: BeeEntity (a bee).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BeeEntity extends AnimalEntity implements IFlyingAnimal, net.minecraft.entity.IAngerable {
	public BeeEntity(EntityType<? extends BeeEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute func_234182_eX_() {
		// Unlike vanilla, flying speed, attack damage and follow range are not added.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 10.0D).func_233815_a_(Attributes.field_233821_d_, 0.3D);
	}

	@Override
	public BeeEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		return (BeeEntity) this.func_200600_R().func_200721_a(world);
	}

	private boolean hasStung;

	/** setHasStung (ForgeEventHandler sets it by reflection) */
	private void func_226449_s_(boolean hasStung) {
		this.hasStung = hasStung;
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
		// Vanilla draws 400 to 780 ticks; this can reach 799.
		this.func_230260_a__(400 + this.field_70146_Z.nextInt(400));
	}
}
