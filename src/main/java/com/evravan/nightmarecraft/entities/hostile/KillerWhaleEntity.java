/*
 * Defines a large aquatic hostile mob whose body is lengthened by four separate sub-hitbox
 * entities, which a SubHitboxManager keeps in step with it. The constructor creates the manager
 * and installs MoveHelperController. That controller sets speed, vertical drift and yaw toward the
 * move target, and func_213352_e applies the resulting velocity with heavy damping while in water.
 * func_70636_d refreshes the parts on each call, updateHitboxPos places each one through the
 * manager's setPos, and func_70645_a removes them. A synced BITE flag, changed through setBite,
 * makes the bite animation win over swim and idle.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.evravan.nightmarecraft.entities.goals.killer_whale.KillerWhaleBiteGoal;
import com.evravan.nightmarecraft.entities.goals.killer_whale.KillerWhaleChaseGoal;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.IComplexHitboxEntity;
import com.evravan.nightmarecraft.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class KillerWhaleEntity extends NCWaterEntity implements IComplexHitboxEntity {
    /**
     * The (int) cast truncates 9 * 2.117 = 19.053 to 19.
     */
    public static final int BITE_DURATION = (int) (9 * 2.117);
    /**
     * Synced boolean that predicate reads to choose the bite animation. It starts false in
     * func_70088_a, and within this class only setBite changes it.
     */
    private static final DataParameter<Boolean> BITE = EntityDataManager.func_187226_a(KillerWhaleEntity.class,
            DataSerializers.field_187198_h);

    /**
     * Owns the four sub-hitbox parts. It is built in the constructor, so it already exists when
     * func_70636_d or func_70645_a use it.
     */
    SubHitboxManager hitbox;
    AnimationFactory factory = new AnimationFactory(this);

    public KillerWhaleEntity(EntityType<? extends NCWaterEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70158_ak = true;

        this.hitbox = new SubHitboxManager(this);
        // Replaces the inherited movement controller, so MoveHelperController below handles
        // steering and vertical motion.
        this.field_70765_h = new MoveHelperController(this);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();

        // Candidates are LivingEntity instances other than SubHitboxEntity, so the whale's own
        // head and tail parts from createHitboxes are excluded. Of the rest, only those whose
        // func_70068_e value against this whale is below 10000 pass.
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 1, true, false, target -> {
            if (target instanceof SubHitboxEntity) {
                return false;
            }

            return target.func_70068_e(this) < 10000;
        }));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));

        // The bite and chase goals share priority 1, while the idle swimming and looking goals use
        // 4, 5 and 6.
        this.field_70714_bg.func_75776_a(1, new KillerWhaleBiteGoal(this));
        this.field_70714_bg.func_75776_a(1, new KillerWhaleChaseGoal(this));
        this.field_70714_bg.func_75776_a(4, new RandomSwimmingGoal(this, 1.0D, 8));
        this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 6.0F));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();

        // Registers BITE with the starting value false; setBite and predicate both depend on this
        // entry existing.
        this.field_70180_af.func_187214_a(BITE, false);
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        // Returns a fixed value, whatever player is passed in.
        return 800;
    }

    public void setBite(boolean value) {
        this.field_70180_af.func_187227_b(BITE, value);
    }

    /**
     * Builds on MobEntity's base attribute set. The 0.85 entry is the attribute that
     * MoveHelperController multiplies by its speed factor.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 8000.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.85D)
                .func_233815_a_(Attributes.field_233820_c_, 999.0D)
                .func_233815_a_(Attributes.field_233823_f_, 80.0D);
    }

    @Override
    public void func_213352_e(Vector3d travelVector) {
        // The custom water movement runs only when both checks hold; otherwise the inherited
        // method moves the whale.
        if (this.func_70613_aW() && this.func_70090_H()) {
            this.func_213309_a(0.01F, travelVector);
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            // After the move, velocity is multiplied by 0.9, so with no new input a speed of 1.0
            // falls to 0.9 and then to 0.81 on the next call.
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.9D));
            // When func_70638_az returns null, 0.005 is also taken from vertical velocity on each
            // call, slightly more than the 0.0045 lift MoveHelperController adds in the tagged
            // fluid.
            if (this.func_70638_az() == null) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.func_213352_e(travelVector);
        }
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller with a transition length of 2 plays all three animations.
        data.addAnimationController(new AnimationController(this, "movementController", 2, this::predicate));
    }

    public <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Checked in priority order. A set BITE flag plays bite once, without looping, even while
        // moving; otherwise swim loops while moving and idle loops when still.
        if (this.field_70180_af.func_187225_a(BITE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", false));
        } else if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("swim", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }
        return PlayState.CONTINUE;
    }

    // Intentionally empty: disables the inherited behaviour
    protected void func_209207_l(int value) { }

    /**
     * Pathing uses a SwimmerPathNavigator for this water mob.
     */
    protected PathNavigator func_175447_b(World world) {
        return new SwimmerPathNavigator(this, world);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_70645_a(DamageSource source) {
        // The inherited handling runs first and the damage source is logged at debug level. The
        // sub-hitbox parts are then removed so they do not stay in the world after the whale.
        super.func_70645_a(source);
        NightmareCraft.LOGGER.debug("Killer Whale died of " + source.toString());
        this.hitbox.removeFromWorld();
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Refreshes the parts once the inherited logic has finished for this call.
        this.hitbox.update();
    }

    @Override
    public List<SubHitboxEntity> createHitboxes() {
        // List order fixes each part's index: 0 is the head, 1 and 2 are the first and second tail
        // parts, and 3 is a second part of the TAIL_2 type. updateHitboxPos addresses parts by
        // these same indices, so any added or reordered entry must be matched there.
        ArrayList<SubHitboxEntity> hitboxes = new ArrayList<>();

        hitboxes.add(new SubHitboxEntity(ModEntityTypes.KILLER_WHALE_HEAD.get(), this.field_70170_p));
        hitboxes.add(new SubHitboxEntity(ModEntityTypes.KILLER_WHALE_TAIL_1.get(), this.field_70170_p));
        hitboxes.add(new SubHitboxEntity(ModEntityTypes.KILLER_WHALE_TAIL_2.get(), this.field_70170_p));
        hitboxes.add(new SubHitboxEntity(ModEntityTypes.KILLER_WHALE_TAIL_2.get(), this.field_70170_p));

        return hitboxes;
    }

    @Override
    public void updateHitboxPos() {
        // Each part sits along the calcDirection vector scaled by a signed distance: positive for
        // the head, negative for the three tail parts. The middle argument is 0 for every part.
        // Example: a direction of (0, 0, 1) puts the head at z +4.6 and the last tail part at z
        // -8.2, a span of 12.8.
        Vector3d headOffset = this.hitbox.calcDirection().func_186678_a(4.6);
        this.hitbox.setPos(0, headOffset.field_72450_a, 0, headOffset.field_72449_c);

        Vector3d tailOffset1 = this.hitbox.calcDirection().func_186678_a(-4.4);
        this.hitbox.setPos(1, tailOffset1.field_72450_a, 0, tailOffset1.field_72449_c);

        Vector3d tailOffset2 = this.hitbox.calcDirection().func_186678_a(-6.8);
        this.hitbox.setPos(2, tailOffset2.field_72450_a, 0, tailOffset2.field_72449_c);

        Vector3d tailOffset3 = this.hitbox.calcDirection().func_186678_a(-8.2);
        this.hitbox.setPos(3, tailOffset3.field_72450_a, 0, tailOffset3.field_72449_c);
    }

    /**
     * Adds a constant lift in the tagged fluid. Then, while a MOVE_TO action is pending and the
     * navigator's func_75500_f check is false, it updates speed, adds vertical velocity toward the
     * target height and turns the yaw; otherwise it sets speed to 0.
     */
    static class MoveHelperController extends MovementController {
        private final KillerWhaleEntity whale;

        MoveHelperController(KillerWhaleEntity whale) {
            super(whale);
            this.whale = whale;
        }

        public void func_75641_c() {
            // Adds 0.0045 upward on every call while func_208600_a reports
            // FluidTags.field_206959_a, before the move check runs.
            if (this.whale.func_208600_a(FluidTags.field_206959_a)) {
                this.whale.func_213317_d(this.whale.func_213322_ci().func_72441_c(0.0D, 0.0045D, 0.0D));
            }

            if (this.field_188491_h == MovementController.Action.MOVE_TO && !this.whale.func_70661_as().func_75500_f()) {
                // Target speed is the controller's speed factor times the 0.85 attribute, so a
                // factor of 1.0 gives 0.85. The new speed comes from func_219799_g given 0.125,
                // the current speed and this target.
                float moveSpeed = (float)(this.field_75645_e * this.whale.func_233637_b_(Attributes.field_233821_d_));
                this.whale.func_70659_e(MathHelper.func_219799_g(0.125F, this.whale.func_70689_ay(), moveSpeed));
                double xOffset = this.field_75646_b - this.whale.func_226277_ct_();
                double yOffset = this.field_75647_c - this.whale.func_226278_cu_();
                double zOffset = this.field_75644_d - this.whale.func_226281_cx_();
                // The yOffset check keeps mag above zero, so the division is defined; yOffset /
                // mag is the vertical share of the direction to the target. Example: offsets (3,
                // 4, 0) give mag 5 and a share of 0.8, so at speed 0.85 vertical velocity grows by
                // 0.85 * 0.8 * 0.045 = 0.0306.
                if (yOffset != 0.0D) {
                    double mag = (double)MathHelper.func_76133_a(xOffset * xOffset + yOffset * yOffset + zOffset * zOffset);
                    this.whale.func_213317_d(this.whale.func_213322_ci().func_72441_c(0.0D, (double)this.whale.func_70689_ay() * (yOffset / mag) * 0.045D, 0.0D));
                }

                if (xOffset != 0.0D || zOffset != 0.0D) {
                    // The angle from func_181159_b(z, x) is turned from radians into degrees with
                    // 180/π and then shifted by -90. func_75639_a receives a 90 degree bound, and
                    // field_70761_aq is copied from the result so it matches field_70177_z.
                    float angle = (float) (MathHelper.func_181159_b(zOffset, xOffset) * (double) (180F / (float) Math.PI)) - 90.0F;
                    this.whale.field_70177_z = this.func_75639_a(this.whale.field_70177_z, angle, 90.0F);
                    this.whale.field_70761_aq = this.whale.field_70177_z;
                }
            } else {
                // With no pending move, or when the navigator reports func_75500_f, speed drops
                // straight to 0 rather than going through func_219799_g.
                this.whale.func_70659_e(0.0F);
            }
        }
    }
}
