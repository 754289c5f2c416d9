/*
 * Defines the projectile-like creature a giant releases, which explodes and removes itself when it
 * collides with a block or with any entity except another pulsar or a giant. A synced MEGA flag
 * chooses a 20-power blast, a 25% larger body and the megabomb animation, instead of a 3.5-power
 * blast and the bomb animation. Size is set to normal at spawn initialisation, so setMega has to
 * be called after that step or its resize is undone.
 */
package com.evravan.nightmarecraft.entities.hostile.giant;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.Explosion;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class PulsarEntity extends NCMonsterEntity implements IAnimatable{
    /**
     * Synced flag that starts false and can only be switched to true, through setMega.
     */
    protected static final DataParameter<Boolean> MEGA = EntityDataManager.func_187226_a(PulsarEntity.class, DataSerializers.field_187198_h);

    AnimationFactory factory = new AnimationFactory(this);

	public PulsarEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}

    public static AttributeModifierMap.MutableAttribute setCustomAttributes()
    {
        return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 20.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.2d)
            .func_233815_a_(Attributes.field_233823_f_, 0.5D)
            .func_233815_a_(Attributes.field_233819_b_, 40.0)
            .func_233815_a_(Attributes.field_233825_h_, 2.5);
    }

	@Override
	protected void func_70088_a() {
		this.field_70180_af.func_187214_a(MEGA, Boolean.valueOf(false));
		
		super.func_70088_a();
	}
	
	public void setMega() {
		this.field_70180_af.func_187227_b(MEGA, true);
		// updateSize must follow setPercentSize so the collision box matches the new 1.25 scale.
		this.setPercentSize(1.25f);
		this.updateSize();
	}
	
	public boolean isMega() {
		return (boolean) this.field_70180_af.func_187225_a(MEGA);
	}
	
	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn,
			SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
		ILivingEntityData data = super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		// Resets the scale to 1.0 at spawn, which is why setMega must come later to keep its 1.25
		// size.
		this.setPercentSize(1.0f);
		this.updateSize();
		return data;
	}
	
	 private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		 
		 	// Reads the synced flag, so clients show megabomb as soon as the server calls setMega.
		 	if(this.isMega()) {
		    event.getController().setAnimation(new AnimationBuilder().addAnimation("megabomb", true));
		 	} else {
			    event.getController().setAnimation(new AnimationBuilder().addAnimation("bomb", true));
		 	}
	    
	    	return PlayState.CONTINUE;
	    }
	 
		@Override
		public void registerControllers(AnimationData data) {
			data.addAnimationController(new AnimationController(this, "movementController", -1.0f, this::predicate));
		}
		
		@Override
		public AnimationFactory getFactory() {
			return this.factory;
		}
		
		// Explodes on hitting a block
		@Override
		public void func_70636_d() {
	         // Runs only on the server, when either collision field is set, and does so before the
	         // parent tick.
	         if (!this.field_70170_p.field_72995_K && (this.field_70123_F || this.field_70124_G)) {
	        	 explode();
	         }
	         super.func_70636_d();
	     }
		    		
   		@Override
		protected void func_82167_n(Entity entityIn) {
			if(!this.field_70170_p.field_72995_K) {
				// Other pulsars and giants do not trigger a blast, so a group of pulsars does not
				// set off a chain from touching each other or their giant.
				if(!(entityIn instanceof PulsarEntity) && !(entityIn instanceof GiantEntity)) {
					explode();
				}
			}
			super.func_82167_n(entityIn);
		}

		private void explode() {
			// Mega pulsars explode with power 20, normal ones with 3.5, centred on the entity's
			// current coordinates in DESTROY mode.
			float power = this.isMega() ? 20f : 3.5f;
			this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), power, Explosion.Mode.DESTROY);
			// Removes the pulsar after it explodes, so each one detonates at most once.
			this.func_70106_y();
   		}
}
