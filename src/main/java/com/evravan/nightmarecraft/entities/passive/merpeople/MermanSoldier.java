/*
 * Defines a trident-armed merman soldier mob that registers its goals and attribute values, picks
 * its GeckoLib animation from its state, and times its melee hit. A synced ATTACKING flag ties
 * these together. Once the flag is true, the server tick counts attackTick down, strikes the
 * current target and clears the flag, while the animation predicate reads the same flag to play
 * the trident attack. Sex and variance are both fixed at 0.
 */
package com.evravan.nightmarecraft.entities.passive.merpeople;

import com.evravan.nightmarecraft.entities.goals.water.merpeople.MermanAttackGoal;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.SitDryBlockGoal;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.WaterPanicWhenCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.PiranhaEntity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.FindWaterGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class MermanSoldier extends MerPeopleEntity {
	/**
	 * Kept in synced entity data so the client-side animation predicate sees the server's attack
	 * state; func_70088_a registers it as false.
	 */
	private static final DataParameter<Boolean> ATTACKING = EntityDataManager.func_187226_a(MermanSoldier.class, DataSerializers.field_187198_h);
	private static final int ATTACK_TIME = 20;
	/**
	 * Server-only countdown that starts at ATTACK_TIME and is reset to it after each hit.
	 */
	private int attackTick = ATTACK_TIME;

	public MermanSoldier(EntityType<? extends MerPeopleEntity> type, World world) {
		super(type, world);
		// The entity base constructor has already registered the synced data, so SEX can be
		// written here; getSex always gives 0.
		field_70180_af.func_187227_b(SEX, getSex());
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();

		field_70180_af.func_187214_a(ATTACKING, false);
	}

	@Override
	protected void func_184651_r() {
		// Lower numbers win when goals compete, so panicking and finding water take precedence
		// over fighting, wandering and sitting.
		field_70714_bg.func_75776_a(0, new WaterPanicWhenCloseGoal(this, 10D));
		field_70714_bg.func_75776_a(1, new FindWaterGoal(this));
		field_70714_bg.func_75776_a(2, new MermanAttackGoal(this, 25, 40, 0));
		// Reads its reach from the attribute map, so it follows that attribute's value, which is
		// 10 by default from setCustomAttributes.
		field_70714_bg.func_75776_a(2, new MoveTowardsTargetGoal(this, 16D, (float) func_233637_b_(Attributes.field_233819_b_)));
		field_70714_bg.func_75776_a(4, new RandomSwimmingGoal(this, 5D, 10));
		field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6F));
		field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
		field_70714_bg.func_75776_a(10, new SitDryBlockGoal(this, false));
		// Targets are chosen in order: players that hurt it, then nearby monsters, then piranhas.
		field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, PlayerEntity.class));
		field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, MonsterEntity.class, true));
		field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, PiranhaEntity.class, true));
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
			.func_233815_a_(Attributes.field_233818_a_, 700D)
			.func_233815_a_(Attributes.field_233821_d_, 5D)
			.func_233815_a_(Attributes.field_233823_f_, 7D)
			.func_233815_a_(Attributes.field_233825_h_, 4D)
			.func_233815_a_(Attributes.field_233819_b_, 10D)
			.func_233815_a_(ForgeMod.SWIM_SPEED.get(), 3.75D);
	}

	@Override
	protected <E extends IAnimatable> PlayState movePredicate(AnimationEvent<E> event) {
		AnimationController controller = event.getController();
		String type = "standing_with_trident";

		// Checks run in priority order. A sitting merman with a limb swing of 0.2 plays the swim
		// animation, and an attacking one plays the attack even while moving.
		if (isAttacking()) type = "attack_with_trident";
		else if (Math.abs(event.getLimbSwingAmount()) > 0.15F) type = "swim_with_trident";
		else if (isSitting()) type = "sit_with_trident";

		controller.setAnimation(new AnimationBuilder().addAnimation(type, true));
        return PlayState.CONTINUE;
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();

		//If on client stop executing further code
		if (field_70170_p.func_201670_d()) return;

		// If the flag or the target is missing, the countdown pauses and keeps its value.
		if (isAttacking() && func_70638_az() != null) {
			//Attack target after ATTACK_TIME number of ticks
			if (attackTick-- == 0) {
				// The post-decrement makes the hit land on the 21st qualifying tick, since
				// counting from 20 down to 0 takes 21 checks. Clearing the flag before the hit
				// lets the animation leave the attack loop.
				field_70180_af.func_187227_b(ATTACKING, false);
				func_70652_k(func_70638_az());
				attackTick = ATTACK_TIME;
			}
		}
	}

	@Override
	public int getSex() {
		return 0;
	}

	@Override
	public int getVariance() {
		return 0;
	}

	@Override
	public boolean isAttacking() {
		return field_70180_af.func_187225_a(ATTACKING);
	}

	/**
	 * Setting this to true starts the server-side countdown in func_70636_d, which clears the flag
	 * itself after striking.
	 */
	public void setAttacking(boolean flag) {
		field_70180_af.func_187227_b(ATTACKING, flag);
	}

	@Override
	public void func_70106_y() {
		super.func_70106_y();
	}
}
