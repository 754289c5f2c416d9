/*
 * Defines a semi-aquatic hostile mob with five trailing hitbox parts and a delayed bite. When the
 * inherited melee check calls func_70652_k on the server, attackID becomes CHOMP_ATTACK. That lets
 * ChompGoal start, run a 20-tick bite timed by attackTick, and set attackID back to 0 when it
 * ends. setAttackID and func_70103_a copy attackID to clients as a non-positive entity event,
 * which lets the animation predicate play the chomp clip. stunTick builds up while a target is
 * within 12 blocks; a landing bite at 200 or more applies a slow and resets it.
 */
package com.evravan.nightmarecraft.entities.hostile.crocodile;

import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.IComplexHitboxEntity;
import com.evravan.nightmarecraft.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class CrocodileEntity extends NCCreatureEntity implements IEntityAdditionalSpawnData, IComplexHitboxEntity {

    /**
     * Manages the five parts from createHitboxes; updateHitboxPos addresses them by indices 0 to
     * 4, so the list size and those indices must stay in step.
     */
    private final SubHitboxManager hitbox;

    /**
     * Attack ids reach clients negated in a single status byte, so they must stay small and
     * non-negative; 0 means no attack.
     */
    public static final byte CHOMP_ATTACK = 1;
    public static final byte CHOMP_STUN_ATTACK = 2;
    /**
     * Current attack, 0 when idle; ChompGoal waits for CHOMP_ATTACK and the animation predicate
     * plays the chomp for it.
     */
    private int attackID;
    /**
     * Ticks since the current attack began; setAttackID and the status handler zero it, and
     * func_70071_h_ advances it only while attackID is non-zero.
     */
    private int attackTick;
    /**
     * Charge for the slowing bite; it is saved to NBT and set to 200 on initial spawn, so the
     * first bite can stun.
     */
    private int stunTick;

    public CrocodileEntity(EntityType<? extends CrocodileEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70728_aV = 20;
        // A water path cost of 0 lets the pathfinder route through water as freely as over
        // walkable ground.
        this.func_184644_a(PathNodeType.WATER, 0.0F);
        this.field_70138_W = 1.5f;
        hitbox = new SubHitboxManager(this);

    }

    @Override
    protected void func_184651_r() {
        // Lower priority numbers win, and ChompGoal at 1 and the chase goal at 2 both claim
        // movement, so an armed chomp takes over from the chase.
        super.func_184651_r();

        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));

        this.field_70714_bg.func_75776_a(1, new ChompGoal());
        // Its inherited melee check calls func_70652_k once the target is within reach, and that
        // call is the only place that arms ChompGoal.
        this.field_70714_bg.func_75776_a(2, new TickAttackGoal(this, 1.4D).setMaxAttackTick(20));

        this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 1.0D));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, true));
    }

    @Override
    public void updateHitboxPos() {
        // Each scale applies to the running vector, so with direction d the parts land at 0.8d,
        // 1.6d, -0.8d, -1.6d and -2.4d. That gives two parts ahead and three behind along
        // calcDirection, all at the body's height.
        Vector3d v = hitbox.calcDirection();
        v = v.func_186678_a(0.8D);

        hitbox.setPos(0, v.field_72450_a, 0D, v.field_72449_c);

        v = v.func_186678_a(2D);
        hitbox.setPos(1, v.field_72450_a, 0D, v.field_72449_c);

        v = v.func_186678_a(-0.5D);
        hitbox.setPos(2, v.field_72450_a, 0D, v.field_72449_c);

        v = v.func_186678_a(2D);
        hitbox.setPos(3, v.field_72450_a, 0D, v.field_72449_c);

        v = v.func_186678_a(1.5D);
        hitbox.setPos(4, v.field_72450_a, 0D, v.field_72449_c);

    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        // The parts are separate entities, so they are removed here together with the body.
        hitbox.removeFromWorld();
    }

    public int getAttackID() {
        return this.attackID;
    }

    public void setAttackID(int attackID) {
        this.attackID = attackID;
        // Negating the id keeps it apart from the positive statuses the superclass handles;
        // CHOMP_ATTACK goes out as -1 and func_70103_a restores 1, while 0 goes out unchanged and
        // ends the attack on clients.
        this.field_70170_p.func_72960_a(this, (byte) -attackID);
        this.attackTick = 0;
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        // The spawn packet from func_213297_N carries these, so a client that starts tracking
        // mid-bite begins with the same state; readSpawnData must read the two values in this
        // order.
        buffer.func_150787_b(this.attackID);
        buffer.func_150787_b(this.attackTick);
    }

    @Override
    public void readSpawnData(PacketBuffer additionalData) {
        this.attackID = additionalData.func_150792_a();
        this.attackTick = additionalData.func_150792_a();
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // Only stunTick persists; attackID and attackTick start at 0 after a reload, so a saved
        // mid-bite crocodile comes back idle.
        compound.func_74768_a("stunTick", this.getStunTick());
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.setStunTick(compound.func_74762_e("stunTick"));
    }

    public int getStunTick() {
        return this.stunTick;
    }

    public void setStunTick(int tick) {
        this.stunTick = tick;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // This runs on both sides, so clients that got the status byte count the bite too;
        // ChompGoal lasts while the count is below 20 and hits only at 12.
        if (this.attackID != 0) {
            this.attackTick++;
        }
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        LivingEntity attackTarget = this.func_70638_az();
        if (attackTarget != null) {
            // Turns toward the target by up to 100 degrees per tick on both axes, so it keeps
            // facing the target while moving.
            this.func_70625_a(attackTarget, 100, 100);
            if (this.func_70032_d(attackTarget) < 12) {
                // This has no upper limit, so the charge keeps rising past 200 until a stun bite
                // resets it to 0.
                this.stunTick++;
            }
        }

        hitbox.update();
    }

    @Override
    public boolean func_70652_k(Entity entityIn) {
        // No damage is dealt here; the call only arms a chomp on the server when idle and reports
        // success. The real hit comes later from ChompGoal, and the broadcast happens when that
        // goal calls setAttackID.
        if (!this.field_70170_p.field_72995_K && attackID == 0) {
            this.attackID = CrocodileEntity.CHOMP_ATTACK;
        }

        return true;
    }

    @Override
    public void func_70103_a(byte id) {
        // Values of 0 and below come from setAttackID; positive ones are the usual entity events.
        if (id <= 0) {
            this.attackID = Math.abs(id);
            attackTick = 0;
        } else {
            super.func_70103_a(id);
        }
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 10000.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.17000000178813934D)
                .func_233815_a_(Attributes.field_233823_f_, 4.0D)
                .func_233815_a_(Attributes.field_233819_b_, 12.0D);
    }

    public static boolean isFacing(float rotationYawHead, double x, double z, float maxDifference) {
        // Turns the horizontal offset into a yaw in degrees (atan2 plus 90), then wraps it into
        // the window (yaw-180, yaw+180] so the difference is the shorter turn. For example, yaw
        // 170 with a raw angle of -170 wraps to 190, a difference of 20, which passes a 60-degree
        // limit.
        float angle = (float) (Math.atan2(z, x) * 180.0D / 3.141592653589793D) + 90.0F;

        for (; angle > (rotationYawHead) + 180F; angle -= 360F) {
        }

        for (; angle <= (rotationYawHead) - 180F; angle += 360F) {
        }

        return Math.abs(rotationYawHead - angle) < maxDifference;
    }

    @Override
    public boolean func_70648_aU() {
        return true;
    }

    @Nullable
    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {

        // Only fresh spawns pass through here; loaded ones get stunTick from NBT instead.
        this.setStunTick(200);

        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Stops the animation while the game is paused.
        if (Minecraft.func_71410_x().func_147113_T()) {
            return PlayState.STOP;
        }

        // Checked before the idle test, so a bite played while standing still still shows the
        // chomp.
        if (attackID == 1) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("chomp"));
            return PlayState.CONTINUE;
        }

        // A limb swing within ±0.05 counts as standing still.
        if ((this.field_70721_aZ > -0.05F) && (field_70721_aZ < 0.05F)) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("idle", true));
            return PlayState.CONTINUE;
        }

        if (func_70090_H()) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("swim", true));
        } else {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("walk", true));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void func_213352_e(Vector3d travelVector) {
        {
            // Movement runs only when func_70613_aW is true; otherwise travel does nothing.
            if (this.func_70613_aW()) {
                if (this.func_70090_H()) {
                    // In water, acceleration is a fixed 0.2 along the input instead of the usual
                    // fluid handling. After moving, 60% of the motion is kept, so with no input
                    // the speed drops from 1.0 to 0.6 to 0.36.
                    this.func_213309_a(0.2F, travelVector);
                    this.func_213315_a(MoverType.SELF, this.func_213322_ci());
                    this.func_213317_d(this.func_213322_ci().func_186678_a(0.6D));
                } else {
                    super.func_213352_e(travelVector);
                }
            }
        }
    }

    @Override
    public List<SubHitboxEntity> createHitboxes() {
        // Five parts of the same tail type, one for each index that updateHitboxPos sets.
        List<SubHitboxEntity> boxes = new ArrayList<>();

        boxes.add(new SubHitboxEntity(ModEntityTypes.CROCODILE_TAIL_PART.get(), this.field_70170_p));
        boxes.add(new SubHitboxEntity(ModEntityTypes.CROCODILE_TAIL_PART.get(), this.field_70170_p));
        boxes.add(new SubHitboxEntity(ModEntityTypes.CROCODILE_TAIL_PART.get(), this.field_70170_p));
        boxes.add(new SubHitboxEntity(ModEntityTypes.CROCODILE_TAIL_PART.get(), this.field_70170_p));
        boxes.add(new SubHitboxEntity(ModEntityTypes.CROCODILE_TAIL_PART.get(), this.field_70170_p));

        return boxes;
    }

    /**
     * Runs one bite. It claims jump, look and movement so that lower-priority goals pause until it
     * ends.
     */
    class ChompGoal extends Goal {
        LivingEntity attackTarget;

        public ChompGoal() {
            this.func_220684_a(EnumSet.of(Flag.JUMP, Flag.LOOK, Flag.MOVE));
        }

        @Override
        public boolean func_75250_a() {
            attackTarget = CrocodileEntity.this.func_70638_az();
            if (attackTarget != null) {
                double x = CrocodileEntity.this.func_226277_ct_() - attackTarget.func_226277_ct_();
                double z = CrocodileEntity.this.func_226281_cx_() - attackTarget.func_226281_cx_();
                // The offset is from the target to this mob, and the bite is refused when that
                // direction falls outside a 60-degree window around the head yaw.
                if (!isFacing(CrocodileEntity.this.field_70759_as, x, z, 60.0F)) {
                    return false;
                }
            }
            return (attackTarget != null) && (CrocodileEntity.this.attackID == CHOMP_ATTACK);
        }

        @Override
        public boolean func_75253_b() {
            // Ends the bite after 20 counted ticks, whether or not it hit.
            return CrocodileEntity.this.attackTick < 20;
        }

        @Override
        public void func_75249_e() {
            attackTarget = CrocodileEntity.this.func_70638_az();
            // Setting the id again zeroes attackTick and sends the chomp to clients.
            CrocodileEntity.this.setAttackID(CrocodileEntity.CHOMP_ATTACK);
        }

        @Override
        public void func_75246_d() {
            double x = CrocodileEntity.this.func_226277_ct_() - attackTarget.func_226277_ct_();
            double z = CrocodileEntity.this.func_226281_cx_() - attackTarget.func_226281_cx_();

            // Keeps walking after the target at the movement-speed attribute value while the bite
            // plays.
            CrocodileEntity.this.func_70661_as().func_75497_a(this.attackTarget, CrocodileEntity.this.func_110148_a(Attributes.field_233821_d_).func_111126_e());

            // Damage can land only on tick 12, and only within 3.5 blocks; a miss at that tick
            // wastes the whole bite.
            if ((CrocodileEntity.this.attackTick == 12) && (CrocodileEntity.this.func_70032_d(attackTarget) < 3.5D)) {
                attackTarget.func_70097_a(DamageSource.func_76358_a(CrocodileEntity.this), (float) CrocodileEntity.this.func_110148_a(Attributes.field_233823_f_).func_111126_e() + 4.0F);

                if (CrocodileEntity.this.getStunTick() >= 200) {
                    CrocodileEntity.this.setStunTick(0);
                    // Slowness for 100 ticks at amplifier 10, given only when the charge was full.
                    attackTarget.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 10));
                }
            }
        }

        @Override
        public void func_75251_c() {
            // Returning to 0 sends the end of the attack to clients and lets func_70652_k arm the
            // next bite.
            CrocodileEntity.this.setAttackID(0);
        }
    }

    /**
     * A melee chase whose only job here is to reach the target so the inherited hit check arms a
     * chomp.
     */
    class TickAttackGoal extends MeleeAttackGoal {

        int maxAttackTick = 20;
        double speed;
        int field_75445_i;

        public TickAttackGoal(CrocodileEntity entity, double speed) {
            super(entity, speed, true);
            this.speed = speed;
        }

        /**
         * Unlike the parent, no path is needed to start, so the goal begins even when the target
         * cannot be reached yet; a dead target is cleared.
         */
        @Override
        public boolean func_75250_a() {
            LivingEntity livingEntity = this.field_75441_b.func_70638_az();
            if (livingEntity == null) {
                return false;
            } else if (!livingEntity.func_70089_S()) {
                this.field_75441_b.func_70624_b((LivingEntity) null);
                return false;
            } else {
                return EntityPredicates.field_188444_d.test(livingEntity);
            }
        }

        @Override
        public void func_75249_e() {
            // Marks the mob aggressive and zeroes both counters so the first reach check can fire
            // at once.
            this.field_75441_b.func_213395_q(true);
            this.field_75445_i = 0;
            this.field_234037_i_ = 0;
        }

        @Override
        protected double func_179512_a(LivingEntity attackTarget) {
            // Squared reach is own width squared plus 2 plus the target's width. For example,
            // width 2 against a 0.6-wide target gives 4 + 2 + 0.6 = 6.6, about 2.57 blocks.
            return this.field_75441_b.func_213311_cf() * this.field_75441_b.func_213311_cf() + 2.0D + attackTarget.func_213311_cf();
        }

        @Override
        public void func_75251_c() {
            LivingEntity target = field_75441_b.func_70638_az();
            // Drops a target that no longer passes the predicate, then stops aggression and any
            // current path.
            if (!EntityPredicates.field_188444_d.test(target)) {
                field_75441_b.func_70624_b((LivingEntity) null);

            }

            this.field_75441_b.func_213395_q(false);
            this.field_75441_b.func_70661_as().func_75499_g();
        }

        /**
         * Returns this so the call can be chained where the goal is registered.
         */
        public TickAttackGoal setMaxAttackTick(int max) {
            this.maxAttackTick = max;
            return this;
        }
    }

    /**
     * Sends a stranded crocodile toward nearby water.
     */
    static class FindWaterGoal extends Goal {
        private final CrocodileEntity entity;

        private FindWaterGoal(CrocodileEntity entity) {
            this.entity = entity;
            this.func_220684_a(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean func_75250_a() {
            // Applies only while on the ground at a position with no water.
            return this.entity.func_233570_aj_() && !this.entity.field_70170_p.func_204610_c(this.entity.func_233580_cy_()).func_206884_a(FluidTags.field_206959_a);
        }

        @Override
        public void func_75249_e() {
            BlockPos water = null;

            // Scans ±6 blocks on x and z and from 6 below up to its own height, taking the first
            // water block found. If none is found, the goal does nothing.
            for (BlockPos pos : BlockPos.func_191531_b(MathHelper.func_76128_c(this.entity.func_226277_ct_() - 6.0D), MathHelper.func_76128_c(this.entity.func_226278_cu_() - 6.0D), MathHelper.func_76128_c(this.entity.func_226281_cx_() - 6.0D), MathHelper.func_76128_c(this.entity.func_226277_ct_() + 6.0D), MathHelper.func_76128_c(this.entity.func_226278_cu_()), MathHelper.func_76128_c(this.entity.func_226281_cx_() + 6.0D))) {
                if (this.entity.field_70170_p.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a)) {
                    water = pos;
                    break;
                }
            }

            if (water != null) {
                // The target goes straight to the move controller at speed 1.0, without a planned
                // path.
                this.entity.func_70605_aq().func_75642_a(water.func_177958_n(), water.func_177956_o(), water.func_177952_p(), 1.0D);
            }

        }
    }

}
