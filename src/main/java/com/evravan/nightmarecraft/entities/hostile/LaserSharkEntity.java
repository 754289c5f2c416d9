/*
 * Extends SharkEntity with a laser attack built on two synced flags, CHARGING_LASER and LASERING.
 * The flags are set through setCharging and setLasering, and predicateAttack turns them into
 * animations. This class adds its targeting, laser and swimming goals before running the parent's
 * goal setup. isDoingThing combines the flags with the inherited swimAround field. Two animation
 * controllers run side by side: one for swimming, based on limb swing, and one for the bite and
 * laser states.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.goals.water.shark.SharkChargingLaserGoal;
import com.evravan.nightmarecraft.entities.goals.water.shark.SharkLaseringGoal;
import com.evravan.nightmarecraft.entities.goals.water.shark.SharkNearestAttackableTargetGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class LaserSharkEntity extends SharkEntity {
    /**
     * Integer division makes this 13.
     */
    protected int biteTime = 26 / 2;

    /**
     * Both flags are synced booleans; func_70088_a registers them with the value false.
     */
    protected static final DataParameter<Boolean> CHARGING_LASER = EntityDataManager.func_187226_a(LaserSharkEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> LASERING = EntityDataManager.func_187226_a(LaserSharkEntity.class, DataSerializers.field_187198_h);

    public LaserSharkEntity(EntityType<? extends WaterMobEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_70088_a() {
        // Registers the two flags before the parent's definitions run. isCharging, isLasering and
        // predicateAttack all read them.
        this.field_70180_af.func_187214_a(CHARGING_LASER, false);
        this.field_70180_af.func_187214_a(LASERING, false);
        super.func_70088_a();
    }

    @Override
    protected void func_184651_r() {
        // Targeting puts HurtByTargetGoal at priority 1 and the shark player-targeting goal at 3.
        // Charging sits at priority 1, lasering at 100, and random swimming at 4 with speed 5.0
        // and interval 10.
        this.field_70715_bh.func_75776_a(3, new SharkNearestAttackableTargetGoal(this, PlayerEntity.class, true));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70714_bg.func_75776_a(1, new SharkChargingLaserGoal(this));
        this.field_70714_bg.func_75776_a(100, new SharkLaseringGoal(this));
        this.field_70714_bg.func_75776_a(4, new RandomSwimmingGoal(this, 5.0D, 10));
        // The parent's goal setup runs last, after this class's goals are added.
        super.func_184651_r();
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Sets the looping swimming animation only when limb swing lies outside (-0.15, 0.15), for
        // example 0.2 or -0.3. Inside that band no animation is set here, but CONTINUE is still
        // returned.
        if (!(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("swimming", true));
        }

        return PlayState.CONTINUE;
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        return 45000;
    }

    /**
     * Checked in order: the inherited bite flag wins over charging, and charging wins over
     * lasering. With none of them set, the attack controller returns STOP.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if (this.bite) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", true));
            return PlayState.CONTINUE;
        }
        if (this.field_70180_af.func_187225_a(CHARGING_LASER)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("laserbeam", true));
            return PlayState.CONTINUE;
        }
        if (this.field_70180_af.func_187225_a(LASERING)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("laserbeamloop", true));
            return PlayState.CONTINUE;
        }
       return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Movement and attack animations run on separate controllers, each with a transition
        // length of 0.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
        animationData.addAnimationController(new AnimationController(this, "attackController", 0, this::predicateAttack));
    }

    /**
     * True if swimAround, the charging flag or the lasering flag is set.
     */
    public boolean isDoingThing() {
        return this.swimAround || this.isCharging() || this.isLasering();
    }

    public void setCharging(boolean f) {
        this.field_70180_af.func_187227_b(CHARGING_LASER, f);
    }

    public void setLasering(boolean f) {
        this.field_70180_af.func_187227_b(LASERING, f);
    }

    public boolean isCharging() {
        return this.field_70180_af.func_187225_a(CHARGING_LASER);
    }

    public boolean isLasering() {
        return this.field_70180_af.func_187225_a(LASERING);
    }
}
