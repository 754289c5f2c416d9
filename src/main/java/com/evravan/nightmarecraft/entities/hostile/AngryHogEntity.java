/*
 * Defines a breedable animal that acts as a hostile. Its sounds go to the hostile category, and it
 * melees with damage taken from its attack attribute. Its target goals send hogs without
 * func_70631_g_ after players, while hogs for which func_70631_g_ holds only call for help. Three
 * inner goal classes adapt vanilla goals: a player-targeting goal, a retaliation goal and a melee
 * goal with a wider reach. Each swing at a living entity sets attackCooldown to 10 and broadcasts
 * status byte 4, and the cooldown then counts down once per tick in func_70636_d. Breeding returns
 * a fresh ANGRY_HOG in the parent's own world.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.FollowParentGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class AngryHogEntity extends AnimalEntity {
    /**
     * Ticks remaining after a swing. It is set to 10 by each swing at a living entity and by
     * status byte 4, then decremented each tick down to 0 and never below.
     */
    private int attackCooldown;

    public AngryHogEntity(EntityType<? extends AnimalEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Default mob attributes with three base values overridden; one of them supplies the melee
     * damage read in func_70652_k.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 840.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D)
                .func_233815_a_(Attributes.field_233823_f_, 120.0D);
    }

    @Override
    public SoundCategory func_184176_by() {
        // Puts this animal's sounds in the hostile category.
        return SoundCategory.HOSTILE;
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Target priorities run from 1 to 3. Retaliation outranks the goal that guards nearby
        // func_70631_g_ hogs, which outranks the general player search.
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal());

        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        // Melee and panic share priority 2, and swimming at 0 outranks everything.
        this.field_70714_bg.func_75776_a(2, new AngryHogEntity.MeleeAttackGoal());
        this.field_70714_bg.func_75776_a(2, new PanicGoal(this, 1.25D));
        this.field_70714_bg.func_75776_a(3, new FollowParentGoal(this, 1.1D));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));

        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal());
        this.field_70715_bh.func_75776_a(2, new AngryHogEntity.AttackPlayerGoal());
        // The third argument is the check interval. The predicate ignores the candidate and tests
        // this hog instead, so a hog for which func_70631_g_ holds never picks a player here.
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 10, true, false, target -> !this.func_70631_g_()));
    }

    public boolean func_70652_k(Entity entityIn) {
        // Non-living entities are rejected before any damage, cooldown or status broadcast
        // happens.
        if (!(entityIn instanceof LivingEntity)) {
            return false;
        } else {
            // Damage is the attribute value truncated to a whole number: 120.0 gives 120, and
            // 120.7 would also give 120.
            boolean flag = entityIn.func_70097_a(DamageSource.func_76358_a(this), (float) ((int) this.func_233637_b_(Attributes.field_233823_f_)));
            if (flag) {
                // func_174815_a runs only when the damage actually landed.
                this.func_174815_a(this, entityIn);
            }
            // The cooldown and status byte 4 are set whether or not the damage was applied.
            this.attackCooldown = 10;
            this.field_70170_p.func_72960_a(this, (byte)4);
            return flag;
        }
    }

    protected int func_70693_a(PlayerEntity player) {
        return 250;
    }

    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187697_dL;
    }

    public SoundEvent func_184615_bR() {
        return SoundEvents.field_187700_dM;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187703_dN;
    }

    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        this.func_184185_a(SoundEvents.field_187709_dP, 0.15F, Helpers.getRandomPitch());
    }

    @Nullable
    public AngryHogEntity createChild(ServerWorld world, AgeableEntity ageable) {
        // Ignores both arguments and creates the child from the registered type in this hog's own
        // world.
        return ModEntityTypes.ANGRY_HOG.get().func_200721_a(this.field_70170_p);
    }

    protected void func_70619_bc() {
        super.func_70619_bc();
    }

    /**
     * Called every tick so the entity can update its state as required.
     */
    public void func_70636_d() {
        // The guard keeps the counter from going below 0.
        if (this.attackCooldown > 0) {
            --this.attackCooldown;
        }

        super.func_70636_d();
    }

    @OnlyIn(Dist.CLIENT)
    public void handleStatusUpdates(byte id) {
        // Byte 4 mirrors the server-side swing cooldown; any other id is passed on to
        // func_70103_a.
        if (id == 4) {
            this.attackCooldown = 10;
        } else {
            super.func_70103_a(id);
        }

    }

    /**
     * Player-target goal that starts only near a hog for which func_70631_g_ holds, and searches
     * half the usual distance.
     */
    class AttackPlayerGoal extends NearestAttackableTargetGoal<PlayerEntity> {
        public AttackPlayerGoal() {
            // Check interval 20, sight required, nearby-only search, and no extra target filter.
            super(AngryHogEntity.this, PlayerEntity.class, 20, true, true, (Predicate<LivingEntity>)null);
        }

        /**
         * Returns whether the EntityAIBase should begin execution.
         */
        public boolean func_75250_a() {
            // A hog for which func_70631_g_ holds never starts this goal.
            if (AngryHogEntity.this.func_70631_g_()) {
                return false;
            } else {
                if (super.func_75250_a()) {
                    // Scans hogs in this hog's bounding box grown by 8 on each horizontal side and
                    // 4 up and down. This hog is inside the box but already failed the
                    // func_70631_g_ test above, so only another hog can match.
                    for(AngryHogEntity angryHogEntity : AngryHogEntity.this.field_70170_p.func_217357_a(AngryHogEntity.class, AngryHogEntity.this.func_174813_aQ().func_72314_b(8.0D, 4.0D, 8.0D))) {
                        if (angryHogEntity.func_70631_g_()) {
                            return true;
                        }
                    }
                }

                return false;
            }
        }

        /**
         * Return the target's distance from the entity when running this goal.
         */
        protected double func_111175_f() {
            // Halves the inherited search distance, e.g. 16 becomes 8.
            return super.func_111175_f() * (double)0.5F;
        }
    }

    /**
     * Retaliation goal: hogs for which func_70631_g_ holds only call for help, and only other
     * angry hogs without func_70631_g_ take the attacker as their target.
     */
    class HurtByTargetGoal extends net.minecraft.entity.ai.goal.HurtByTargetGoal {
        public HurtByTargetGoal() {
            super(AngryHogEntity.this);
        }

        public void func_75249_e() {
            super.func_75249_e();
            // Such a hog calls func_190105_f and then ends the goal at once through func_75251_c,
            // so it never keeps a target itself.
            if (AngryHogEntity.this.func_70631_g_()) {
                this.func_190105_f();
                this.func_75251_c();
            }

        }

        protected void func_220793_a(MobEntity mobIn, LivingEntity targetIn) {
            // A helper receives the target only if it is an angry hog without func_70631_g_; every
            // other mob is skipped.
            if (mobIn instanceof AngryHogEntity && !mobIn.func_70631_g_()) {
                super.func_220793_a(mobIn, targetIn);
            }

        }
    }

    /**
     * Melee goal at speed 1.0 whose third argument, true, makes it keep pursuing a target it can
     * no longer see.
     */
    class MeleeAttackGoal extends net.minecraft.entity.ai.goal.MeleeAttackGoal {
        public MeleeAttackGoal() {
            super(AngryHogEntity.this, 1.0D, true);
        }

        protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
            // Reach is 4 plus the target's width, e.g. width 0.6 gives 4.6, and it is compared
            // directly with the squared distance.
            double d0 = this.func_179512_a(enemy);
            // Hits only when within reach and func_234040_h_ reports ready; the timer is reset
            // with func_234039_g_ before the swing.
            if (distToEnemySqr <= d0 && this.func_234040_h_()) {
                this.func_234039_g_();
                this.field_75441_b.func_70652_k(enemy);
            } else if (distToEnemySqr <= d0 * 2.0D) {
                if (this.func_234040_h_()) {
                    this.func_234039_g_();
                }
            } else {
                // Beyond double reach the timer is reset on every call.
                this.func_234039_g_();
            }

        }

        public void func_75251_c() {
            super.func_75251_c();
        }

        protected double func_179512_a(LivingEntity attackTarget) {
            return (double)(4.0F + attackTarget.func_213311_cf());
        }
    }

    @Nullable
    @Override
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity entity) {
        // Breeding delegates to createChild, so the result is always a new hog in this hog's world
        // regardless of the partner.
        return this.createChild(world, entity);
    }
}
