/*
 * Defines a bear mob whose melee hits are timed attacks that run in two steps. TickAttackGoal
 * chases the target and calls func_70652_k when the target is in reach; on the server, that picks
 * a bite (3 in 4) or a swipe (1 in 4) by setting attackID. BiteGoal or SwipeGoal then starts and
 * calls setAttackID, which resets attackTick and sends the id to clients as a non-positive status
 * byte. The goal moves toward the target and deals damage on one fixed tick. The goals, the tick
 * counter, the animation predicate and the spawn data all share attackID and attackTick, and
 * setAttackID(0) clears the attack when a goal ends.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCAnimalEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BearEntity extends NCAnimalEntity implements IEntityAdditionalSpawnData {
    /**
     * GeckoLib animation factory for this bear, returned by getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);

    /**
     * Values stored in attackID; 0 means no attack is in progress.
     */
    public static final byte BITE_ATTACK = 1;
    public static final byte SWIPE_ATTACK = 2;
    /**
     * Current attack: 0, BITE_ATTACK or SWIPE_ATTACK. The server sets it in func_70652_k and
     * through setAttackID; clients set it from status bytes in func_70103_a or from spawn data.
     */
    private int attackID;
    /**
     * Ticks since the current attack began. It counts up only while attackID is non-zero and drops
     * to 0 whenever a new id is set; the bite and swipe goals time their hit and their end against
     * it.
     */
    private int attackTick;

    public BearEntity(EntityType<? extends BearEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70138_W = 1.0F;
        this.field_70728_aV = 20;
    }

    /**
     * Bite and swipe sit at priority 0, ahead of TickAttackGoal at 1, so once func_70652_k has
     * chosen an id the matching goal can take over movement and look. The entries added to
     * field_70715_bh choose targets: first whoever hurt the bear, then nearby players, slimes and
     * zombies.
     */
    @Override
    public void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new BiteGoal());
        this.field_70714_bg.func_75776_a(0, new SwipeGoal());
        this.field_70714_bg.func_75776_a(1, new TickAttackGoal(this, 1.4).setMaxAttackTick(20));
        this.field_70714_bg.func_75776_a(2, new ProtectBearCubGoal(this));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, 16.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, SlimeEntity.class, true));
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, ZombieEntity.class, true));
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // The counter runs on whichever side has a non-zero id. For example, a bite started at
        // tick 0 hits at 18 and ends at 24 through this count.
        if (this.attackID != 0) {
            attackTick++;
        }
    }

    public int getAttackID() {
        return attackID;
    }

    /**
     * Restarting attackTick here makes every new attack, and the clear to 0, start its timing from
     * zero on both sides.
     */
    public void setAttackID(int attackID) {
        this.attackID = attackID;
        this.attackTick = 0;

        // Sent as a non-positive status byte so clients can tell it apart from vanilla ids
        this.field_70170_p.func_72960_a(this, (byte) -attackID);
    }

    /**
     * Base attributes for registration. This class reads back two of them: field_233821_d_ (0.23)
     * is the speed given to navigation by the bite and swipe goals. field_233823_f_ (6.0) is the
     * base of their damage, so a bite deals 6 + 6 = 12 and a swipe 6 + 8 = 14 unless modifiers
     * change it.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 90.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.23D)
                .func_233815_a_(Attributes.field_233823_f_, 6.0D)
                .func_233815_a_(Attributes.field_233819_b_, 12D)
                .func_233815_a_(Attributes.field_233820_c_, 12D);
    }

    /**
     * The offspring is always a new bear from the registered BEAR type, whatever the parent passed
     * in.
     */
    @Nullable
    @Override
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity parent) {
        return  ModEntityTypes.BEAR.get().func_200721_a(world);
    }

    /**
     * Chooses one looping or one-shot animation per call from attackID and field_70721_aZ. When
     * the Minecraft client check holds, it stops the controller instead.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (Minecraft.func_71410_x().func_147113_T())
            return PlayState.STOP;
        // Attack animations play only while field_70721_aZ lies strictly between -0.05 and 0.05.
        // For example, 0.03 selects bite, swipe or the looping blink, while 0.1 falls through to
        // walking even during an attack.
        if (this.field_70721_aZ > -0.05f && this.field_70721_aZ < 0.05f) {
            if (this.attackID == BITE_ATTACK)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bear.bite"));
            else if (this.attackID == SWIPE_ATTACK)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bear.swipe"));
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bear.blink", true));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bear.walking", true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller is driven by predicate; a transition length of 0 swaps animations
        // without blending.
        animationData.addAnimationController(
                new AnimationController(this, "movementController", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Called from TickAttackGoal when the target is in reach. It only picks an attack kind: damage
     * comes later from BiteGoal or SwipeGoal. It does nothing on the client or while an attack is
     * already running.
     */
    @Override
    public boolean func_70652_k(Entity entityIn) {
        if (!this.field_70170_p.field_72995_K && this.attackID == 0) {
            // nextInt(4) yields 0 to 3, so 1, 2 and 3 choose a bite and only 0 chooses a swipe.
            if (this.field_70146_Z.nextInt(4) != 0) {
                this.attackID = BITE_ATTACK;
            } else {
                this.attackID = SWIPE_ATTACK;
            }
        }

        // The method returns true even when no new attack was chosen.
        return true;
    }

    @Override
    public void func_70103_a(byte id) {
        // Undoes the negation in setAttackID: -2 restores SWIPE_ATTACK and 0 clears the attack.
        // Positive ids keep their superclass handling.
        if (id <= 0) {
            this.attackID = Math.abs(id);
            this.attackTick = 0;
        } else {
            super.func_70103_a(id);
        }
    }

    /**
     * Puts the attack state into the spawn packet, so a client that first sees the bear mid-attack
     * starts with the same id and tick. readSpawnData must read the values in this same order.
     */
    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        buffer.func_150787_b(this.attackID);
        buffer.func_150787_b(this.attackTick);
    }

    @Override
    public void readSpawnData(PacketBuffer additionalData) {
        // The id is read first, then the tick, matching the order written in writeSpawnData.
        this.attackID = additionalData.func_150792_a();
        this.attackTick = additionalData.func_150792_a();
    }

    /**
     * Returns whether yaw rotationYawHead points along the direction given by (x, z) within
     * maxDifference degrees. Callers pass bear minus target, which lines up with this angle
     * formula. Example: the target is directly at +z, so x = 0 and z = -1; atan2 gives -90°, f =
     * 0, and a yaw of 0 differs by 0, so the result is true.
     */
    public static boolean isFacing(float rotationYawHead, double x, double z, float maxDifference) {
        float f = (float) (Math.atan2(z, x) * 180.0D / Math.PI) + 90.0F;

        // These loops bring f into (yaw - 180, yaw + 180] so the difference is never more than
        // half a turn. For example, yaw 170 and f = -170 become f = 190, a difference of 20.
        while (f > rotationYawHead + 180.0F) {
            f -= 360.0F;
        }

        while (f <= rotationYawHead - 180.0F) {
            f += 360.0F;
        }

        return Math.abs(rotationYawHead - f) < maxDifference;
    }

    /**
     * Forge's spawning packet carries the writeSpawnData payload; the plain vanilla packet would
     * not send it.
     */
    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Runs a bite once func_70652_k has set BITE_ATTACK. It owns movement, look and jump for 24
     * ticks, then clears the id.
     */
    class BiteGoal extends Goal {

        LivingEntity attackTarget;

        public BiteGoal() {
            func_220684_a(EnumSet.of(Flag.JUMP, Flag.LOOK, Flag.MOVE));
        }

        public boolean func_75250_a() {
            this.attackTarget = BearEntity.this.func_70638_az();

            if (this.attackTarget != null) {
                double diffX = BearEntity.this.func_226277_ct_() - this.attackTarget.func_226277_ct_();
                double diffZ = BearEntity.this.func_226281_cx_() - this.attackTarget.func_226281_cx_();
                // The bite cannot start unless the target lies within 60° of the head yaw. Until
                // then, attackID stays at BITE_ATTACK, attackTick keeps counting, and func_70652_k
                // will not pick again.
                if (!BearEntity.isFacing(BearEntity.this.field_70759_as, diffX, diffZ, 60.0F))
                    return false;
            }

            return this.attackTarget != null && BearEntity.this.attackID == BITE_ATTACK;
        }

        /**
         * Starting the goal resets attackTick to 0, so it runs for 24 ticks.
         */
        public boolean func_75253_b() {
            return BearEntity.this.attackTick < 24;
        }

        public void func_75249_e() {
            this.attackTarget = BearEntity.this.func_70638_az();
            // Re-setting the id that is already stored restarts attackTick and sends -1 to clients
            // so they play the bite animation.
            BearEntity.this.setAttackID(BITE_ATTACK);
            BearEntity.this.func_184185_a(SoundInit.soundMap.get("bear_attack_bite"), 1F, Helpers.getRandomPitch());
        }

        public void func_75246_d() {
            double diffX = BearEntity.this.func_226277_ct_() - attackTarget.func_226277_ct_();
            double diffZ = BearEntity.this.func_226281_cx_() - attackTarget.func_226281_cx_();
            // Keeps walking toward the target during the windup so the hit on tick 18 can land.
            BearEntity.this.func_70661_as().func_75497_a(attackTarget, BearEntity.this.func_110148_a(Attributes.field_233821_d_).func_111126_e());
            // Damage is checked on tick 18 only: the target must be closer than 3 blocks and
            // within 60° of the head, or the bite misses.
            if (BearEntity.this.attackTick == 18) {
                if (BearEntity.this.func_70032_d(attackTarget) < 3D && BearEntity.isFacing(BearEntity.this.field_70759_as, diffX, diffZ, 60.0F)) {
                    this.attackTarget.func_70097_a(DamageSource.func_76358_a(BearEntity.this), (float) BearEntity.this.func_110148_a(Attributes.field_233823_f_).func_111126_e() + 6.0F);
                }
            }
        }

        public void func_75251_c() {
            // Clearing the id sends 0 to clients and stops attackTick from counting.
            BearEntity.this.setAttackID(0);
        }
    }

    /**
     * Swipe counterpart of BiteGoal: longer (30 ticks), with more reach, a wider arc and more
     * damage.
     */
    class SwipeGoal extends Goal {

        LivingEntity attackTarget;

        public SwipeGoal() {
            func_220684_a(EnumSet.of(Flag.JUMP, Flag.LOOK, Flag.MOVE));
        }

        public boolean func_75250_a() {
            this.attackTarget = BearEntity.this.func_70638_az();

            // Unlike the bite, it has no facing check before starting.
            return this.attackTarget != null && BearEntity.this.attackID == SWIPE_ATTACK;
        }

        public boolean func_75253_b() {
            return BearEntity.this.attackTick < 30;
        }

        public void func_75249_e() {
            BearEntity.this.setAttackID(SWIPE_ATTACK);
            BearEntity.this.func_184185_a(SoundInit.soundMap.get("bear_attack_claw"), 1F, Helpers.getRandomPitch());
        }

        public void func_75246_d() {
            double diffX = BearEntity.this.func_226277_ct_() - this.attackTarget.func_226277_ct_();
            double diffZ = BearEntity.this.func_226281_cx_() - this.attackTarget.func_226281_cx_();
            BearEntity.this.func_70661_as().func_75497_a(this.attackTarget, BearEntity.this.func_110148_a(Attributes.field_233821_d_).func_111126_e());
            // Damage lands on tick 24 only: the target must be within 4 blocks and 120° of the
            // head, and takes the attack attribute plus 8.
            if (BearEntity.this.attackTick == 24) {
                if (BearEntity.this.func_70032_d(this.attackTarget) < 4D && BearEntity.isFacing(BearEntity.this.field_70759_as, diffX, diffZ, 120.0F)) {
                    this.attackTarget.func_70097_a(DamageSource.func_76358_a(BearEntity.this), (float) BearEntity.this.func_110148_a(Attributes.field_233823_f_).func_111126_e() + 8.0F);
                }
            }
        }

        public void func_75251_c() {
            BearEntity.this.setAttackID(0);
        }
    }

    /**
     * Targets whatever func_94060_bK returns for nearby bear cubs.
     */
    class ProtectBearCubGoal extends TargetGoal {
        protected BearEntity bearEntity;
        protected LivingEntity targetAttacker;
        protected EntityPredicate distancePredicate;

        public ProtectBearCubGoal(BearEntity bearEntity) {
            super(bearEntity, false,true);
            this.bearEntity = bearEntity;
            this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
            // A predicate limited to 64, used when searching for cubs.
            this.distancePredicate = new EntityPredicate().func_221013_a(64);
        }

        @Override
        public boolean func_75250_a() {
            // Searches a box grown by 12 horizontally and 8 vertically around the bear.
            AxisAlignedBB axisAlignedBB = this.bearEntity.func_174813_aQ().func_72314_b(12, 8, 12);

            List<LivingEntity> list = this.bearEntity.field_70170_p.func_217374_a(BearCubEntity.class, this.distancePredicate, this.bearEntity, axisAlignedBB);

            // With no cubs in range, the loop does not run and the goal does not start.
            this.targetAttacker = null;
            for (LivingEntity livingEntity : list) {
                BearCubEntity bearCubEntity = (BearCubEntity) livingEntity;
                // One cub with a null value makes the whole check fail, even if other cubs have
                // one. Otherwise, the last cub in the list decides the target.
                if (bearCubEntity.func_94060_bK() == null)
                    return false;
                this.targetAttacker = bearCubEntity.func_94060_bK();
            }
            return this.targetAttacker != null;
        }

        @Override
        public void func_75249_e() {
            // The target is set before super.func_75249_e so the base target goal starts with it
            // in place.
            this.bearEntity.func_70624_b(this.targetAttacker);
            super.func_75249_e();
        }
    }

    /**
     * Melee chase goal that never deals damage itself: it calls func_70652_k at most once per
     * maxAttackTick ticks, and the bite and swipe goals do the rest.
     */
    class TickAttackGoal extends MeleeAttackGoal {

        int maxAttackTick = 20;
        double moveSpeed;
        /**
         * Reset to 4 to 10 ticks each time it counts down to zero or below.
         */
        int field_75445_i;

        public TickAttackGoal(BearEntity bearEntity, double moveSpeed) {
            super(bearEntity, moveSpeed, true);
            this.moveSpeed = moveSpeed;
        }

        @Override
        public boolean func_75250_a() {
            LivingEntity livingEntity = this.field_75441_b.func_70638_az();
            // A missing target prevents the start; a target that fails func_70089_S is also
            // cleared from the bear.
            if (livingEntity == null)
                return false;
            else if (!livingEntity.func_70089_S()) {
                this.field_75441_b.func_70624_b(null);
                return false;
            } else {
                return EntityPredicates.field_188444_d.test(livingEntity);
            }
        }

        @Override
        public void func_75249_e() {
            this.field_75441_b.func_213395_q(true);
            this.field_75445_i = 0;
            // Resetting the cooldown to 0 allows the first in-reach tick to call func_70652_k at
            // once.
            this.field_234037_i_ = 0;
        }

        @Override
        public void func_75246_d() {
            LivingEntity livingEntity = this.field_75441_b.func_70638_az();

            if (livingEntity == null)
                return;

            this.field_75441_b.func_70671_ap().func_75651_a(livingEntity, 30F, 30F);

            this.field_75441_b.func_70661_as().func_75497_a(livingEntity, this.moveSpeed);

            --this.field_75445_i;

            if (this.field_75445_i <= 0) {
                // 4 + nextInt(7) gives 4 to 10.
                this.field_75445_i = 4 + this.field_75441_b.func_70681_au().nextInt(7);
            }

            // The cooldown counts down by one per tick and never goes below 0.
            this.field_234037_i_ = Math.max(this.field_234037_i_ - 1, 0);

            // Squared distance to the target's feet position, compared against the squared reach
            // in func_190102_a.
            this.func_190102_a(livingEntity, this.field_75441_b.func_70092_e(livingEntity.func_226277_ct_(), livingEntity.func_174813_aQ().field_72338_b, livingEntity.func_226281_cx_()));
        }

        protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
            // Overlapping boxes count as in reach regardless of distance. Each call restarts the
            // 20-tick cooldown from setMaxAttackTick.
            if ((distToEnemySqr <= this.func_179512_a(enemy) || this.field_75441_b.func_174813_aQ().func_72326_a(enemy.func_174813_aQ())) && this.field_234037_i_ <= 0) {
                this.field_234037_i_ = this.maxAttackTick;
                this.field_75441_b.func_70652_k(enemy);
            }
        }

        protected double func_179512_a(LivingEntity attackTarget) {
            // Squared reach is the bear width squared plus 1.5 plus the target width. For example,
            // widths of 1.4 and 0.6 give 1.96 + 1.5 + 0.6 = 4.06.
            return (double) (this.field_75441_b.func_213311_cf() * this.field_75441_b.func_213311_cf()) + 1.5D + (double) attackTarget.func_213311_cf();
        }

        @Override
        public void func_75251_c() {
            LivingEntity livingentity = this.field_75441_b.func_70638_az();
            // When the goal stops, the target is kept only if it still passes the field_188444_d
            // predicate. Navigation is also halted.
            if (!EntityPredicates.field_188444_d.test(livingentity)) {
                this.field_75441_b.func_70624_b((LivingEntity) null);
            }

            this.field_75441_b.func_213395_q(false);
            this.field_75441_b.func_70661_as().func_75499_g();
        }

        /**
         * Returns this so it can be chained inside the call that adds the goal.
         */
        public TickAttackGoal setMaxAttackTick(int max) {
            this.maxAttackTick = max;
            return this;
        }
    }

    @Override
    protected SoundEvent func_184639_G() {
        // Ambient, death and hurt sounds come from SoundInit.soundMap under fixed keys.
        return SoundInit.soundMap.get("bear_ambient");
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("bear_death");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("bear_hurt");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn)
    {
        // Step sounds play at volume 0.15 with the pitch from func_70647_i.
        this.func_184185_a(SoundInit.soundMap.get("bear_walking"), 0.15F, this.func_70647_i());
    }
}
