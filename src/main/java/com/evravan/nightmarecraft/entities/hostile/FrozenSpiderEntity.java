/*
 * Defines an ice spider mob with one synced boolean flag: setShooting writes it, and the animation
 * predicate reads it through doesShoot to play a web spit, otherwise picking idle or walk from
 * limb swing. Its goal setup adds retaliation targeting plus web, spit, rapid-spit, closing-in and
 * fleeing goals to the base goals. Static helpers give its attribute values and its spawn rule.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.goals.spiders.GoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.spiders.SpiderCobWebGoal;
import com.evravan.nightmarecraft.entities.goals.spiders.SpiderSpitGoal;
import com.evravan.nightmarecraft.entities.goals.spiders.SpiderSpitMiniGunGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class FrozenSpiderEntity extends SpiderBaseEntity implements IAnimatable {
	/**
	 * Synced boolean key for the shooting state, registered with false in func_70088_a.
	 */
	private static final DataParameter<Boolean> START_SHOOTING = EntityDataManager.func_187226_a(FrozenSpiderEntity.class, DataSerializers.field_187198_h);
	AnimationFactory factory = new AnimationFactory(this);

	public FrozenSpiderEntity(EntityType<? extends FrozenSpiderEntity> type, World worldIn) {
		super(type, worldIn);
	}


	/**
	 * HurtByTargetGoal goes into the separate target selector. In the goal selector lower numbers
	 * win, so spitting (10) outranks closing in at speed 1.8, then the rapid spit (200), then
	 * webs, and finally fleeing any player within 25 blocks.
	 */
	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));

		this.field_70714_bg.func_75776_a(7, new SpiderCobWebGoal(this));
		this.field_70714_bg.func_75776_a(1, new SpiderSpitGoal(this, 10));
		this.field_70714_bg.func_75776_a(5, new SpiderSpitMiniGunGoal(this, 200));
		this.field_70714_bg.func_75776_a(8, new AvoidEntityGoal<>(this, PlayerEntity.class, 25.0F, 2.0D, 2.2D));
		this.field_70714_bg.func_75776_a(4, new GoCloseGoal(this, 1.8D));

	}

	public boolean doesShoot() {
		return this.field_70180_af.func_187225_a(START_SHOOTING);
	}

	/**
	 * Writes the synced value, so the change also reaches the predicate on the client.
	 */
	public void setShooting(boolean flag) {
		this.field_70180_af.func_187227_b(START_SHOOTING, flag);
	}

	/**
	 * Super runs first so the inherited entries are registered too; shooting starts false.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();

		this.field_70180_af.func_187214_a(START_SHOOTING, false);
	}

	/**
	 * Starts from the default mob attributes and overrides five base values.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 8000)
				.func_233815_a_(Attributes.field_233821_d_, 0.2)
				.func_233815_a_(Attributes.field_233823_f_, 0.5)
				.func_233815_a_(Attributes.field_233819_b_, 40)
				.func_233815_a_(Attributes.field_233825_h_, 2.5);
	}

	/**
	 * Returns 2000 whatever the player.
	 */
	@Override
	protected int func_70693_a(PlayerEntity player) { return 2000; }

	/**
	 * Web spit is built with looping off, unlike idle and walk. Limb swing strictly between -0.15
	 * and 0.15 idles, so 0.1 idles and 0.2 walks.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		if (this.doesShoot()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.webspit", false));
		} else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.idle", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.walk", true));
		}

		return PlayState.CONTINUE;
	}

	/**
	 * A single controller with zero-tick transitions drives all three animations.
	 */
	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(new AnimationController(this,"movementController",0,this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	/**
	 * Ignores pos and block; plays the ice footstep at volume 0.15 with a random pitch.
	 */
	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		this.func_184185_a(SoundInit.soundMap.get("spider_footstep_ice"), 0.15F, Helpers.getRandomPitch());
	}

	/**
	 * False on peaceful difficulty; otherwise the inherited func_223315_a check decides.
	 */
	public static boolean monsterCanSpawnInLight(EntityType<? extends MonsterEntity> type, IServerWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
		return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(type, worldIn, reason, pos, randomIn);
	}
}
