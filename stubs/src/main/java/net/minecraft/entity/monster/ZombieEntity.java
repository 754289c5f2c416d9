// Stand-in for Minecraft 1.16.5: ZombieEntity (a zombie).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class ZombieEntity extends MonsterEntity {
	public ZombieEntity(EntityType<? extends ZombieEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute func_234342_eQ_() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233819_b_, 35.0D).func_233815_a_(Attributes.field_233821_d_, 0.23D).func_233815_a_(Attributes.field_233823_f_, 3.0D).func_233815_a_(Attributes.field_233826_i_, 2.0D).func_233814_a_(Attributes.field_233829_l_);
	}

	public ZombieEntity(World worldIn) {
		this(EntityType.field_200725_aD, worldIn);
	}

	protected boolean func_190730_o() {
		return this.shouldBurnInDay();
	}

	protected boolean shouldBurnInDay() {
		return true;
	}

	private boolean childZombie;

	@Override
	public boolean func_70631_g_() {
		return this.childZombie;
	}

	public void func_82227_f(boolean childZombie) {
		this.childZombie = childZombie;
		this.func_213323_x_();
	}

	@Override
	public void livingTick() {
		if (this.func_70089_S()) {
			boolean burn = this.func_190730_o() && this.isInDaylight();
			if (burn) this.func_70015_d(8);
		}
		super.livingTick();
	}

	public boolean func_204900_dz() {
		return false;
	}

	public static class GroupData implements net.minecraft.entity.ILivingEntityData {
		public final boolean field_241399_a_;
		public final boolean field_241400_b_;

		public GroupData(boolean isChild, boolean canJockey) {
			this.field_241399_a_ = isChild;
			this.field_241400_b_ = canJockey;
		}
	}
}
