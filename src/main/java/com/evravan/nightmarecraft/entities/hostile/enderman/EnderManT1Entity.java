/*
 * Runs a tier-one enderman mini-boss whose combat states (AOE blast, charging, melee swing,
 * regeneration) are four synced boolean data parameters, alongside the inherited TELEPORT and
 * PHASE. Goals and this class set the flags on the server. Each server tick advances the attack
 * and regeneration timers while the entity is not teleporting, and clears every timer once no
 * state is active. The client reads the same flags to pick GeckoLib animations through two
 * controllers and to spawn particles. Taking damage at low health can trigger a random teleport
 * that starts regeneration, gated by a 600-tick cooldown.
 */
package com.evravan.nightmarecraft.entities.hostile.enderman;

import com.evravan.nightmarecraft.entities.effects.ParticlesEffect;
import com.evravan.nightmarecraft.entities.goals.enderman.TargetTeleportGoal;
import com.evravan.nightmarecraft.entities.goals.enderman.t1.AOEBlastGoalT1;
import com.evravan.nightmarecraft.entities.goals.enderman.t1.AttackGoal;
import com.evravan.nightmarecraft.entities.goals.enderman.t1.AvoidWhenRegenGoal;
import com.evravan.nightmarecraft.entities.goals.enderman.t1.RandomTeleportGoal;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.NCBossMonsterEntity;
import com.evravan.nightmarecraft.particles.ParticlesType;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EnderManT1Entity extends EnderManCore implements IAnimatable {


    /**
     * Per-instance animation factory handed back by getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);

    /**
     * Synced flags that are written on the server and read on both sides; all four start false in
     * the data registration below.
     */
    private static final DataParameter<Boolean> AOE = EntityDataManager.func_187226_a(EnderManT1Entity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> CHARGING = EntityDataManager.func_187226_a(EnderManT1Entity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> ATTACK = EntityDataManager.func_187226_a(EnderManT1Entity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> REGEN = EntityDataManager.func_187226_a(EnderManT1Entity.class, DataSerializers.field_187198_h);

    private int attacktimer = 0;
    /**
     * Ticks from ATTACK turning true until the hit lands; the count only advances while the entity
     * is not teleporting.
     */
    private final int maxAttack = 19;

    private int regentimer = 0;
    /**
     * Upper bound on regeneration ticks; at 1 health per tick, a full run restores at most 80
     * health.
     */
    private final int maxRegen = 80;

    /**
     * Ticks that must pass after a regeneration ends before a damage-triggered teleport may start
     * another; regenCooldownTimer counts down from this and starts at 0, so the first regeneration
     * is allowed at once.
     */
    private int regenCooldown = 600;
    private int regenCooldownTimer = 0;

    public EnderManT1Entity(EntityType<? extends EnderManCore> type, World worldIn) {
        super(type, worldIn, NCBossMonsterEntity.BossType.MINI_BOSS);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Every flag gets a default here before any read or write, because the data manager
        // rejects keys that were never registered.
        this.field_70180_af.func_187214_a(AOE, Boolean.valueOf(false));
        this.field_70180_af.func_187214_a(ATTACK, Boolean.valueOf(false));
        this.field_70180_af.func_187214_a(REGEN, Boolean.valueOf(false));
        this.field_70180_af.func_187214_a(CHARGING, Boolean.valueOf(false));
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        // Same experience reward whatever the player.
        return 40000;
    }

    @Override
    protected void func_184651_r() {
        // Target selection tries revenge on whoever hurt it first, then any player, then the
        // predatory fallback; lower numbers take precedence.
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
        this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));

        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(3, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(3, new RandomTeleportGoal(this));
        // Avoidance runs at priority 1, ahead of the priority-2 attack, blast and target-teleport
        // goals when they compete.
        this.field_70714_bg.func_75776_a(1, new AvoidWhenRegenGoal<>(this, PlayerEntity.class, 9.0F, 0.6, 0.8));
        this.field_70714_bg.func_75776_a(2, new AttackGoal(this));
        this.field_70714_bg.func_75776_a(2, new AOEBlastGoalT1(this));
        this.field_70714_bg.func_75776_a(2, new TargetTeleportGoal(this, 5));
    }



    //animation controllers
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // AOE outranks ATTACK, which outranks movement; every clip is set to loop.
        if (this.field_70180_af.func_187225_a(AOE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.aoe", true));
        } else if (this.field_70180_af.func_187225_a(ATTACK)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.swing", true));
        } else if (event.getLimbSwingAmount() > -0.2F && event.getLimbSwingAmount() < 0.2F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermanT1.Idle", true));
        } else if (event.getLimbSwingAmount() > -0.12F && event.getLimbSwingAmount() < 0.12F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.walk", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.walk2", true));
        }
        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateTeleport(AnimationEvent<E> event) {
        // While TELEPORT is set, PHASE picks the in or out clip; a phase matching neither leaves
        // the current clip playing.
        if (this.field_70180_af.func_187225_a(TELEPORT)) {
            if (this.field_70180_af.func_187225_a(PHASE).intValue() == EnderManCore.teleportPhase.IN.value) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.teleportin", true));
            } else if (this.field_70180_af.func_187225_a(PHASE).intValue() == EnderManCore.teleportPhase.OUT.value) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.teleportout", true));
            }
            return PlayState.CONTINUE;
        }
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }


    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Two controllers run together: one for movement and combat, one active only while
        // teleporting.
        animationData.addAnimationController((new AnimationController(this, "movementController", -1.0F, this::predicate)));
        animationData.addAnimationController((new AnimationController(this, "teleportController", -1.0F, this::predicateTeleport)));
    }


    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Only on the server, with a one-in-three chance, and only when current health is under
        // 30% of max (210,000 with the default 700,000); health is read before super applies this
        // hit.
        if (!this.field_70170_p.field_72995_K && this.field_70170_p.field_73012_v.nextInt(3) == 0 && (func_110143_aJ() < func_110138_aP() * 0.3)) {
            // Up to 25 tries. REGEN is set only on a try where teleportRandomly() returns true and
            // the regen cooldown has run out. The first successful teleport ends the loop.
            for (int i = 0; i < 25; i++) {
                if (teleportRandomly()) {
                    if (canTeleportRegen()) {
                        this.field_70180_af.func_187227_b(REGEN, Boolean.valueOf(true));
                    }
                    break;
                }
            }
        }
        // The damage is passed on whether or not a teleport happened.
        return super.func_70097_a(source, amount);
    }


    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // Attack damage feeds the hit in updateAttackTimer, and max health sets the regeneration
        // threshold in the damage handler.
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 700000.0D) // HEALTH
                .func_233815_a_(Attributes.field_233821_d_, 1.0D) // MOVEMENT_SPEED
                .func_233815_a_(Attributes.field_233819_b_, 100.0D) // FOLLOW_RANGE
                .func_233815_a_(Attributes.field_233820_c_, 1.0D) // KNOCKBACK_RESISTANCE
                .func_233815_a_(Attributes.field_233823_f_, 6000.0D); // ATTACK_DAMAGE
    }


    public void setTeleport(boolean flag) {
        // TELEPORT is inherited; the teleport controller and the tick logic both read it.
        this.field_70180_af.func_187227_b(TELEPORT, Boolean.valueOf(flag));
    }

    public void setAoe(boolean flag) {
        this.field_70180_af.func_187227_b(AOE, Boolean.valueOf(flag));
    }

    public void setAttack(boolean flag) {
        this.field_70180_af.func_187227_b(ATTACK, Boolean.valueOf(flag));
    }

    public void setCharging(boolean flag) {
        this.field_70180_af.func_187227_b(CHARGING, Boolean.valueOf(flag));
    }

    public boolean getCharging() {
        return this.field_70180_af.func_187225_a(CHARGING);
    }

    @Override
    public boolean isDoingStuff() {
        // True while any state is active, REGEN included; the tick clears all timers only when
        // this is false.
        return (isTeleporting() || this.field_70180_af.func_187225_a(AOE) || this.field_70180_af.func_187225_a(ATTACK) || this.field_70180_af.func_187225_a(REGEN) || this.field_70180_af.func_187225_a(CHARGING));
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // The server owns timers and state; the client only draws particles from the synced flags.
        if (!this.field_70170_p.func_201670_d()) {
            // The cooldown counts down on every server tick, even while teleporting.
            updateCooldownTimer();
            // Attack and regeneration are paused, not reset, while teleporting.
            if (!this.field_70180_af.func_187225_a(TELEPORT)) {
                updateAttackTimer();
                updateRegenTimer();
            }
            if (!isDoingStuff()) {
                clearTimer();
            }
        } else {
            updateParticles();
        }
    }

    private void clearTimer() {
        // Runs only when no state is active, so a leftover count never carries into the next
        // action; teleportTimer is inherited.
        this.teleportTimer = 0;
        this.regentimer = 0;
        this.attacktimer = 0;
    }

    private boolean updateAttackTimer() {
        if (this.field_70180_af.func_187225_a(ATTACK)) {
            this.attacktimer++;
            // Example: with ATTACK set, the counter reaches 19 on the 19th counted tick, and the
            // flag drops and the hit resolves on that same tick.
            if (attacktimer >= maxAttack) {
                this.field_70180_af.func_187227_b(ATTACK, false);
                attacktimer = 0;
                LivingEntity target = this.func_70638_az();
                // The hit lands only if a target still exists within distance 25 at that moment;
                // otherwise the swing ends with no damage.
                if (target != null && func_70032_d(target) < 25) {
                    target.func_70097_a(DamageSource.func_76358_a(this), (float) this.func_110148_a(Attributes.field_233823_f_).func_111125_b());
                }
            }
            return true;
        }
        return false;
    }

    private boolean updateRegenTimer() {
        if (this.field_70180_af.func_187225_a(REGEN)) {
            this.regentimer++;
            // Heals 1 per tick; a run that lasts all 80 ticks restores 80 health and then sets the
            // cooldown to 600 ticks.
            func_70691_i(1f);
            // Ends early when health exactly equals max; healing is capped at max health, so this
            // equality can be reached.
            if (this.regentimer >= maxRegen || this.func_110143_aJ() == this.func_110138_aP()) {
                this.field_70180_af.func_187227_b(REGEN, false);
                this.regentimer = 0;
                resetCooldownTimer();
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateParticles() {
        super.updateParticles();
        if (this.field_70180_af.func_187225_a(REGEN)) {
            // Each component is uniform in [-0.5, 0.5), so regeneration particles drift in random
            // directions.
            double vx = this.field_70146_Z.nextDouble() - 0.5D;
            double vy = this.field_70146_Z.nextDouble() - 0.5D;
            double vz = this.field_70146_Z.nextDouble() - 0.5D;
            ParticlesEffect.aroundEntity(this.field_70170_p, this.field_70170_p.field_73012_v, ParticleTypes.field_197624_q, this, vx, vy, vz, 20, 1.0D);
        }

        if (this.field_70180_af.func_187225_a(CHARGING)) {
            // Charging particles get no sideways velocity and rise at 0.5 to 1.5.
            double vx = 0.0D;
            double vy = this.field_70146_Z.nextDouble() + 0.5D;
            double vz = 0.0D;
            ParticlesEffect.aroundEntity(this.field_70170_p, this.field_70170_p.field_73012_v, ParticlesType.aoeBlast, this, vx, vy, vz, 75, 3.0D);
        }

        if (this.field_70180_af.func_187225_a(AOE)) {
            for (int i = 0; i < 100; i++) {
                // nextInt(20)-10 plus a jitter in [-0.5, 0.5) places each blast particle from
                // -10.5 to just under 9.5 blocks away on x and z, at the entity's foot height.
                double x = func_226277_ct_() + (this.field_70146_Z.nextInt(20) - 10) + (this.field_70146_Z.nextDouble() - 0.5D);
                double y = func_226278_cu_();
                double z = func_226281_cx_() + (this.field_70146_Z.nextInt(20) - 10) + (this.field_70146_Z.nextDouble() - 0.5D);
                double vx = 0.0D;
                double vy = this.field_70146_Z.nextDouble() + 0.5D;
                double vz = 0.0D;
                this.field_70170_p.func_195594_a(ParticlesType.aoeBlast, x, y, z, vx, vy, vz);
            }
        }
    }


    @Override
    public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn) {
        // Spawn permission is delegated to EntityHelper with this entity's block position.
        return (EntityHelper.canSpawnMonster(worldIn, spawnReasonIn, func_233580_cy_()));
    }


    public boolean func_213397_c(double distanceToClosestPlayer) {
        // Despawn is allowed only when the passed distance value exceeds 256.
        return (distanceToClosestPlayer > 256.0D);
    }

    private void resetCooldownTimer() {
        // Called when a regeneration ends; at one decrement per server tick, 600 ticks must pass
        // before canTeleportRegen is true again.
        this.regenCooldownTimer = this.regenCooldown;
    }

    private void updateCooldownTimer() {
        if (this.regenCooldownTimer > 0) {
            this.regenCooldownTimer--;
        }
    }

    private boolean canTeleportRegen() {
        // True once the cooldown has counted down to zero.
        return (this.regenCooldownTimer <= 0);
    }

    public boolean isRegenerating() {
        // Reads the synced flag, so it answers on either side.
        return this.field_70180_af.func_187225_a(REGEN);
    }
}
