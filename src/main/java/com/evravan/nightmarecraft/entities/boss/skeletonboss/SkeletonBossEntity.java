/*
 * Drives a multi-phase skeleton boss fight in a fixed room. Nine synced boolean flags carry the
 * boss's current action; server-side goals and fight code set them through the setters, and the
 * two GeckoLib controllers read them every animation tick to pick clips. Each server update of
 * func_70636_d refreshes the target, keeps exactly one tracked anvil entity, plays the walking
 * loop and clears one item type from the room. The boss also owns two minion soldiers and the
 * anvil by reference, saves them as UUIDs and resolves them again on load. A priority goal type,
 * the hit counter and the rage and anger switches are shared with the goals and gate which attacks
 * and which hits land.
 */
package com.evravan.nightmarecraft.entities.boss.skeletonboss;

import com.evravan.nightmarecraft.client.PointToPointLightning;
import com.evravan.nightmarecraft.damage_sources.GunDamageSource;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss.SkeletonBossBlockGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss.SkeletonBossGoTowardGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss.SkeletonBossOutwardSliceGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss.SkeletonBossRagingBlowGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss.SkeletonBossSlashGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss.SkeletonBossStabGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.NCBossMonsterEntity;
import com.evravan.nightmarecraft.entities.sounds.LoopingSound;
import com.evravan.nightmarecraft.entities.sounds.Sound;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Boss state lives in two places: synced data parameters, which both sides see, and plain fields,
 * which exist only on the instance that set them. Only soldiers, anvil, hitCount, maxCount and
 * shouldBlock are written to NBT.
 */
public class SkeletonBossEntity extends NCBossMonsterEntity
        implements ISkeletonBoss {
    /**
     * Absolute world coordinates where initSoldier1 and initSoldier2 teleport the two minions each
     * time they run.
     */
    public final Vector3d soldier1Pos = new Vector3d(2277, 158, -711);
    public final Vector3d soldier2Pos = new Vector3d(2277, 158, -724);
    /**
     * Each flag is registered once per class and defaulted to false in func_70088_a. The
     * controllers test them in a fixed order, so when several are true only the first one in that
     * order shows.
     */
    private final static DataParameter<Boolean> STAB = EntityDataManager.func_187226_a(SkeletonBossEntity.class,
            DataSerializers.field_187198_h);
    private final static DataParameter<Boolean> SLASH = EntityDataManager.func_187226_a(SkeletonBossEntity.class,
            DataSerializers.field_187198_h);
    private final static DataParameter<Boolean> SLICE = EntityDataManager.func_187226_a(SkeletonBossEntity.class,
            DataSerializers.field_187198_h);
    private final static DataParameter<Boolean> RAGING_BLOW = EntityDataManager.func_187226_a(SkeletonBossEntity.class,
            DataSerializers.field_187198_h);
    private final static DataParameter<Boolean> WAITING = EntityDataManager.func_187226_a(SkeletonBossEntity.class,
            DataSerializers.field_187198_h);
    private final static DataParameter<Boolean> DIALOGUE = EntityDataManager.func_187226_a(SkeletonBossEntity.class,
            DataSerializers.field_187198_h);
    private final static DataParameter<Boolean> SUMMON = EntityDataManager.func_187226_a(SkeletonBossEntity.class,
            DataSerializers.field_187198_h);
    private final static DataParameter<Boolean> AWAKE = EntityDataManager.func_187226_a(SkeletonBossEntity.class,
            DataSerializers.field_187198_h);
    private final static DataParameter<Boolean> BLOCK = EntityDataManager.func_187226_a(SkeletonBossEntity.class,
            DataSerializers.field_187198_h);
    /**
     * Start times, in animation ticks, keyed by flag. getStateTimeElapsedSinceStart falls back to
     * 0 for a key that was never set.
     */
    private final Map<DataParameter, Double> ANIMATION_TIMERS = new HashMap<>();
    /**
     * Last seen value of each flag. movementController compares against it to detect the
     * false-to-true edge of AWAKE and stamp that start time only once.
     */
    private final Map<DataParameter, Boolean> ANIMATION_TIMERS_DEBOUNCE = new HashMap<>();
    private final AnimationFactory factory = new AnimationFactory(this);
    private SkeletonMinionScytheEntity soldier1;
    private SkeletonMinionMaceEntity soldier2;
    private SkeletonAnvilEntity anvil;
    private PlayerEntity closestPlayer;
    /**
     * When set, goalAllowedToExecute admits only a goal of exactly this class. onAttackGoal clears
     * it once that goal runs.
     */
    private Class<? extends Goal> priorityAttackGoalType = null;
    private boolean anvilVulnerable = false;
    private boolean defeated = false;
    private boolean canRage = false;
    /**
     * While true and canRage is false, func_70097_a lets strong non-gun hits through. pauseFight
     * turns it off so every hit is refused.
     */
    private boolean getAngyFromHits = true;
    private boolean lookForTargets = true;
    private boolean readyForAnvilCheck = false;
    /**
     * Starts at 0.75. It is only stored and returned here, for code outside this class to read or
     * advance.
     */
    private float nextPhaseHpRatio = 3f / 4f;
    /**
     * Stored in NBT under "block" but not read anywhere else in this class.
     */
    public boolean shouldBlock = false;
    /**
     * Reset to 0 and 5 by resetHitCounter. Both are public so goals can count hits against the
     * limit.
     */
    public int hitCount = 0;
    public int maxCount;
    /**
     * Declared before roomAABB on purpose: field initializers run in textual order, so roomCenter
     * and zoneRadius must already hold values when the box is built.
     */
    protected Vector3d roomCenter = new Vector3d(2232.5, 158, -711.5);
    protected float zoneRadius = 80;
    /**
     * Spans roomCenter ±80 on X and Z and from 2 below to 6 above on Y, giving X 2152.5..2312.5, Y
     * 156..164, Z -791.5..-631.5. Anvil adoption and item cleanup both search inside it.
     */
    protected AxisAlignedBB roomAABB =
            new AxisAlignedBB(roomCenter.func_72441_c(-zoneRadius, -2, -zoneRadius), roomCenter.func_72441_c(zoneRadius, 6, zoneRadius));
    /**
     * Built during field initialization, so func_184176_by() is called on a half-built instance.
     * The volume is set afterwards in the constructor.
     */
    protected LoopingSound walkingLoop =
            new LoopingSound(null, new Sound(60, SoundInit.soundMap.get("skeleton_king_walk"), func_184176_by()), null);

    public SkeletonBossEntity(
            EntityType<? extends SkeletonBossEntity> type, World worldIn) {
        super(type, worldIn, BossType.BIG_BOSS);
        // Uses the notched-12 overlay for the boss bar.
        this.bossInfo.func_186746_a(BossInfo.Overlay.NOTCHED_12);
        // Sets the starting hit limit of 0 out of 5, since the field defaults alone would leave
        // maxCount at 0.
        this.resetHitCounter();
        // 8 / 2 gives the walking loop a volume of 4.
        this.walkingLoop.setVolume(this.func_70599_aP() / 2f);
    }

    /**
     * Returns the attribute builder for this entity type, with 1000 for field_233818_a_ and 0.23,
     * 3, 4 and 100 for the other four attributes.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                       .func_233815_a_(Attributes.field_233818_a_, 1000D)
                       .func_233815_a_(Attributes.field_233821_d_,
                               0.23D)
                       .func_233815_a_(Attributes.field_233823_f_, 3)
                       .func_233815_a_(Attributes.field_233820_c_, 4)
                       .func_233815_a_(Attributes.field_233819_b_, 100);
    }

    // Controller for animation
    @Override
    public void registerControllers(AnimationData data) {
        // Two independent controllers, so body motion and attack clips can play together.
        data.addAnimationController(
                new AnimationController(this, "movementController", 0, this::movementController));
        data.addAnimationController(
                new AnimationController(this, "attackController", 0, this::attackController));
    }

    /**
     * Picks a clip by a fixed priority: not func_70089_S, then summon, dialogue, awaken, waiting,
     * walking and finally idle. Every branch returns CONTINUE, so the controller never stops.
     */
    private <E extends IAnimatable> PlayState movementController(AnimationEvent<E> event) {
        if (!this.func_70089_S()) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.idle", true));
            return PlayState.CONTINUE;
        }
        // Summon plays once and then holds the sit loop. Dialogue below works the same way with
        // its own intro and loop.
        if (this.isSummon()) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.summon", false)
                            .addAnimation("animation.model.sit", true));
            return PlayState.CONTINUE;
        }
        if (this.isDialogue()) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.sit_and_talk_in", false)
                            .addAnimation("animation.model.sit_and_talk_stay", true));
            return PlayState.CONTINUE;
        }
        // Awaken runs for 98 animation ticks from the rising edge of AWAKE. For example, AWAKE
        // turns true at tick 1000, the start is stamped as 1000, and at tick 1098 the elapsed 98
        // fails the check, so the flag is cleared and selection continues below.
        if (this.isAwake()) {
            // Only stamps the start time when the previous value was false, so later ticks keep
            // the original start instead of restarting the clip.
            if (!this.ANIMATION_TIMERS_DEBOUNCE.computeIfAbsent(AWAKE, key -> false)) {
                this.setStateStartTime(AWAKE, event.animationTick);
            }
            this.ANIMATION_TIMERS_DEBOUNCE.put(AWAKE, this.isAwake());
            if (this.getStateTimeElapsedSinceStart(AWAKE, event.animationTick) < 98) {
                event.getController().setAnimation(
                        new AnimationBuilder()
                                .addAnimation("animation.model.awaken", true));
                return PlayState.CONTINUE;
            }
            this.setAwake(false);
        }
        // Records the latest AWAKE value even when the branch above was skipped, so the next true
        // value is seen as a new edge.
        this.ANIMATION_TIMERS_DEBOUNCE.put(AWAKE, this.isAwake());
        if (this.isWaiting()) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.sit", true));
            return PlayState.CONTINUE;
        }
        // Walk versus idle depends on limb-swing amount from the animation event, not on the
        // velocity.
        if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.walk", true));
            return PlayState.CONTINUE;
        } else {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.idle", true));
            return PlayState.CONTINUE;
        }
    }

    /**
     * Attack clips in priority order slash, stab, slice, raging blow, block. STOP when no flag is
     * set lets the movement controller show alone.
     */
    private <E extends IAnimatable> PlayState attackController(AnimationEvent<E> event) {
        if (!this.func_70089_S()) {
            return PlayState.STOP;
        }
        if (this.isSlashing()) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.slash", true));
            return PlayState.CONTINUE;
        } else if (this.isStabbing()) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.stab", true));
            return PlayState.CONTINUE;
        } else if (this.isSlicing()) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.outward_slice", true));
            return PlayState.CONTINUE;
        } else if (this.isRagingBlow()) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.heavy_bash", true));
            return PlayState.CONTINUE;
        } else if (this.isBlocking()) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.model.block", true));
            return PlayState.CONTINUE;
        } else {
            return PlayState.STOP;
        }
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected void func_70088_a() {
        // All nine flags must be registered here before any getter or setter touches them. Reading
        // an unregistered parameter fails.
        this.field_70180_af.func_187214_a(STAB, false);
        this.field_70180_af.func_187214_a(SLASH, false);
        this.field_70180_af.func_187214_a(SLICE, false);
        this.field_70180_af.func_187214_a(RAGING_BLOW, false);
        this.field_70180_af.func_187214_a(WAITING, false);
        this.field_70180_af.func_187214_a(DIALOGUE, false);
        this.field_70180_af.func_187214_a(SUMMON, false);
        this.field_70180_af.func_187214_a(AWAKE, false);
        this.field_70180_af.func_187214_a(BLOCK, false);
        super.func_70088_a();
    }

    @Override
    protected void func_184651_r() {
        // The four attack goals share priority 2, blocking uses 10 and moving toward the target
        // uses 1. The constructor numbers are each goal's own settings.
        this.field_70714_bg.func_75776_a(2, new SkeletonBossOutwardSliceGoal(this, 22, 50, 20));
        this.field_70714_bg.func_75776_a(2, new SkeletonBossRagingBlowGoal(this, 48, 145, 6));
        this.field_70714_bg.func_75776_a(2, new SkeletonBossSlashGoal(this, 6));
        this.field_70714_bg.func_75776_a(2, new SkeletonBossStabGoal(this, 16, 32, 6));
        this.field_70714_bg.func_75776_a(10, new SkeletonBossBlockGoal(this, 8, 41));
        this.field_70714_bg.func_75776_a(1, new SkeletonBossGoTowardGoal(this, 1.2f));
    }

    @Override
    public float func_70599_aP() {
        return 8;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!this.field_70170_p.func_201670_d()) {
            // When targeting is paused, the last target is left as whatever pauseFight or other
            // code set.
            if (this.lookForTargets) {
                this.closestPlayer = this.field_70170_p.func_217362_a(this, 200);
                // A nearest player within 200 is only targeted if func_184812_l_() is false for
                // them. Otherwise the target is cleared rather than kept.
                if (this.closestPlayer != null && !this.closestPlayer.func_184812_l_()) {
                    this.func_70624_b(this.closestPlayer);
                } else {
                    this.func_70624_b(null);
                }
            }
            // Runs every update so a missing anvil is adopted or respawned right away.
            this.anvilUpdate();
            // The loop follows the boss while limbs move and restarts from scratch when it stops.
            if (EntityHelper.isMoving(this.field_70721_aZ)) {
                this.walkingLoop.setPos(this.func_213303_ch());
                this.walkingLoop.update(field_70170_p);
            } else {
                this.walkingLoop.reset();
            }
            // Remove this kind of dropped item from the room
            for (ItemEntity item : this.field_70170_p.func_217357_a(ItemEntity.class, this.roomAABB)) {
                // Every item entity of this one item type inside roomAABB is removed on every
                // update.
                if (item.func_92059_d().func_77973_b() == Items.field_151058_ca) {
                    item.func_70106_y();
                }
            }
        }
    }

    /**
     * Server players inside a box made by Helpers.AABBExpandFromOrigin from the current position
     * with a size of 128.
     */
    public Collection<ServerPlayerEntity> getNearbyPlayers() {
        return this.field_70170_p.func_217357_a(ServerPlayerEntity.class,
                Helpers.AABBExpandFromOrigin(this.func_213303_ch(), 128d));
    }

    /**
     * This is called every server tick. Whenever the field is null, including after a load that
     * could not resolve the saved anvil UUID, it first adopts an anvil already in the room and
     * spawns a fresh one only if none is found.
     */
    public void anvilUpdate() {
        // Adopts only the first anvil found and links it back to this boss through its boss field.
        if (this.anvil == null) {
            for (SkeletonAnvilEntity existing : this.field_70170_p.func_217357_a(SkeletonAnvilEntity.class, this.roomAABB)) {
                this.anvil = existing;
                this.anvil.boss = this;
                break;
            }
        }
        if (this.anvil == null) {
            this.initAnvil();
        }
    }

    /**
     * Freezes the fight: makes the anvil invulnerable, shows the block pose, refuses all hits,
     * stops retargeting and drops the target. The anvil must already exist, because
     * setAnvilVulnerable dereferences it.
     */
    public void pauseFight() {
        this.setAnvilVulnerable(false);
        this.setBlocking(true);
        this.setGetAngyFromHits(
                false);
        this.setLookForTargets(false);
        this.func_70624_b(null);
        // Clears the block pose after a delay of 1.0 in Scheduler units. Anger and targeting stay
        // off until unpauseFight.
        Scheduler.schedule(1.0, schedule -> this.setBlocking(false));
    }

    /**
     * Restores anger and targeting but leaves the anvil's vulnerability as it was. The anvil is
     * switched back separately through setAnvilVulnerable.
     */
    public void unpauseFight() {
        this.setGetAngyFromHits(true);
        this.setLookForTargets(true);
        this.setBlocking(false);
    }

    // Intentionally does nothing
    protected void func_110159_bB() {
    }

    /**
     * Empty override, so the base behaviour for this position and block state does not run for the
     * boss.
     */
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
    }

    /**
     * Spawns a new anvil at a fixed point in the room. The field is assigned before
     * setAnvilVulnerable because that method works on this.anvil.
     */
    private void initAnvil() {
        this.anvil =
                new SkeletonAnvilEntity(ModEntityTypes.SKELETON_ANVIL.get(), this.field_70170_p);
        this.anvil.func_70107_b(2286, 161, -712);
        this.anvil.boss = this;
        this.setAnvilVulnerable(false);
        this.field_70170_p.func_217376_c(this.anvil);
    }

    public boolean isAnvilVulnearable() {
        return this.anvilVulnerable;
    }

    /**
     * Keeps the flag, the effect and func_184224_h in step: vulnerable adds the effect and passes
     * false, invulnerable removes the effect and passes true.
     */
    public void setAnvilVulnerable(boolean anvilVulnerable) {
        this.anvilVulnerable = anvilVulnerable;
        if (anvilVulnerable) {
            // Amplifier 1, ambient true and hidden particles. The long duration keeps the effect
            // on until it is removed explicitly.
            this.anvil.func_195064_c(
                    new EffectInstance(Effects.field_188423_x, 325169, 1, true, false));
        } else {
            this.anvil.func_195063_d(Effects.field_188423_x);
        }
        this.anvil.func_184224_h(!this.anvilVulnerable);
    }

    public float getReach() {
        return 8f;
    }

    /**
     * Also called from the constructor, so every new boss starts at 0 out of 5.
     */
    public void resetHitCounter() {
        this.hitCount = 0;
        this.maxCount = 5;
    }

    /**
     * Rage is allowed either by the canRage field or by the tracked closest player holding
     * Items.field_151146_bM. closestPlayer updates only while lookForTargets is on.
     */
    public boolean canRage() {
        if (this.closestPlayer != null && Helpers.isHoldingItem(this.closestPlayer,
                Items.field_151146_bM)) {
            return true;
        }
        return this.canRage;
    }

    /**
     * Delegates to canRage() with no extra condition.
     */
    public boolean shouldRage() {
        return this.canRage();
    }

    /**
     * Replaces the default death handling with a 400-tick sequence. The counter rises by one per
     * call and the entity goes through func_70106_y from tick 400.
     */
    protected void func_70609_aI() {
        int DEATH_DIALOGUE_TIMER_IN_TICK = 400;
        this.field_70725_aQ++;
        if (this.field_70725_aQ >= DEATH_DIALOGUE_TIMER_IN_TICK) {
            this.func_70106_y();
        }
        // Effects below run only where field_72995_K is true.
        if (this.field_70170_p.field_72995_K) {
            // Each velocity part is (nextFloat - 0.5) / 2, so it falls in [-0.25, 0.25). Fresh
            // values are drawn for each of the three particle types.
            double vx = (this.field_70146_Z.nextFloat() - 0.5F) / 2;
            double vy = (this.field_70146_Z.nextFloat() - 0.5F) / 2;
            double vz = (this.field_70146_Z.nextFloat() - 0.5F) / 2;
            EntityHelper.summonParticlesAroundEntity(this, ParticleTypes.field_197631_x, 10, vx, vy, vz);
            vx = (this.field_70146_Z.nextFloat() - 0.5F) / 2;
            vy = (this.field_70146_Z.nextFloat() - 0.5F) / 2;
            vz = (this.field_70146_Z.nextFloat() - 0.5F) / 2;
            EntityHelper.summonParticlesAroundEntity(this, ParticleTypes.field_239811_B_, 10, vx, vy, vz);
            vx = (this.field_70146_Z.nextFloat() - 0.5F) / 2;
            vy = (this.field_70146_Z.nextFloat() - 0.5F) / 2;
            vz = (this.field_70146_Z.nextFloat() - 0.5F) / 2;
            EntityHelper.summonParticlesAroundEntity(this, ParticleTypes.field_197613_f, 10, vx, vy, vz);
            // A bolt is drawn every fifth death tick. For example, ticks 5, 10 and 15 each draw
            // one.
            if (this.field_70725_aQ % 5 == 0) {
                // The start point is at a random height up to func_213302_cg() above the position.
                Vector3d pos1 = this.func_213303_ch().func_72441_c(0D, this.field_70146_Z.nextFloat() * this.func_213302_cg(), 0D);
                // nextInt(16) - 8 gives an offset in -8..7 on each axis, so the end point lies in
                // a 16-block cube around the start.
                double px = this.field_70146_Z.nextInt(16) - 8;
                double py = this.field_70146_Z.nextInt(16) - 8;
                double pz = this.field_70146_Z.nextInt(16) - 8;
                Vector3d pos2 = pos1.func_72441_c(px, py, pz);
                // A coin flip picks which end the bolt is drawn from.
                if (this.field_70146_Z.nextBoolean()) {
                    PointToPointLightning.renderLightningBolt(pos2, pos1, 0x303030, 0xA00000);
                } else {
                    PointToPointLightning.renderLightningBolt(pos1, pos2, 0x303030, 0xA00000);
                }
            }
        }
    }

    public void setStab(boolean flag) {
        this.field_70180_af.func_187227_b(STAB, flag);
    }

    public void setSlash(boolean flag) {
        this.field_70180_af.func_187227_b(SLASH, flag);
    }

    public void setSlice(boolean flag) {
        this.field_70180_af.func_187227_b(SLICE, flag);
    }

    public void setRagingBlow(boolean flag) {
        this.field_70180_af.func_187227_b(RAGING_BLOW, flag);
    }

    public void setWaiting(boolean flag) {
        this.field_70180_af.func_187227_b(WAITING, flag);
    }

    public void setDialogue(boolean flag) {
        this.field_70180_af.func_187227_b(DIALOGUE, flag);
    }

    public void setSummon(boolean flag) {
        this.field_70180_af.func_187227_b(SUMMON, flag);
    }

    public void setAwake(boolean flag) {
        this.field_70180_af.func_187227_b(AWAKE, flag);
    }

    public void setSoldier1(
            SkeletonMinionScytheEntity soldier1) {
        this.soldier1 = soldier1;
    }

    public void setAnvil(SkeletonAnvilEntity anvil) {
        this.anvil = anvil;
    }

    public void setSoldier2(SkeletonMinionMaceEntity soldier2) {
        this.soldier2 = soldier2;
    }

    /**
     * Sets only the synced pose flag. shouldBlock is separate and not changed here.
     */
    public void setBlocking(boolean flag) {
        this.field_70180_af.func_187227_b(BLOCK, flag);
    }

    public SkeletonMinionScytheEntity getSoldier1() {
        return this.soldier1;
    }

    public SkeletonMinionMaceEntity getSoldier2() {
        return this.soldier2;
    }

    /**
     * Lazily looks up the nearest anvil within the boss's bounding box grown by 15 on every side
     * when the field is empty. The result can still be null.
     */
    public SkeletonAnvilEntity getAnvil() {
        if (this.anvil == null) {
            this.anvil =
                    this.field_70170_p.func_225318_b(SkeletonAnvilEntity.class, new EntityPredicate(),
                            this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                            this.func_174813_aQ().func_72314_b(15d, 15d, 15d));
        }
        return this.anvil;
    }

    public boolean isStabbing() {
        return this.field_70180_af.func_187225_a(STAB);
    }

    public boolean isSlashing() {
        return this.field_70180_af.func_187225_a(SLASH);
    }

    public boolean isSlicing() {
        return this.field_70180_af.func_187225_a(SLICE);
    }

    public boolean isRagingBlow() {
        return this.field_70180_af.func_187225_a(RAGING_BLOW);
    }

    public boolean isWaiting() {
        return this.field_70180_af.func_187225_a(WAITING);
    }

    public boolean isDialogue() {
        return this.field_70180_af.func_187225_a(DIALOGUE);
    }

    public boolean isSummon() {
        return this.field_70180_af.func_187225_a(SUMMON);
    }

    public boolean isAwake() {
        return this.field_70180_af.func_187225_a(AWAKE);
    }

    public boolean isBlocking() {
        return this.field_70180_af.func_187225_a(BLOCK);
    }

    /**
     * True while any of the nine state flags is set, including the non-attack ones such as
     * waiting, dialogue, summon and awake.
     */
    public boolean isDoingThing() {
        return this.isStabbing() || this.isSlashing() || this.isSlicing() || this.isRagingBlow() || this.isWaiting() ||
                this.isDialogue() || this.isSummon() || this.isAwake() || this.isBlocking();
    }

    /**
     * Scythe soldier first, then mace soldier. Both are repositioned even if they already exist.
     */
    public void initSoldiers() {
        this.initSoldier1();
        this.initSoldier2();
    }

    public void initSoldier1() {
        // A soldier is replaced only when missing or when func_70089_S() is false. A live one is
        // reused and just moved back.
        if (this.soldier1 == null || !this.soldier1.func_70089_S()) {
            this.soldier1 =
                    new SkeletonMinionScytheEntity(ModEntityTypes.SKELETON_MINION_SCYTHE.get(),
                            this.field_70170_p);
            this.setSoldier1(this.soldier1);
            this.soldier1.func_184224_h(true);
            this.soldier1.func_110163_bv();
        }
        // Applied again outside the branch so a reused soldier gets the same setting as a new one.
        this.getSoldier1().func_184224_h(true);
        this.getSoldier1().func_70634_a(this.soldier1Pos.field_72450_a, this.soldier1Pos.field_72448_b,
                this.soldier1Pos.field_72449_c);
        EntityHelper.faceVec(this.getSoldier1(), new Vector3d(2246, 158, -716), 900000.0F,
                900000.0F);
        // Adds the entity to the world only if it is not in it yet, so calling this again does not
        // add it twice.
        if (!this.soldier1.isAddedToWorld()) {
            MissionHelper.addEntityToWorld(this.soldier1);
        }
    }

    /**
     * Works like initSoldier1 for the mace soldier, using soldier2Pos and the same facing point.
     */
    public void initSoldier2() {
        if (this.soldier2 == null || !this.soldier2.func_70089_S()) {
            SkeletonMinionMaceEntity entity =
                    new SkeletonMinionMaceEntity(ModEntityTypes.SKELETON_MINION_MACE.get(),
                            this.field_70170_p);
            this.setSoldier2(entity);
            entity.func_184224_h(true);
            entity.func_110163_bv();
            MissionHelper.addEntityToWorld(entity);
        }
        this.soldier2.func_184224_h(true);
        this.soldier2.func_70634_a(this.soldier2Pos.field_72450_a, this.soldier2Pos.field_72448_b, this.soldier2Pos.field_72449_c);
        EntityHelper.faceVec(this.soldier2, new Vector3d(2246, 158, -716), 900000.0F,
                900000.0F);
        if (!this.soldier2.isAddedToWorld()) {
            MissionHelper.addEntityToWorld(this.soldier2);
        }
    }

    @Override
    public PathNavigator func_70661_as() {
        return super.func_70661_as();
    }

    @Override
    public void func_213352_e(Vector3d travelVector) {
        super.func_213352_e(travelVector);
    }

    /**
     * The cast to ServerWorld means loading must happen on the server. A UUID that resolves to no
     * entity, or to the wrong type, leaves the field as it was.
     */
    @Override
    public void func_70037_a(CompoundNBT compound) {
        // Each reference is optional. A missing key skips that lookup.
        if (compound.func_186855_b("soldier1")) {
            UUID uuid = compound.func_186857_a("soldier1");
            Entity entity = ((ServerWorld) this.field_70170_p).func_217461_a(uuid);
            if (entity instanceof SkeletonMinionScytheEntity) {
                this.soldier1 = (SkeletonMinionScytheEntity) entity;
            }
        }
        if (compound.func_186855_b("soldier2")) {
            UUID uuid = compound.func_186857_a("soldier2");
            Entity entity = ((ServerWorld) this.field_70170_p).func_217461_a(uuid);
            if (entity instanceof SkeletonMinionMaceEntity) {
                this.soldier2 = (SkeletonMinionMaceEntity) entity;
            }
        }
        if (compound.func_186855_b("anvil")) {
            UUID uuid = compound.func_186857_a("anvil");
            Entity entity = ((ServerWorld) this.field_70170_p).func_217461_a(uuid);
            if (entity instanceof SkeletonAnvilEntity) {
                this.anvil = (SkeletonAnvilEntity) entity;
            }
        }
        // Reads the three values written by func_213281_b under the same keys, before handing the
        // compound to the superclass.
        this.shouldBlock = compound.func_74767_n("block");
        this.hitCount = compound.func_74762_e("hitCount");
        this.maxCount = compound.func_74762_e("maxCount");
        super.func_70037_a(compound);
    }

    /**
     * Minions and anvil are saved by UUID rather than inline. A null reference simply writes no
     * key, which the loader handles by skipping.
     */
    @Override
    public void func_213281_b(CompoundNBT compound) {
        if (this.soldier1 != null) {
            UUID uuid = this.soldier1.func_110124_au();
            compound.func_186854_a("soldier1", uuid);
        }
        if (this.soldier2 != null) {
            UUID uuid = this.soldier2.func_110124_au();
            compound.func_186854_a("soldier2", uuid);
        }
        if (this.anvil != null) {
            UUID uuid = this.anvil.func_110124_au();
            compound.func_186854_a("anvil", uuid);
        }
        compound.func_74768_a("hitCount", this.hitCount);
        compound.func_74768_a("maxCount", this.maxCount);
        compound.func_74757_a("block", this.shouldBlock);
        super.func_213281_b(compound);
    }

    // Only strong hits that are neither gun nor func_76352_a damage get through while the boss can be angered
    @Override
    public boolean func_70097_a(DamageSource damageSourceIn, float damage) {
        // If canRage is true or anger is off, every hit is refused with a sound, whatever its
        // source or amount.
        if (!this.canRage && this.getAngyFromHits) {
            // Refuses gun hits, func_76352_a hits and anything under 6 damage. For example, 5.5
            // melee is refused while 6.0 melee reaches the superclass.
            if (damageSourceIn instanceof GunDamageSource || damageSourceIn.func_76352_a() || damage < 6) {
                this.func_184185_a(SoundEvents.field_187686_e, this.func_70599_aP(), Helpers.getRandomPitch());
                return false;
            }
            return super.func_70097_a(damageSourceIn, damage);
        } else {
            this.func_184185_a(SoundEvents.field_187686_e, this.func_70599_aP(), Helpers.getRandomPitch());
            return false;
        }
    }

    /**
     * Always true for this boss.
     */
    public boolean func_213392_I() {
        return true;
    }

    /**
     * For example, a start stamped at 1000 and a current time of 1050 give 50. A key never stamped
     * gives the full current time.
     */
    public double getStateTimeElapsedSinceStart(DataParameter parameter, double currentTime) {
        return currentTime - this.ANIMATION_TIMERS.getOrDefault(parameter, 0D);
    }

    /**
     * Overwrites any earlier start for the same parameter.
     */
    public void setStateStartTime(DataParameter parameter, double currentTime) {
        this.ANIMATION_TIMERS.put(parameter, currentTime);
    }

    /**
     * Returning null gives the boss no sound from this override.
     */
    protected SoundEvent func_184639_G() {
        return null;
    }

    public void setLookForTargets(boolean lookForTargets) {
        this.lookForTargets = lookForTargets;
    }

    public boolean isDefeated() {
        return this.defeated;
    }

    public void setDefeated(boolean defeated) {
        this.defeated = defeated;
    }

    public boolean isCanRage() {
        return this.canRage;
    }

    public void setCanRage(boolean canRage) {
        this.canRage = canRage;
    }

    public boolean isLookForTargets() {
        return this.lookForTargets;
    }

    public boolean isGetAngyFromHits() {
        return this.getAngyFromHits;
    }

    public void setGetAngyFromHits(boolean getAngyFromHits) {
        this.getAngyFromHits = getAngyFromHits;
    }

    public Class<? extends Goal> getPriorityAttackGoalType() {
        return this.priorityAttackGoalType;
    }

    public void setPriorityAttackGoalType(Class<? extends Goal> priorityAttackGoalType) {
        this.priorityAttackGoalType = priorityAttackGoalType;
    }

    /**
     * Uses an exact class match, so a subclass of the priority goal is not allowed while the
     * priority is set.
     */
    public boolean goalAllowedToExecute(Goal goal) {
        return this.priorityAttackGoalType == null || this.priorityAttackGoalType == goal.getClass();
    }

    /**
     * Clears the priority only when the goal that ran is exactly that class. Other goals leave it
     * untouched.
     */
    public void onAttackGoal(Goal goal) {
        if (this.priorityAttackGoalType == goal.getClass()) {
            this.setPriorityAttackGoalType(null);
        }
    }

    public boolean isReadyForAnvilCheck() {
        return this.readyForAnvilCheck;
    }

    public void setReadyForAnvilCheck(
            boolean readyForAnvilCheck) {
        this.readyForAnvilCheck = readyForAnvilCheck;
    }

    /**
     * Defaults to 0.75, as set by the field initializer.
     */
    public float getNextPhaseHpRatio() {
        return this.nextPhaseHpRatio;
    }

    public void setNextPhaseHpRatio(float nextPhaseHpRatio) {
        this.nextPhaseHpRatio = nextPhaseHpRatio;
    }
}
