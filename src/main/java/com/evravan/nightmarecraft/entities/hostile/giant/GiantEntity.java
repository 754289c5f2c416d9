/*
 * Defines a very large hostile giant whose attack state lives in three synced boolean flags plus
 * an integer type, and whose two pulsar attacks are gated by server-side cooldown counters. Public
 * setters let outside code raise or clear each flag, and the animation predicate reads the flags
 * to pick a looping clip. Each flag and the type get a default in func_70088_a before anything
 * reads them. The counters climb on the server side in func_70636_d, are saved and loaded with the
 * entity, and are read through canPulsar and canMegaPulsar, then zeroed through resetNP and
 * resetMP. Damage from a PulsarEntity is ignored.
 */
package com.evravan.nightmarecraft.entities.hostile.giant;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.giant.GoCloseGiantGoal;
import com.evravan.nightmarecraft.entities.goals.giant.PulsarBigGoal;
import com.evravan.nightmarecraft.entities.goals.giant.PulsarSmallGoal;
import com.evravan.nightmarecraft.entities.goals.giant.SwingSwordGoal;
import com.evravan.nightmarecraft.entities.goals.global.BetterTargetGoal;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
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

public class GiantEntity extends NCMonsterEntity {
	/**
	 * Synced integer type that starts at 0, the same value as COBBLE's index in giantType;
	 * getGiantType returns this raw number, not an enum constant.
	 */
	protected static final  DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(GiantEntity.class, DataSerializers.field_187192_b);
	/**
	 * The three attack flags are written only through setSmallPulsar, setBigPulsar and setSwing,
	 * and read by predicate and isDoingThing.
	 */
	protected static final DataParameter<Boolean> PULSAR_SMALL = EntityDataManager.func_187226_a(GiantEntity.class, DataSerializers.field_187198_h);
	protected static final DataParameter<Boolean> PULSAR_BIG = EntityDataManager.func_187226_a(GiantEntity.class, DataSerializers.field_187198_h);
	protected static final DataParameter<Boolean> SWORD_SWING = EntityDataManager.func_187226_a(GiantEntity.class, DataSerializers.field_187198_h);
	
	/**
	 * Cooldowns are counted in calls to updateTimers: 1200 for the small pulsar and 2400 for the
	 * big one, so the big attack comes ready half as often.
	 */
	protected static final int NPCoolDown = 1200;
	protected static final int MPCoolDown = 2400;
	

	
	AnimationFactory factory = new AnimationFactory(this);
	
	/**
	 * Each counter climbs from 0 and stops at its cooldown; each one is also written to and read
	 * from the entity's saved data.
	 */
	private int NPtimer = 0;
	private int MPtimer = 0;

	public GiantEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
    /**
     * Builds the attribute set from the base mob attributes, with a first value of ten million and
     * a follow range set to 40.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes()
    {
        return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 10000000.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.2d)
            .func_233815_a_(Attributes.field_233823_f_, 0.5D)
            .func_233815_a_(Attributes.field_233819_b_, 40.0)
            .func_233815_a_(Attributes.field_233820_c_, 1.0)
            .func_233815_a_(Attributes.field_233825_h_, 2.5);
    }
	
	@Override
	protected void func_70088_a() {
		// Every parameter is given its default here so that later reads in predicate, isDoingThing
		// and getGiantType find an entry.
		this.field_70180_af.func_187214_a(TYPE, Integer.valueOf(0));
		this.field_70180_af.func_187214_a(PULSAR_SMALL, Boolean.valueOf(false));
		this.field_70180_af.func_187214_a(PULSAR_BIG, Boolean.valueOf(false));
		this.field_70180_af.func_187214_a(SWORD_SWING, Boolean.valueOf(false));
		super.func_70088_a();
	}
	
	protected int func_70693_a(PlayerEntity player) {
		return 500000;
	}
	
	@Override
	protected void func_184651_r() {
		// BetterTargetGoal and HurtByTargetGoal share priority 1, so both outrank the
		// nearest-player goal at 2 and PredatoryNearestTargetGoal at 3.
		this.field_70715_bh.func_75776_a(1, new BetterTargetGoal<PlayerEntity>(this, PlayerEntity.class, BetterTargetGoal.PRIORITY.CLOSE));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false));
		this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));
		
		// The approach goal and the three attack goals all sit at priority 1, so the goal selector
		// chooses among them by their own run conditions.
		this.field_70714_bg.func_75776_a(1, new GoCloseGiantGoal(this, (double)1.1f));
		this.field_70714_bg.func_75776_a(1, new PulsarBigGoal(this));
		this.field_70714_bg.func_75776_a(1, new PulsarSmallGoal(this));
		this.field_70714_bg.func_75776_a(1, new SwingSwordGoal(this));
		
		super.func_184651_r();
	}
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
			// The checks run in a fixed order: small pulsar, then swing, then big pulsar, then
			// walking, then idle. If both pulsar flags are true, smallbomb plays and bigbomb is
			// never shown.
			if(this.field_70180_af.func_187225_a(PULSAR_SMALL)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant.smallbomb", true));
			} else if(this.field_70180_af.func_187225_a(SWORD_SWING)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant.swing", true));
			} else if(this.field_70180_af.func_187225_a(PULSAR_BIG)){
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant.bigbomb", true));
			} else if(EntityHelper.isMoving(event.getLimbSwingAmount())) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant.walk2", true));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant.idle", true));
			}
		return PlayState.CONTINUE;
	}
	
	
	@Override
	public void registerControllers(AnimationData data) {
		// A single controller runs predicate again for every animation event, so any change to a
		// flag switches the clip.
		data.addAnimationController(new AnimationController(this, "movementController", -1.0f, this::predicate));
	}
	
	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
	
    // Immune to damage caused by pulsars
    @Override
    public boolean func_180431_b(DamageSource source)
    {
        if (source.func_76346_g() instanceof PulsarEntity)
        {
            return true;
        }
        return super.func_180431_b(source);
    }
    
  	public int getGiantType() {
  		return this.field_70180_af.func_187225_a(TYPE);
  	}
  	
    /**
     * True while any one of the three attack flags is set.
     */
    public boolean isDoingThing() {
    	return this.field_70180_af.func_187225_a(PULSAR_SMALL) || this.field_70180_af.func_187225_a(PULSAR_BIG) || this.field_70180_af.func_187225_a(SWORD_SWING);
    }
  
    public void setSwing(boolean flag) {
    	this.field_70180_af.func_187227_b(SWORD_SWING, flag);
    }
    
    public void setBigPulsar(boolean flag) {
    	this.field_70180_af.func_187227_b(PULSAR_BIG, flag);
    }
    
    public void setSmallPulsar(boolean flag) {
    	this.field_70180_af.func_187227_b(PULSAR_SMALL, flag);
    }
    
    @Override
    public void func_213281_b(CompoundNBT compound) {
      // Saved under the keys nptimer and mptimer, so a giant that is reloaded keeps its cooldown
      // progress.
      compound.func_74768_a("nptimer", this.NPtimer);
      compound.func_74768_a("mptimer", this.MPtimer);
      super.func_213281_b(compound);
    }
    
    @Override
    public void func_70020_e(CompoundNBT compound) {
      // If a compound lacks these keys, getInt gives 0, so both counters start their cooldowns
      // over.
      this.NPtimer = compound.func_74762_e("nptimer");
      this.MPtimer = compound.func_74762_e("mptimer");
      super.func_70020_e(compound);
    }
    
    @Override
    public void func_70636_d() {
    	super.func_70636_d();
    	// Counters advance only on the logical server, so client copies of the giant keep their
    	// counters at zero.
    	if(!this.field_70170_p.field_72995_K) {
    		updateTimers();
    	}
    }
    
    private void updateTimers() {
    	// Each counter stops at its cooldown value instead of climbing further, and the equality
    	// checks below depend on that.
    	if(this.NPtimer < NPCoolDown) {
    		this.NPtimer++;
    	}
    	if(this.MPtimer < MPCoolDown) {
    		this.MPtimer++;
    	}
    }
    
    public boolean canPulsar() {
    	// Ready only at exact equality. After resetNP, the counter needs 1200 server calls of
    	// updateTimers to go 0→1200 and return true again.
    	return this.NPtimer == NPCoolDown;
    }
    
    public boolean canMegaPulsar() {
    	return this.MPtimer == MPCoolDown;
    }
        
    /**
     * Zeroes the small-pulsar counter so the next small pulsar waits a full 1200 counter steps.
     */
    public void resetNP() {
    	this.NPtimer = 0;
    }
    
    public void resetMP() {
    	this.MPtimer = 0;
    }

	/**
	 * Index constants 0 to 3 for the giant variants; nothing in this class converts TYPE to one of
	 * these constants.
	 */
	public static enum giantType {
		COBBLE(0),
		DIORITE(1),
		GRANITE(2),
		OBSIDIAN(3);
		int index;
		
		giantType(int index) {
			this.index = index;
		}
	}
    
    public static boolean monsterCanSpawnInLight(EntityType<? extends MonsterEntity> type, IServerWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
    	// Refuses every spawn on peaceful difficulty; on any other difficulty the answer comes
    	// from the inherited func_223315_a check.
    	return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(type, worldIn, reason, pos, randomIn);
	}
}
