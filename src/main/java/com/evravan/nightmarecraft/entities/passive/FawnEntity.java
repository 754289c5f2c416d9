/*
 * Defines a young deer that follows a nearby DoeEntity, flees players through a goal that a check
 * on the player can switch off, eats grass, and plays walk, idle or eat animations. func_70619_bc
 * copies the grass goal's timer into eatingTimer. When status id 10 arrives, eatingTimer is set to
 * 40, and func_70636_d counts it down when field_72995_K is true. The animation predicate reads
 * that timer. The static toAvoid is written by the avoid goal as it starts and stops and read by
 * the predicate, so its value is shared by every fawn. Sounds come from SoundInit.soundMap with a
 * stag_ or doe_ prefix picked at random.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCAnimalEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.EatGrassGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class FawnEntity extends NCAnimalEntity {
    /**
     * Animation data holder that is handed to GeckoLib through getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);
    /**
     * Static, so one value serves every fawn: whichever avoid goal last started or stopped decides
     * it.
     */
    public static LivingEntity toAvoid;
    /**
     * Length of the eat cycle: copied from the grass goal in func_70619_bc or set to 40 by status
     * id 10, counted down in func_70636_d, and shown as the eat animation while it is between 4
     * and 36.
     */
    int eatingTimer;
    /**
     * Kept so that func_70619_bc can read its timer; it is only created in func_184651_r, which
     * must run before that read.
     */
    private EatGrassGoal eatGrassGoal;

    public FawnEntity(EntityType<? extends FawnEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70158_ak = true;
    }

    @Override
    protected void func_184651_r() {

        // Created before registration so that the same instance serves as a goal and as the timer
        // source for func_70619_bc.
        this.eatGrassGoal = new EatGrassGoal(this);

        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));

        // Following a doe sits just below swimming, so it takes precedence over panic, eating and
        // avoiding players; it looks for a DoeEntity within 12.0 and moves at speed 1.0.
        this.field_70714_bg.func_75776_a(1, new FollowDoeGoal<>(this, DoeEntity.class, 12.0F, 1.0));

        this.field_70714_bg.func_75776_a(2, new PanicGoal(this, 1.6));
        this.field_70714_bg.func_75776_a(3, this.eatGrassGoal);
        // Flees players within 10.0 at 1.6 for both speeds, unless the check in
        // AvoidPlayerUnlessCrouchGoal rules the player out.
        this.field_70714_bg.func_75776_a(4,
                new AvoidPlayerUnlessCrouchGoal<>(this, PlayerEntity.class, 10.0F, 1.6D, 1.6D));
        this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 12.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.23D);
    }

    @Override
    protected void func_70619_bc() {
        // Copies the grass goal's timer before super runs, so eatingTimer matches the goal on this
        // side.
        this.eatingTimer = this.eatGrassGoal.func_151499_f();
        super.func_70619_bc();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_70103_a(byte id) {
        // Status id 10 restarts the eat cycle at 40; every other id is passed to the parent.
        if (id == 10) {
            this.eatingTimer = 40;
        } else {
            super.func_70103_a(id);
        }
    }

    @Override
    public void func_70636_d() {
        if (this.field_70170_p.field_72995_K) {
            // Counts down only when field_72995_K is true, and never below 0. Starting from 40,
            // the eat animation shows from 36 down to 4, which is 33 calls, and then stops.
            this.eatingTimer = Math.max(0, this.eatingTimer - 1);
        }

        super.func_70636_d();
    }

    protected boolean isAboutToEat() {
        // True once the countdown has run out or was never started.
        return this.eatingTimer == 0;
    }

    @Nullable
    @Override
    // Here we can set what this entity breeds with
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
        // The offspring is always a fresh FAWN, whatever the mate.
        return ModEntityTypes.FAWN.get().func_200721_a(world);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        AnimationController controller = new AnimationController(this, "movementController", 0, this::predicate);
        animationData.addAnimationController(controller);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        // The checks run in order and the first match returns, so movement takes precedence over
        // eating.
        if (Minecraft.func_71410_x().func_147113_T())
            return PlayState.STOP;

        // For walking we want the animation to always keep looping so let's make use of
        // that boolean in the addAnimation() method
        if (this.field_70721_aZ > 0.05F && toAvoid != null) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.fawn.walk", true));
            return PlayState.CONTINUE;
        }

        // For walking we want the animation to always keep looping so let's make use of
        // that boolean in the addAnimation() method
        if (this.field_70721_aZ > 0.05F) {
            // Moving with no avoid target plays the looping animation.fawn.idle, not the walk.
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.fawn.idle", true));
            return PlayState.CONTINUE;
        }

        // Play the eating animation while the eating timer is in range
        if (this.eatingTimer >= 4 && this.eatingTimer <= 36) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.fawn.eat"));
            return PlayState.CONTINUE;
        }

        // A fawn standing still outside the 4 to 36 window stops the controller, for example with
        // eatingTimer 0 or 40.
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Flees entities of the given class, but does not activate while its known target passes
     * func_213453_ef(), and it publishes its target to the static toAvoid while it runs.
     */
    static class AvoidPlayerUnlessCrouchGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
        private FawnEntity entity;

        public AvoidPlayerUnlessCrouchGoal(FawnEntity entity, Class<T> toavoid, float distance, double speedFar,
                double speedNear) {
            super(entity, toavoid, distance, speedFar, speedNear);
            this.entity = entity;
            toAvoid = this.field_75376_d;
        }

        @Override
        public boolean func_75250_a() {
            // Returns false early only when a target is already known and passes func_213453_ef();
            // otherwise the parent's activation check runs unchanged.
            if (this.field_75376_d != null && this.field_75376_d.func_213453_ef()) {
                return false;
            } else {
                return super.func_75250_a();
            }
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();
            // Set after super so that toAvoid holds the target the parent chose.
            toAvoid = this.field_75376_d;
        }

        @Override
        public void func_75251_c() {
            super.func_75251_c();
            // Cleared on stop, so the predicate no longer picks the walk animation for the avoid
            // case.
            toAvoid = null;
        }
    }

    /**
     * Moves a fawn along a path to an entity of classToFollow, but only when a random spot toward
     * that entity exists and is no farther from it than the fawn already is. It keeps running
     * until navigation finishes or the target is beyond maxDistance.
     */
    public static class FollowDoeGoal<T extends LivingEntity> extends Goal {
        protected FawnEntity theEntity;
        protected Class<T> classToFollow;
        protected Predicate<LivingEntity> targetPredicate;
        protected Predicate<LivingEntity> asBuiltTarget;
        protected float maxDistance;
        protected float minDistance;
        protected double followSpeed;
        protected EntityPredicate builtTargetSelector;

        protected T targetToFollow;

        protected Path path;
        protected PathNavigator navigation;

        public FollowDoeGoal(FawnEntity theEntity, Class<T> classToFollow, float maxDistance, double followSpeed) {
            // Accepts every target and adds EntityPredicates.field_188444_d as the built-in
            // filter.
            this(theEntity, classToFollow, (target) -> true, maxDistance, followSpeed,
                    EntityPredicates.field_188444_d::test);
        }

        public FollowDoeGoal(FawnEntity theEntity, Class<T> classToFollow, Predicate<LivingEntity> targetPredicate,
                float maxDistance, double followSpeed, Predicate<LivingEntity> asBuiltTarget) {

            this.theEntity = theEntity;
            this.classToFollow = classToFollow;
            this.targetPredicate = targetPredicate;
            this.maxDistance = maxDistance;
            this.followSpeed = followSpeed;
            this.asBuiltTarget = asBuiltTarget;
            this.navigation = theEntity.func_70661_as();
            // The MOVE flag keeps this goal from running at the same time as other goals that also
            // claim MOVE.
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));

            // The selector combines the maxDistance range with both predicates, so a candidate has
            // to pass each of them.
            this.builtTargetSelector = new EntityPredicate().func_221013_a((double) maxDistance)
                    .func_221012_a(asBuiltTarget.and(targetPredicate));
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean func_75250_a() {
            // The search box is the fawn's bounding box grown by 12, 3 and 12, whatever
            // maxDistance is.
            this.targetToFollow = this.theEntity.field_70170_p.func_225318_b(this.classToFollow,
                    this.builtTargetSelector, this.theEntity, this.theEntity.func_226277_ct_(),
                    this.theEntity.func_226278_cu_(), this.theEntity.func_226281_cx_(),
                    this.theEntity.func_174813_aQ().func_72314_b(12.0D, 3.0D, 12.0D));

            if (this.targetToFollow == null)
                return false;

            // Asks for a random spot toward the target's position, with (int) maxDistance and 7 as
            // the ranges; for 12.0F the first range is 12.
            Vector3d vector3d = RandomPositionGenerator.func_75464_a(theEntity, (int) maxDistance, 7,
                    targetToFollow.func_213303_ch());

            if (vector3d == null) {
                return false;
            }
            // Rejects the plan when that spot is farther from the target than the fawn currently
            // is, with both distances measured from the target.
            if (targetToFollow.func_70092_e(vector3d.field_72450_a, vector3d.field_72448_b,
                    vector3d.field_72449_c) > targetToFollow.func_70068_e(theEntity)) {
                return false;
            }

            // The path leads to the target itself, not to the random spot, which served only as a
            // check; it is stored for func_75249_e.
            this.path = this.navigation.func_75494_a(this.targetToFollow, 0);
            return this.path != null;
        }

        @Override
        public boolean func_75253_b() {
            if (this.navigation.func_75500_f()) {
                return false;
            } else {
                // Keeps going while the distance value is at most maxDistance squared; for 12 that
                // is 144, so func_70068_e is compared as a squared distance.
                return !(this.theEntity.func_70068_e(targetToFollow) > (double) this.maxDistance * this.maxDistance);
            }
        }

        @Override
        public void func_75251_c() {
            this.targetToFollow = null;
            // Clears the target and halts navigation, so the next start computes both again.
            this.navigation.func_75499_g();
        }

        @Override
        public void func_75249_e() {
            // Starts the path computed in func_75250_a and depends on that call having just stored
            // it.
            this.navigation.func_75484_a(this.path, this.followSpeed);
        }
    }

    private SoundEvent getSound(String type) {
        // Each call picks the prefix at random, so one fawn can mix stag_ and doe_ sounds, for
        // example doe_death one time and stag_death the next.
        return SoundInit.soundMap.get((this.field_70146_Z.nextBoolean() ? "stag_" : "doe_") + type);
    }

    @Override
    public SoundEvent func_184615_bR() {
        return getSound("death");
    }

    @Override
    protected SoundEvent func_184639_G() {
        return getSound("ambient");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        // Hurt always uses stag_hurt, without the random prefix.
        return SoundInit.soundMap.get("stag_hurt");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Plays a walking sound with a random prefix at 0.3F; func_70647_i here is this class's
        // override, so footsteps get the raised value as well.
        this.func_184185_a(getSound("walking"), 0.3F, this.func_70647_i());
    }

    @Override
    protected float func_70647_i() {
        // Scales the parent's value by 1.5, so 1.0 becomes 1.5; the footstep call above uses it
        // too.
        return super.func_70647_i() * 1.5F;
    }
}
