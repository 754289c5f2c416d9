/*
 * Defines a water mob that swims, surfaces for air, looks around and flees in water, is animated
 * through GeckoLib, and carries one extra hitbox part. The constructor swaps in water-specific
 * move and look controllers and creates the SubHitboxManager. The tick updates that manager when
 * the world's field_72995_K is false, and the manager is told to remove its parts on death.
 * createHitboxes and updateHitboxPos are the IComplexHitboxEntity callbacks that supply the part
 * and its offset. A single animation controller plays the swim loop only while the limbs are
 * moving.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.evravan.nightmarecraft.entities.controller.WaterCreatureLookController;
import com.evravan.nightmarecraft.entities.controller.WaterCreatureMoveController;
import com.evravan.nightmarecraft.entities.goals.water.WaterPanicGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.IComplexHitboxEntity;
import com.evravan.nightmarecraft.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.BreatheAirGoal;
import net.minecraft.entity.ai.goal.FindWaterGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BabySealEntity extends NCWaterEntity implements IAnimatable, IComplexHitboxEntity {
	/**
	 * One factory per seal instance, handed to GeckoLib through getFactory.
	 */
	AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Created in the constructor, updated from the tick and emptied on death.
	 */
	public SubHitboxManager hitbox;
	
	public BabySealEntity(EntityType<? extends NCWaterEntity> type, World worldIn) {
		super(type, worldIn);
		this.field_70765_h = new WaterCreatureMoveController(this);
		this.field_70749_g = new WaterCreatureLookController(this, 10);
		this.hitbox = new SubHitboxManager(this);
	}
	
	@Override
	protected void func_184651_r() {
		// BreatheAirGoal and FindWaterGoal share priority 0, the most urgent slot, so surfacing
		// and returning to water outrank panicking (1), wandering (4) and looking (6, 7).
		this.field_70714_bg.func_75776_a(0, new BreatheAirGoal(this));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(4, new RandomSwimmingGoal(this, 5.0, 10));
		this.field_70714_bg.func_75776_a(0, new FindWaterGoal(this));
		this.field_70714_bg.func_75776_a(1, new WaterPanicGoal(this, 10));
	}
	
	@Override
	public boolean func_70648_aU() {
		return false;
	}
	
	/**
	 * Entity attributes
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
        		.func_233815_a_(Attributes.field_233818_a_, 1000.0D)
        		.func_233815_a_(Attributes.field_233821_d_, (double)1.2F);
    }
	
	@Override
	public void registerControllers(AnimationData animationData) {
		// The 10 is the number of ticks GeckoLib blends over when the animation changes.
		animationData.addAnimationController(new AnimationController<BabySealEntity>(this, "movementController", 10, this::predicate));
	}
	
	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
	
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// Limb swing strictly between -0.15 and 0.15 counts as still: 0.1 stops the controller,
		// while 0.2 or -0.3 sets the looping swim animation.
		if ((event.getLimbSwingAmount() > -.15f) && (event.getLimbSwingAmount() < .15f)) {
			return PlayState.STOP;
		}
		event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.baby_seal.swim", true));
		return PlayState.CONTINUE;
	}
	
	@Override
	protected PathNavigator func_175447_b(World worldIn) {
		return new SwimmerPathNavigator(this, field_70170_p);
	}
	
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		
		// Effect and hitbox work run only when the world's field_72995_K flag is false.
		if (!this.field_70170_p.field_72995_K) {	
			if (this.func_70643_av() != null) {
				// Reapplied every tick while func_70643_av is non-null, a 10-tick duration at
				// amplifier 2 (level 3) keeps the effect running without a gap, with ambient and
				// visibility off, and lets it lapse about half a second after the condition ends.
				this.func_195064_c(new EffectInstance(Effects.field_206827_D, 10, 2, false, false));
			}
			
			this.hitbox.update();
		}
	}
	
	@Override
	public void func_70645_a(DamageSource cause) {
		super.func_70645_a(cause);
		
		// Runs after the superclass death handling so the sub-hitbox parts do not outlive the
		// seal.
		this.hitbox.removeFromWorld();
	}

	@Override
	public List<SubHitboxEntity> createHitboxes() {
		List<SubHitboxEntity> boxes = new ArrayList<SubHitboxEntity>();
		// Exactly one part, of type SEAL_PART, created in the seal's own world.
		boxes.add(new SubHitboxEntity(ModEntityTypes.SEAL_PART.get(), this.field_70170_p));
		
		return boxes;
	}

	@Override
	public void updateHitboxPos() {
		// Scaling by -0.6 reverses calcDirection and shortens it, e.g. (1, 0, 0) becomes (-0.6, 0,
		// 0); only its x and z components are passed on, with 0 in the y slot.
		Vector3d dir = this.hitbox.calcDirection().func_186678_a(-0.6);
		this.hitbox.setPos(0, dir.field_72450_a, 0, dir.field_72449_c);
	}
}
