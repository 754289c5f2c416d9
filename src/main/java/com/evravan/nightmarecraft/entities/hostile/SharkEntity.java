/*
 * Defines a hostile swimming mob that targets players, plays GeckoLib swim and bite animations,
 * and carries two extra hitbox entities that follow it. Two synced flags, CHARGING and BITE,
 * connect the sides: server code sets them, and the client reads them to choose animations. A bite
 * is a one-tick server pulse that the client turns into a local bite of biteTime+1 ticks. Each
 * tick also runs the health-based rage state on the server and moves the sub-hitboxes through
 * SubHitboxManager, whose boxes come from createHitboxes and are positioned by updateHitboxPos.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.evravan.nightmarecraft.entities.controller.WaterCreatureLookController;
import com.evravan.nightmarecraft.entities.controller.WaterCreatureMoveController;
import com.evravan.nightmarecraft.entities.goals.pirhana.PiranhaAttackGoal;
import com.evravan.nightmarecraft.entities.goals.water.shark.SharkNearestAttackableTargetGoal;
import com.evravan.nightmarecraft.entities.goals.water.shark.SwimAroundGoal;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.IComplexHitboxEntity;
import com.evravan.nightmarecraft.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.FindWaterGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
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

public class SharkEntity extends NCWaterEntity implements IComplexHitboxEntity {

    /**
     * Holds the animation state for this instance that GeckoLib reads through getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);

    /**
     * Synced flag that picks which looping swim animation plays; it is read through isCharging and
     * written through setCharging.
     */
    protected static final DataParameter<Boolean> CHARGING = EntityDataManager.func_187226_a(SharkEntity.class, DataSerializers.field_187198_h);
    /**
     * Synced bite pulse: setBitting raises it, the server clears it on its next tick, and the
     * client copies it into the local bite field.
     */
    protected static final DataParameter<Boolean> BITE = EntityDataManager.func_187226_a(SharkEntity.class, DataSerializers.field_187198_h);

    /**
     * Once set, it stays true and is saved to NBT, so the mob keeps its effects after reload.
     */
    public boolean rage = false;

    public boolean swimAround = false;

    /**
     * Client-only copy of the bite state that drives predicateAttack; it is reset by
     * updateBiteTimer, not by the synced flag.
     */
    protected boolean bite = false;

    private int biteTimer = 0;
    /**
     * The client bite lasts biteTime+1 ticks: the timer counts 0 to 14, then the next call clears
     * bite.
     */
    protected int biteTime = 14;

    /**
     * Must exist before the first tick, since each tick calls hitbox.update().
     */
    public SubHitboxManager hitbox;

    public SharkEntity(EntityType<? extends WaterMobEntity> type, World world) {
        super(type, world);
        // Replaces the parent's controllers with water-specific ones; the look controller gets 10
        // as its argument.
        this.field_70765_h = new WaterCreatureMoveController(this);
        this.field_70749_g = new WaterCreatureLookController(this, 10);
        hitbox = new SubHitboxManager(this);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
        animationData.addAnimationController(new AnimationController<>(this, "attackController", 0, this::predicateAttack));
    }

    /**
     * Returns a constant 50 whatever the player argument is.
     */
    protected int func_70693_a(PlayerEntity p_70693_1_) {
        return 50;
    }

    //AI
    @Override
    protected void func_184651_r() {
        // Targeting and behaviour go in two separate selectors; within each one, a lower number
        // has higher priority.
        this.field_70715_bh.func_75776_a(3, new SharkNearestAttackableTargetGoal(this, PlayerEntity.class, true));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
        this.field_70714_bg.func_75776_a(1, new PiranhaAttackGoal(this, 10));
        this.field_70714_bg.func_75776_a(2, new SwimAroundGoal(this));
        this.field_70714_bg.func_75776_a(4, new RandomSwimmingGoal(this, 5, 10));
        this.field_70714_bg.func_75776_a(1, new FindWaterGoal(this));
        super.func_184651_r();
    }

    @Override
    protected void func_70088_a() {
        // Both flags must be registered with default false before any getter or setter reads them.
        this.field_70180_af.func_187214_a(CHARGING, false);
        this.field_70180_af.func_187214_a(BITE, false);
        super.func_70088_a();
    }

    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        // Inside the dead zone of ±0.15 limb swing no animation is set, so the controller keeps
        // its last clip; outside it, CHARGING decides which loop plays.
        if (!(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)) {
            if (!this.isCharging()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.shark.verticalswim", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.shark.swimming", true));
            }
        }
        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable>PlayState predicateAttack(AnimationEvent<E> event) {
        // Loops the attack clip only while the client-side bite flag holds; STOP lets the movement
        // controller show alone.
        if(bite) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.shark.attack", true));
            return PlayState.CONTINUE;
        }

        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // Starts from the base mob attribute builder and overrides four attributes with 300, 2, 20
        // and 15.
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 300)
                .func_233815_a_(Attributes.field_233821_d_, 2)
                .func_233815_a_(Attributes.field_233819_b_, 20)
                .func_233815_a_(Attributes.field_233823_f_, 15);
    }

    protected PathNavigator func_175447_b(World worldIn) {
        return new SwimmerPathNavigator(this, this.field_70170_p);
    }

    @Override
    public void func_70636_d() {
        // The server branch handles rage and clears the bite pulse; the else branch runs only on
        // the client.
        if (!this.field_70170_p.field_72995_K) {
            // On the tick rage switches on, no effects are applied yet; they start on the next
            // tick and are reapplied every tick after it.
            if(!rage && this.func_110143_aJ() < 20) {
                rage = true;
            } else if(rage) {
                // Each effect lasts 20 ticks with ambient and particles off, so renewing it every
                // tick keeps it active without visible swirls.
                this.func_195064_c(new EffectInstance(Effects.field_206827_D, 20, 0, false, false));
                this.func_195064_c(new EffectInstance(Effects.field_76420_g, 20, 1, false, false));
                this.func_195064_c(new EffectInstance(Effects.field_76420_g, 20, 1, false, false));
                this.func_195064_c(new EffectInstance(Effects.field_76429_m, 20, 0, false, false));
            }
            // Clearing here makes BITE true for a single server tick after setBitting.
            if(this.field_70180_af.func_187225_a(BITE)) {
                this.field_70180_af.func_187227_b(BITE, false);
            }

        } else {
            if(bite) {
                updateBiteTimer();
            } else if(this.field_70180_af.func_187225_a(BITE)) {
                bite = true;
                biteTimer = 0;
            }

        }

        super.func_70636_d();
        hitbox.update();
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // Saves only rage; charging and bite state reset on reload.
        compound.func_74757_a("rage", rage);
    }

    @Override
    public void func_70020_e(CompoundNBT compound) {
        super.func_70020_e(compound);
        rage = compound.func_74767_n("rage");
    }
    /**
     * Example: after the start tick, calls 1 to 14 raise biteTimer to 14, and call 15 clears bite.
     */
    private void updateBiteTimer() {
        if(biteTimer < biteTime) {
            biteTimer++;
        } else {
            bite = false;
        }
    }

    public boolean isCharging() {
        return this.field_70180_af.func_187225_a(CHARGING);
    }

    public void setCharging(Boolean flag) {
        this.field_70180_af.func_187227_b(CHARGING, flag);
    }

    public void setBitting() {
        this.field_70180_af.func_187227_b(BITE, true);
    }

    /**
     * Reads a size parameter defined by the parent class.
     */
    public float getSize() {
        return this.field_70180_af.func_187225_a(SIZE_PERCENT);
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        // The sub-hitboxes are separate entities, so they are removed here after the parent's
        // death handling.
        hitbox.removeFromWorld();
    }

    @Override
    public List<SubHitboxEntity> createHitboxes() {
        List<SubHitboxEntity> boxes = new ArrayList<>();
        // Index 0 and index 1 here match the indices used in updateHitboxPos.
        boxes.add(new SubHitboxEntity(ModEntityTypes.SHARK_PART.get(), this.field_70170_p));
        boxes.add(new SubHitboxEntity(ModEntityTypes.SHARK_PART.get(), this.field_70170_p));
        return boxes;
    }

    @Override
    public void updateHitboxPos() {
        // Box 0 is placed at -1.1 times the direction, with no vertical offset; with direction
        // (1,0,0) that puts it at x = -1.1.
        Vector3d dir = hitbox.calcDirection().func_186678_a(-1.1);
        hitbox.setPos(0, dir.field_72450_a, 0,dir.field_72449_c);
        // Normalizing the flipped vector and scaling it by -0.75 flips it back, so box 1 sits 0.75
        // along the unit direction, at x = +0.75 in the same example.
        dir = dir.func_72432_b().func_186678_a(-0.75);
        hitbox.setPos(1, dir.field_72450_a, 0,dir.field_72449_c);
    }

    public boolean getBiting() {
        return this.field_70180_af.func_187225_a(BITE);
    }

}
