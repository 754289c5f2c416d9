// Stand-in for Minecraft 1.16.5: ZombieEntity (a zombie, with the host's goals: it looks about, wanders, and chases and hits the nearest player and who hurt it).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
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

	/** registerGoals, with applyEntityAI's goals */
	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.0D, false));
		this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		// Only players and attackers are targeted here; Minecraft's zombie also targets villagers,
		// iron golems and baby turtles, calls others for help when hurt, and breaks turtle eggs.
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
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
			// No helmet check here; in Minecraft a helmet takes damage and stops the burning.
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
