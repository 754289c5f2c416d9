/*
 * Defines a hostile boar whose charging, attacking and eating states live in synced boolean
 * parameters. These parameters feed two GeckoLib controllers, one for movement and one for the
 * bash. setAttacking(true) starts a 30-tick countdown, which func_70636_d advances only where
 * field_72995_K is false. During the countdown the attack sound plays at 7, a close target takes 8
 * damage at 1, and the attack flag clears at 0. Movement and targeting come from the charge and
 * attack goals plus vanilla wander, look, swim and target goals.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.goals.boar.BoarAttackGoal;
import com.evravan.nightmarecraft.entities.goals.boar.BoarChargeGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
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

public class BoarEntity extends NCCreatureEntity {
    /**
     * Synced charging flag that drives the charge clip and isDoingStuff.
     */
    private static final DataParameter<Boolean> CHARGING = EntityDataManager.func_187226_a(BoarEntity.class, DataSerializers.field_187198_h);
    /**
     * Synced attack flag: while it is set, the countdown runs and the bash controller plays.
     */
    private static final DataParameter<Boolean> ATTACK = EntityDataManager.func_187226_a(BoarEntity.class, DataSerializers.field_187198_h);
    /**
     * Checked first by the movement predicate; this class only registers it as false.
     */
    private static final DataParameter<Boolean> EAT = EntityDataManager.func_187226_a(BoarEntity.class, DataSerializers.field_187198_h);

    /**
     * Ticks left in the current attack; 0 or less means no attack is in progress.
     */
    private int attackTimer = 0;
    /**
     * Length of one attack in ticks, loaded into attackTimer by setAttacking.
     */
    private int maxAttack = 30;

    public BoarEntity(EntityType<? extends BoarEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 840.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D)
                .func_233815_a_(Attributes.field_233823_f_, 120.0D)
                .func_233815_a_(Attributes.field_233819_b_, 20.0D);
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        return 250;
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();

        // Charging and wandering share priority 4, and the attack goal at 2 outranks them.
        this.field_70714_bg.func_75776_a(4, new BoarChargeGoal(this, 1.3D));
        this.field_70714_bg.func_75776_a(2, new BoarAttackGoal(this, 1.15D));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, 20.0F));
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        // Player target checked with interval 1, i.e. every tick, with sight required and
        // candidates filtered through the inherited func_213336_c.
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 1, true, false, this::func_213336_c));
    }

    @Override
    protected void func_70088_a() {
        // Superclass data is registered first, then the three flags default to false.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(CHARGING, false);
        this.field_70180_af.func_187214_a(ATTACK, false);
        this.field_70180_af.func_187214_a(EAT, false);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Only runs where the world's field_72995_K flag is false; clients just see the synced
        // ATTACK flag.
        if (!this.field_70170_p.field_72995_K) {
            if (this.isAttacking()) {
                this.updateAttack();
            }
        }
    }

    private void updateAttack() {
        // The decrement comes before the checks, so the tested values are post-tick. Starting from
        // 30, the sound fires on tick 23, the hit on tick 29, and the flag clears on tick 30.
        this.attackTimer--;
        // Clearing the flag does not end this call, but at 0 neither branch below matches.
        if (this.attackTimer <= 0) this.setAttacking(false);

        if (this.attackTimer == 7) {
            // The sound plays at the boar's block position and pitch, with no player excluded from
            // hearing it.
            this.field_70170_p.func_184133_a((PlayerEntity)null, this.func_233580_cy_(), SoundInit.soundMap.get("boar_attack"), this.func_184176_by(), 1.0F, this.func_70647_i());
        } else if (this.attackTimer == 1) {
            LivingEntity target = this.func_70638_az();

            // A hit needs a target still set and closer than 1.75 blocks; otherwise the swing
            // deals nothing.
            if (target != null && this.func_70032_d(target) < 1.75F)
                target.func_70097_a(DamageSource.func_76358_a(this), 8F);
        }
    }

    /* setters and getters for behaviour state */
    public void setCharging(boolean flag) {
        this.field_70180_af.func_187227_b(CHARGING, flag);
    }

    /**
     * A fresh timer is loaded only when none is running, so repeated true calls mid-swing don't
     * restart it. A false call leaves the timer untouched, so a later true resumes the remainder.
     */
    public void setAttacking(boolean flag) {
        this.field_70180_af.func_187227_b(ATTACK, flag);

        if (flag && attackTimer <= 0)
            attackTimer = maxAttack;
    }

    public boolean isAttacking() {
        return this.field_70180_af.func_187225_a(ATTACK);
    }

    /**
     * Returns the charging flag.
     */
    public boolean isDoingStuff() {
        return this.field_70180_af.func_187225_a(CHARGING);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Two controllers run at once, so the bash clip can play over walk, idle or charge.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
        animationData.addAnimationController(new AnimationController(this, "attackController", 0, this::predicateAttack));
    }

    @Override
    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Priority order is eat (played once, not looped), then charge, then idle or walk.
        if (this.field_70180_af.func_187225_a(EAT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.boar.eat", false));
        } else if (this.field_70180_af.func_187225_a(CHARGING)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.boar.charge", true));
        } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.boar.idle", true));
        }  else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.boar.walk", true));
        }

        return PlayState.CONTINUE;
    }
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if (this.field_70180_af.func_187225_a(ATTACK))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.boar.bash", true));
        else
            return PlayState.STOP;

        return PlayState.CONTINUE;
    }

    /* SOUNDS & VOICES */
    protected SoundEvent func_184639_G() {
        // Each sound is looked up by name in SoundInit.soundMap.
        return SoundInit.soundMap.get("boar_ambient");
    }

    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("boar_death");
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("boar_hurt");
    }

    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Step sound at volume 0.15 with a pitch from Helpers.getRandomPitch.
        this.func_184185_a(SoundInit.soundMap.get("boar_walking"), 0.15F, Helpers.getRandomPitch());
    }
}
