/*
 * Defines a large ground creature with a synced running flag that drives its animation choice. Its
 * goals cover swimming, a running goal, wandering, looking around and jumping. The animation
 * predicate picks one looping clip each frame: vertical speed decides first, then the running
 * flag, then limb swing. Ambient, death, hurt and step sounds are looked up by key from a shared
 * sound map.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.goals.centaur.CentaurJumpGoal;
import com.evravan.nightmarecraft.entities.goals.centaur.CentaurRunGoal;
import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class CentaurEntity extends NCCreatureEntity {
	/**
	 * The running flag is synced so the client-side animation predicate can read it. It is written
	 * only through setRunning.
	 */
	private static final DataParameter<Boolean> RUNNING = EntityDataManager.func_187226_a(CentaurEntity.class, DataSerializers.field_187198_h);

	public CentaurEntity(EntityType<? extends NCCreatureEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		
		// Swimming has the highest priority (0), ahead of the running goal (1). The three goals at
		// priority 7 share the same rank.
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(1, new CentaurRunGoal(this));
		this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 1.3F));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, 20F));
		this.field_70714_bg.func_75776_a(7, new CentaurJumpGoal(this));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();

		this.field_70180_af.func_187214_a(RUNNING, false);
	}

	public void setRunning(boolean value) {
		this.field_70180_af.func_187227_b(RUNNING, value);
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		// Sets two base attributes on top of the mob defaults: 200 and 0.16.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 200D).func_233815_a_(Attributes.field_233821_d_, .16D);
	}

	@Override
	protected float func_226269_ah_() {
		// A constant 1.2 replaces the inherited value for this hook.
		return 1.2f;
	}
	
	//region Animations
	@Override
	public void registerControllers(AnimationData data) {
		// A transition length of -1 is passed through to the controller as given.
		data.addAnimationController(new AnimationController<>(this, "movementController", -1f, this::predicate));
	}

	@Override
	public <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// Checks run in order and the first match wins. Upward speed of at least 0.1 plays jump,
		// and downward speed of at least 0.1 plays fall. Motion y of 0.05 with running set
		// therefore plays run, while 0.15 plays jump even when running.
		if (this.func_213322_ci().field_72448_b >= 0.10000000149011612D) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("jump", true));
		}
		else if (this.func_213322_ci().field_72448_b <= -0.10000000149011612D) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("fall", true));
		}
		else if (this.field_70180_af.func_187225_a(RUNNING)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("run", true));
		}
		else if (Math.abs(event.getLimbSwingAmount()) > 0.1f) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
		}
		else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
		}
		
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		// The factory field is inherited, not declared here.
		return this.factory;
	}
	//endregion
	
	//region Sounds
	@Override
	protected SoundEvent func_184639_G() {
		return SoundInit.soundMap.get("centaur_ambient");
	}

	@Override
	public SoundEvent func_184615_bR() {
		return SoundInit.soundMap.get("centaur_death");
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		// Return the hurt sound.
		return SoundInit.soundMap.get("centaur_hurt");
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		// Step sound at volume 0.15, with the entity's usual sound pitch.
		this.func_184185_a(SoundInit.soundMap.get("centaur_walking"), 0.15f, this.func_70647_i());
	}
	//endregion
}
