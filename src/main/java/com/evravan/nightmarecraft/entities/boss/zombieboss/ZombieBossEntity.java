/*
 * Defines a large boss mob whose behaviour is driven by a fight manager and a teleport manager. On
 * the server it ticks both managers on each living tick; on the client it ticks a particle helper
 * instead. Eight synced boolean flags carry the boss's current action to clients, where the
 * animation predicate picks one looping animation from them by a fixed priority. The boss bar's
 * visibility, name and progress are copied from the fight manager on each AI update. The spawn
 * position recorded at initial spawn is saved and loaded together with the fight manager's own
 * state. Incoming damage is filtered before the fight manager may veto it.
 */
package com.evravan.nightmarecraft.entities.boss.zombieboss;

import com.evravan.nightmarecraft.damage_sources.GunDamageSource;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.boss.IhaveManager;
import com.evravan.nightmarecraft.entities.boss.zombieboss.manager.ZombieBossFightManager;
import com.evravan.nightmarecraft.entities.boss.zombieboss.manager.ZombieBossTeleportationManager;
import com.evravan.nightmarecraft.entities.goals.boss.zombieboss.ZombieBossTargetGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.NCBossMonsterEntity;
import com.evravan.nightmarecraft.entities.projectile.ZombieLordProjectileVomit;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.BossInfo;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ZombieBossEntity extends NCBossMonsterEntity implements IhaveManager, IDontBurn {

    /**
     * Position recorded in the initial-spawn hook and persisted under spawnX/spawnY/spawnZ. It
     * stays 0 until either of those runs, and getSpawnPos returns it as a new vector.
     */
    protected double spawnPosX = 0;
    protected double spawnPosY = 0;
    protected double spawnPosZ = 0;

    /**
     * Boolean flags synced from server to clients through the data manager. Each starts false in
     * the data registration override and is read by the animation predicate and the particle
     * helper; VULNERABLE also drives the glowing outline.
     */
    protected static final DataParameter<Boolean> SPAWNING = EntityDataManager.func_187226_a(ZombieBossEntity.class,
            DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> BOOSTED = EntityDataManager.func_187226_a(ZombieBossEntity.class,
            DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> FEEDING = EntityDataManager.func_187226_a(ZombieBossEntity.class,
            DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> SPIT = EntityDataManager.func_187226_a(ZombieBossEntity.class,
            DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> DIALOGUE = EntityDataManager.func_187226_a(ZombieBossEntity.class,
            DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> INVOCATION = EntityDataManager.func_187226_a(ZombieBossEntity.class,
            DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> BUFF = EntityDataManager.func_187226_a(ZombieBossEntity.class,
            DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> VULNERABLE = EntityDataManager.func_187226_a(ZombieBossEntity.class,
            DataSerializers.field_187198_h);

    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Built in the constructor with this entity, so it exists before any tick or NBT load reaches
     * it. It is also returned by getManager for the IhaveManager interface.
     */
    public final ZombieBossFightManager fightManager;

    public final ZombieBossTeleportationManager teleportManager;

    public final ZombieBossParticles particles;

    /**
     * Both managers and the particle helper receive the world passed here. The boss bar uses a
     * twelve-notch overlay.
     */
    public ZombieBossEntity(EntityType<? extends ZombieBossEntity> type, World worldIn) {
        super(type, worldIn, BossType.BIG_BOSS);
        this.fightManager = new ZombieBossFightManager(this, worldIn);
        this.teleportManager = new ZombieBossTeleportationManager(this, worldIn);
        this.particles = new ZombieBossParticles(this, worldIn);
        this.bossInfo.func_186746_a(BossInfo.Overlay.NOTCHED_12);
    }

    /**
     * Base attributes for registration: 1400 max health, 0.23 movement speed, 3 attack damage, 25
     * knockback resistance and a 125-block follow range.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 1400.0D).func_233815_a_(Attributes.field_233821_d_, 0.230D)
                .func_233815_a_(Attributes.field_233823_f_, 3D).func_233815_a_(Attributes.field_233820_c_, 25D)
                .func_233815_a_(Attributes.field_233819_b_, 125D);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller with a 7-tick transition delegates every animation choice to
        // predicate.
        data.addAnimationController(
                new AnimationController<ZombieBossEntity>(this, "movementController", 7, this::predicate));
    }

    /**
     * Flags are checked in a fixed priority: spawning, dialogue, feeding, vulnerable, invocation,
     * spit, then idle or walk. The first set flag wins, so a boss that is both feeding and
     * vulnerable plays the latch animation. BOOSTED and BUFF have no animation here. Every branch
     * returns CONTINUE, so the controller never stops.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        if (isSpawning()) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.zombie_lord.awaken", true));
            return PlayState.CONTINUE;
        }

        if (isDialogue()) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.zombie_lord.talk", true));
            return PlayState.CONTINUE;
        }

        if (isFeeding()) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.zombie_lord.latch", true));
            return PlayState.CONTINUE;
        }

        if (isVulnerable()) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.zombie_lord.vulnerable", true));
            return PlayState.CONTINUE;
        }

        if (isInvocation()) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.zombie_lord.raise", true));
            return PlayState.CONTINUE;
        }

        if (shouldSpit()) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.zombie_lord.spit", true));
            return PlayState.CONTINUE;
        }

        // The limb swing amount tells whether the mob is moving
        if (!EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.zombie_lord.idle", true));
        } else {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.zombie_lord.walk", true));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_184651_r() {
        // Only a player target goal is added, at priority 1. No movement or attack goals are
        // registered in this method.
        this.field_70715_bh.func_75776_a(1,
                new ZombieBossTargetGoal<PlayerEntity>(this, PlayerEntity.class));
    }

    @Override
    protected void func_70088_a() {
        // Every key must be registered with the data manager before it is read or set.
        // Registration happens here because the setters and getters below rely on it.
        this.field_70180_af.func_187214_a(SPAWNING, false);
        this.field_70180_af.func_187214_a(BOOSTED, false);
        this.field_70180_af.func_187214_a(FEEDING, false);
        this.field_70180_af.func_187214_a(SPIT, false);
        this.field_70180_af.func_187214_a(DIALOGUE, false);
        this.field_70180_af.func_187214_a(INVOCATION, false);
        this.field_70180_af.func_187214_a(BUFF, false);
        this.field_70180_af.func_187214_a(VULNERABLE, false);
        super.func_70088_a();

    }

    @Override
    public void func_70636_d() {

        // The managers run only on the logical server. There, fall distance is also reset to 0
        // each tick, so fall damage has nothing to build on. The client side only spawns
        // particles.
        if (!field_70170_p.func_201670_d()) {
            this.field_70143_R = 0;
            fightManager.update();
            teleportManager.update();
        } else {
            particles.update();
        }

        super.func_70636_d();
    }

    @Override
    protected void func_70619_bc() {
        // The bar is hidden in the WAITING and DIALOGUE phases and shown in any other phase. Its
        // text and fill come straight from the fight manager, and super is not called here.
        this.bossInfo
                .func_186758_d(fightManager.getPhase() != ZombieBossFightManager.PHASE.WAITING
                        && fightManager.getPhase() != ZombieBossFightManager.PHASE.DIALOGUE);
        this.bossInfo.func_186739_a(fightManager.getBossInfoName());
        this.bossInfo.func_186735_a(fightManager.getPercentComplete());
    }

    @Override
    public ZombieBossFightManager getManager() {
        return fightManager;
    }

    public ZombieBossTeleportationManager getTeleportManager() {
        return teleportManager;
    }

    public void setShouldSpit(boolean shouldSpit) {
        this.field_70180_af.func_187227_b(SPIT, shouldSpit);
    }

    public void setInvocation(boolean flag) {
        this.field_70180_af.func_187227_b(INVOCATION, flag);
    }

    public void setBuff(boolean flag) {
        this.field_70180_af.func_187227_b(BUFF, flag);
    }

    public void setSpawning(boolean flag) {
        this.field_70180_af.func_187227_b(SPAWNING, flag);
    }

    public void setBoosted(boolean flag) {
        this.field_70180_af.func_187227_b(BOOSTED, flag);
    }

    public void setFeeding(boolean flag) {
        this.field_70180_af.func_187227_b(FEEDING, flag);
    }

    /**
     * Besides syncing the flag, this toggles the glowing outline. When the flag is cleared, every
     * active potion effect is removed. The effects are first copied into a set, so the removal
     * does not change the collection being iterated.
     */
    public void setVulnerable(boolean flag) {
        func_184195_f(flag);
        if (!flag) {
            Set<EffectInstance> effects = func_70651_bq().stream().collect(Collectors.toSet());
            effects.forEach(effect -> {
                func_195063_d(effect.func_188419_a());
            });
        }
        this.field_70180_af.func_187227_b(VULNERABLE, flag);
    }

    public void setDialogue(boolean flag) {
        this.field_70180_af.func_187227_b(DIALOGUE, flag);
    }

    public boolean isDialogue() {
        return (boolean) this.field_70180_af.func_187225_a(DIALOGUE);
    }

    public boolean isInvocation() {
        return (boolean) this.field_70180_af.func_187225_a(INVOCATION);
    }

    public boolean isBuff() {
        return (boolean) this.field_70180_af.func_187225_a(BUFF);
    }

    public boolean isSpawning() {
        return (boolean) this.field_70180_af.func_187225_a(SPAWNING);
    }

    public boolean isBoosted() {
        return (boolean) this.field_70180_af.func_187225_a(BOOSTED);
    }

    /**
     * Unlike the other getters, this also depends on the horde manager: it returns false during
     * the dialogue between waves even while the SPIT flag is true.
     */
    public boolean shouldSpit() {
        return this.field_70180_af.func_187225_a(SPIT)
                && !fightManager.hordesManager.isDialogueInbetweenWaves();
    }

    public boolean isFeeding() {
        return (boolean) this.field_70180_af.func_187225_a(FEEDING);
    }

    public boolean isVulnerable() {
        return (boolean) this.field_70180_af.func_187225_a(VULNERABLE);
    }

    @Override
    public void func_70020_e(CompoundNBT compound) {
        super.func_70020_e(compound);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        // Missing keys read as 0. The fight manager loads its state before the superclass reads
        // its own data.
        this.spawnPosX = compound.func_74769_h("spawnX");
        this.spawnPosY = compound.func_74769_h("spawnY");
        this.spawnPosZ = compound.func_74769_h("spawnZ");
        fightManager.load(compound);
        super.func_70037_a(compound);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        // Writes the same three keys that the load method reads, followed by the fight manager's
        // state.
        compound.func_74780_a("spawnX", spawnPosX);
        compound.func_74780_a("spawnY", spawnPosY);
        compound.func_74780_a("spawnZ", spawnPosZ);
        fightManager.save(compound);
        super.func_213281_b(compound);
    }

    /**
     * Spawns a gravity-free vomit projectile from a point ahead of the eyes, aimed at the target's
     * position at a fixed speed. It does nothing when target is null.
     */
    public void shootAcidTowardTarget(LivingEntity target, float damage) {
        if (target == null) {
            return;
        }

        Vector3d lookVec = Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z).func_186678_a(2);
        // Dropping the y component keeps the muzzle at eye height, but the forward offset still
        // shrinks with pitch. A level gaze gives 2 blocks, looking 60 degrees down gives 1 block,
        // and looking straight down gives none.
        lookVec = new Vector3d(lookVec.field_72450_a, 0, lookVec.field_72449_c);
        Vector3d startPos = this.func_174824_e(1).func_178787_e(lookVec);
        Vector3d motionVec = target.func_213303_ch().func_178788_d(startPos);
        // Normalising and then scaling by 4 fixes the speed at 4 blocks per tick whatever the
        // distance. For example, a target 20 blocks straight ahead gets motion (4, 0, 0) along
        // that axis.
        motionVec = motionVec.func_72432_b().func_186678_a(4);
        ZombieLordProjectileVomit spit = new ZombieLordProjectileVomit(this, startPos.field_72450_a,
                startPos.field_72448_b, startPos.field_72449_c, motionVec.field_72450_a, motionVec.field_72448_b,
                motionVec.field_72449_c, field_70170_p);
        spit.func_213293_j(motionVec.field_72450_a, motionVec.field_72448_b, motionVec.field_72449_c);
        spit.setDamage(damage);
        spit.func_189654_d(true);

        field_70170_p.func_217376_c(spit);
    }

    /**
     * Gun damage and any projectile damage are ignored outright. Other damage reaches the
     * superclass only if the fight manager's onHit accepts it. Returning false reports that no
     * damage was dealt.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {

        source.func_76364_f();

        if (source instanceof GunDamageSource || source.func_76352_a()) {
            return false;
        }

        if (!fightManager.onHit(source, amount)) {
            return false;
        }

        fightManager.getPhase();

        return super.func_70097_a(source, amount);
    }

    @Override
    public boolean func_180431_b(DamageSource source) {
        // Exactly two built-in damage sources count as invulnerable here. This replaces the
        // inherited check rather than extending it.
        if (source == DamageSource.field_180137_b) {
            return true;
        } else
            return source == DamageSource.field_76380_i;
    }

    public boolean func_184603_cC() {
        return false;
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("zombie_lord_death");
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundInit.soundMap.get("zombie_lord_hurt");
    }

    protected SoundEvent func_184639_G() {
        // Returns null during the DIALOGUE phase, so no idle sound plays over the dialogue.
        return fightManager.getPhase() == ZombieBossFightManager.PHASE.DIALOGUE ? null
                : SoundInit.soundMap.get("zombie_lord_idle");
    }

    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // The walk sound plays only on non-liquid blocks, at the boss's sound volume and a random
        // pitch.
        if (!blockIn.func_185904_a().func_76224_d()) {
            SoundEvent soundtype = SoundInit.soundMap.get("walk");
            this.func_184185_a(soundtype, this.getVolume(), Helpers.getRandomPitch());
        }
    }

    /**
     * A volume of 2.0 applies to every sound played through the standard volume lookup. getVolume
     * exposes it to other code.
     */
    @Override
    protected float func_70599_aP() {
        return 2.0F;
    }

    public float getVolume() {
        return this.func_70599_aP();
    }

    public Vector3d getSpawnPos() {
        return new Vector3d(this.spawnPosX, this.spawnPosY, this.spawnPosZ);
    }

    /**
     * Always false, so distance to players never makes the boss despawn.
     */
    public boolean func_213397_c(double distanceToClosestPlayer) {
        return false;
    }

    public boolean func_213392_I() {
        return true;
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
            ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
        // Runs on initial spawn only, not when the boss is loaded from disk, where the saved
        // values are read instead. It records the spawn position and resets the fight, so a fresh
        // boss starts from the fight manager's initial state.
        this.spawnPosX = func_226277_ct_();
        this.spawnPosY = func_226278_cu_();
        this.spawnPosZ = func_226281_cx_();
        fightManager.reset();
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public double getRadius() {
        return teleportManager.getZoneRadius();
    }

    /**
     * Server players within 100 blocks of the boss. The unfreeze-and-throw helpers use this list.
     */
    public List<ServerPlayerEntity> getNearbyPlayers() {
        return Helpers.getEntitiesInRadius(ServerPlayerEntity.class, this, 100);
    }

    public void unfreezeAndThrowAwayPlayers() {
        // The defaults of -4 horizontal and 0.75 vertical force are passed on to the overload
        // below.
        unfreezeAndThrowAwayPlayers(-4, .75);
    }

    public void unfreezeAndThrowAwayPlayers(double horizontalForce, double verticalForce) {
        Collection<ServerPlayerEntity> players = getNearbyPlayers();

        // Players are unfrozen first, so they are no longer frozen when the throw relative to the
        // boss's position is applied.
        MovementController.setPlayerFrozen(players, false, false);

        Vector3d zombiePos = this.func_213303_ch();
        MissionHelper.throwEntityTowardsTarget(players, zombiePos, horizontalForce, verticalForce, false);
    }

    @Override
    public void func_70106_y() {
        super.func_70106_y();
    }

    public boolean func_230279_az_() {
        return true;
    }
}
