/*
 * Defines a large spider mob with one synced boolean flag: setSpawning writes it, and the
 * animation predicate reads it through doesSpawn to play the looping pop animation, otherwise
 * picking idle or walk from limb swing. Its goal setup layers summoning, closing in and fleeing
 * players on top of the base goals. On death it releases a burst of MiniSpiderEntity before the
 * base death logic runs.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.goals.spiders.GoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.spiders.SummonSpidersGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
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
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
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

public class DesertSpiderEntity extends SpiderBaseEntity implements IAnimatable {
	/**
	 * Synced boolean key for the summon state, registered with false as its start value in
	 * func_70088_a.
	 */
	private static final DataParameter<Boolean> START_SPAWNING = EntityDataManager.func_187226_a(DesertSpiderEntity.class, DataSerializers.field_187198_h);
	AnimationFactory factory = new AnimationFactory(this);

	public DesertSpiderEntity(EntityType<? extends DesertSpiderEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public boolean doesSpawn() {
		return this.field_70180_af.func_187225_a(START_SPAWNING);
	}

	public void setSpawning(boolean flag) {
		this.field_70180_af.func_187227_b(START_SPAWNING, flag);
	}

	/**
	 * Super runs first so the inherited synced entries are registered alongside this one.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();

		this.field_70180_af.func_187214_a(START_SPAWNING, false);
	}

	/**
	 * Lower numbers win, so summoning outranks closing in at speed 1.8, which outranks fleeing any
	 * player within 25 blocks at speed modifiers 2.0 walking and 2.2 sprinting.
	 */
	@Override
	protected void func_184651_r()
	{
		super.func_184651_r();

		this.field_70714_bg.func_75776_a(8, new AvoidEntityGoal<>(this, PlayerEntity.class, 25.0F, 2.0D, 2.2D));
		this.field_70714_bg.func_75776_a(4, new GoCloseGoal(this, 1.8D));
		this.field_70714_bg.func_75776_a(1, new SummonSpidersGoal(this, 40, 4, 15));
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 100000)
				.func_233815_a_(Attributes.field_233821_d_, 0.2)
				.func_233815_a_(Attributes.field_233823_f_, 2000)
				.func_233815_a_(Attributes.field_233819_b_, 40)
				.func_233815_a_(Attributes.field_233820_c_, 1)
				.func_233815_a_(Attributes.field_233825_h_, 3);
	}

	@Override
	protected int func_70693_a(PlayerEntity player) { return 30000; }

	/**
	 * The summon flag wins; otherwise limb swing strictly between -0.15 and 0.15 idles, so 0.1
	 * idles while 0.2 or -0.2 walks.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		if (this.doesSpawn()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.popbaby", true));
		} else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.idle", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.walk", true));
		}

		return PlayState.CONTINUE;
	}

	/**
	 * One controller named movementController, with a zero-tick transition between animations.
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
	 * Minis are spawned before super runs, and only when the world's func_201670_d check is false.
	 */
	@Override
	public void func_70645_a(DamageSource cause) {
		if(!this.field_70170_p.func_201670_d()) {
			// The bound nextInt(4) + 8 is re-drawn on each pass, so at least 8 and at most 11
			// minis spawn; a fresh draw of 8 when i reaches 8 ends the loop there.
			for (int i = 0; i < this.field_70146_Z.nextInt(4) + 8; i++) {
				MiniSpiderEntity spider = new MiniSpiderEntity(ModEntityTypes.MINI_SPIDER.get(), this.field_70170_p);

				// Random x and z in [-0.5, 0.5) and y in [0, 1), while every mini starts at this
				// spider's position.
				spider.func_213293_j(this.field_70146_Z.nextDouble() - 0.5D, this.field_70146_Z.nextDouble(), this.field_70146_Z.nextDouble() - 0.5D);
				spider.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());

				this.field_70170_p.func_217376_c(spider);
			}
		}

		super.func_70645_a(cause);
	}

	/**
	 * Ignores pos and block; plays the desert footstep at volume 0.15 with a random pitch.
	 */
	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		this.func_184185_a(SoundInit.soundMap.get("spider_footstep_desert"), 0.15F, Helpers.getRandomPitch());
	}

	/**
	 * False on peaceful difficulty; otherwise the inherited func_223315_a check decides.
	 */
	public static boolean monsterCanSpawnInLight(EntityType<? extends MonsterEntity> type, IServerWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
		return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(type, worldIn, reason, pos, randomIn);
	}

}
