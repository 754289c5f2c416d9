/*
 * A slow-moving mob that acts as a thrown snowball: it can carry a captured entity as its
 * passenger and, on the server branch, bursts when it collides horizontally or vertically or is in
 * water. Whoever spawns it supplies setInsider and setShooter. The insider is re-mounted each tick
 * by forceEntityInside. The shooter, when set, is credited with all the damage the ball deals. A
 * burst calls onImpact, which replaces nearby solid blocks and damages, slows and knocks back
 * living entities in two growing boxes, sparing yetis; in water it also freezes water blocks in a
 * sphere of radius 5, while the other branch only spawns particles.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class YetiSnowBallEntity extends MonsterEntity implements IAnimatable, IDontBurn {

    AnimationFactory factory = new AnimationFactory(this);
    /**
     * Entity carried inside the ball; null means nothing is captured, and every use checks for
     * null first.
     */
    private LivingEntity inside = null;
    /**
     * Entity credited with the ball's damage; when null, the ball itself is used as the damage
     * source instead.
     */
    private LivingEntity shooter = null;

    public YetiSnowBallEntity(EntityType<? extends MonsterEntity> type, World worldIn) {
        super(type, worldIn);
        Helpers.setDismountingPrevented(this, true);
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 999) // MAX_HEALTH
                .func_233815_a_(Attributes.field_233821_d_, 0.17F); // MOVEMENT_SPEED
    }

    /**
     * Only stores the reference; the entity is put aboard on the next server tick by
     * forceEntityInside, not here.
     */
    public void setInsider(LivingEntity livingEntity) {
        this.inside = livingEntity;
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }

    @Override
    public void func_70636_d() {
        // Base logic runs first, so the collision and water checks below see the state it leaves
        // for this tick.
        super.func_70636_d();

        if (!this.field_70170_p.field_72995_K) {
            // A hit on either axis triggers the burst: func_241204_bJ_, the area effect in
            // onImpact, then 6 damage to the carried entity, credited to the shooter or, without
            // one, to the ball.
            if (this.field_70123_F || this.field_70124_G) { // horizontal or vertical
                func_241204_bJ_();
                this.onImpact();
                if (this.inside != null) {
                    LivingEntity damage = this.shooter == null ? this : this.shooter;
                    inside.func_70097_a(DamageSource.func_76358_a(damage), 6);
                }
            }

            // if in water
            if (func_70090_H()) {
                // Same burst as a block hit; if the ball also collided this tick, both bursts run
                // in the same tick.
                func_241204_bJ_();
                this.onImpact();
                if (this.inside != null) {
                    LivingEntity damage = this.shooter == null ? this : this.shooter;
                    inside.func_70097_a(DamageSource.func_76358_a(damage), 6);
                }

                // Freezing only happens when the game rule field_223599_b is on, the same gate
                // onImpact uses for every block change.
                if (this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
                    int l = 5;
                    for (int i = -l; i <= l; ++i) {
                        for (int j = -l; j <= l; ++j) {
                            for (int k = -l; k <= l; ++k) {
                                // Each offset is kept with chance 6 in 8 and only if strictly
                                // inside the radius-5 sphere: (4,2,2) gives 24 < 25 and qualifies,
                                // while (3,4,0) gives exactly 25 and is skipped; only blocks equal
                                // to Blocks.field_150355_j are replaced.
                                if (this.field_70146_Z.nextInt(8) < 6 && i * i + j * j + k * k < l * l && this.field_70170_p.func_180495_p(this.func_233580_cy_().func_177982_a(i, j, k)).func_177230_c() == Blocks.field_150355_j) {
                                    // Each chosen block becomes one of the two replacement blocks
                                    // with even odds.
                                    if (this.field_70146_Z.nextBoolean()) {
                                        this.field_70170_p.func_175656_a(this.func_233580_cy_().func_177982_a(i, j, k), Blocks.field_150432_aD.func_176223_P());
                                    } else {
                                        this.field_70170_p.func_175656_a(this.func_233580_cy_().func_177982_a(i, j, k), Blocks.field_150403_cj.func_176223_P());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // keep the captured entity riding the snowball
            this.forceEntityInside();
        }
        else {
            // display damn particle !
            for (int i = 0; i < 10; i++) {
                // Each offset is the difference of two values in [0, 2), so particles land between
                // -2 and 2 from the ball, weighted toward the center.
                double x = this.field_70146_Z.nextDouble() * 2.0D - this.field_70146_Z.nextDouble() * 2.0D;
                double y = this.field_70146_Z.nextDouble() * 2.0D - this.field_70146_Z.nextDouble() * 2.0D;
                double z = this.field_70146_Z.nextDouble() * 2.0D - this.field_70146_Z.nextDouble() * 2.0D;
                field_70170_p.func_195594_a(ParticleTypes.field_197613_f, this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    // not pushed by other entities
    @Override
    public void func_70108_f(Entity entityIn) {
    }

    /**
     * Mounts the carried entity only when the ball has no passengers, so an entity already riding
     * is left alone; the true argument forces the mount.
     */
    private void forceEntityInside() {
        if (inside != null && this.func_184188_bt().isEmpty()) {
            this.inside.func_184205_a(this, true);
        }
    }

    /**
     * Applies the burst in two rings: first a 3x3x3 block area around the ball's block position,
     * then that box grown by 2 on each side. Every block change is gated by the game rule
     * field_223599_b, while damage and effects always apply.
     */
    protected void onImpact() {
        AxisAlignedBB box = new AxisAlignedBB(this.func_233580_cy_()).func_186662_g(1);

        if (this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
            for (BlockPos pos : EntityHelper.getPosInAABB(this.field_70170_p, box)) {
                if (this.field_70170_p.func_180495_p(pos).func_200132_m()) {
                    // Of the solid blocks, one in three becomes Blocks.field_196604_cC; of the
                    // rest, one in three becomes air, so about 2 in 9 turn to air and 4 in 9 are
                    // left as they were.
                    if (this.field_70146_Z.nextInt(3) == 0) {
                        this.field_70170_p.func_175656_a(pos, Blocks.field_196604_cC.func_176223_P());
                    } else if (this.field_70146_Z.nextInt(3) == 0) {
                        this.field_70170_p.func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); // air
                    }
                }
            }
        }

        for (LivingEntity entity : this.field_70170_p.func_217357_a(LivingEntity.class, box)) {
            // Yetis and other snowballs, this one included, are spared the inner hit.
            if (entity instanceof YetiEntity || entity instanceof YetiSnowBallEntity) {
                continue;
            }

            // encase the entity in blocks
            if (this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
                // The target's bounding box grown by 0.5 is filled with Blocks.field_196604_cC,
                // whatever was there before.
                for (BlockPos pos : EntityHelper.getPosInAABB(this.field_70170_p, entity.func_174813_aQ().func_186662_g(0.5))) {
                    this.field_70170_p.func_175656_a(pos, Blocks.field_196604_cC.func_176223_P());
                }
            }

            LivingEntity damage = this.shooter == null ? this : this.shooter;
            // The inner hit deals 100 damage and applies effect field_76421_d for 20 ticks at
            // amplifier 0.
            entity.func_70097_a(DamageSource.func_76358_a(damage), 100);
            entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 0));
        }

        // Grows each side by 2, so the 3x3x3 area becomes 7x7x7, centered on the same block.
        box = box.func_186662_g(2);

        // randomly replace solid blocks in the wider area
        if (this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
            for (BlockPos pos : EntityHelper.getPosInAABB(this.field_70170_p, box)) {
                if (this.field_70170_p.func_180495_p(pos).func_200132_m()) {
                    // Each solid block here has a 1 in 6 chance, including blocks already handled
                    // in the inner area.
                    if (this.field_70146_Z.nextInt(6) == 0) {
                        this.field_70170_p.func_175656_a(pos, Blocks.field_196604_cC.func_176223_P());
                    }
                }
            }
        }

        for (LivingEntity entity : this.field_70170_p.func_217357_a(LivingEntity.class, box)) {
            // Only yetis are skipped here, so snowballs and entities already hit by the inner loop
            // also take this outer hit.
            if (entity instanceof YetiEntity) {
                continue;
            }

            LivingEntity damage = this.shooter == null ? this : this.shooter;
            entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 0));

            // Knocks the entity away from the ball with the values 1.3 and 0.8, then deals 4
            // damage with the same shooter fallback.
            EntityHelper.knockBackEntityFromOtherEntity(this, entity, 1.3D, 0.8D);
            entity.func_70097_a(DamageSource.func_76358_a(damage), 4);
        }
    }

    @Override
    public boolean func_190530_aW() {
        return true;
    }

    @Override
    public double func_70042_X() {
        // With no passenger there is nothing to center, so the offset is 0.
        if (this.func_184188_bt().isEmpty()) {
            return 0.0D;
        }

        // Seat height drops by half the first passenger's height; a passenger of height 1.8 gives
        // 0.75 - 0.9 = -0.15.
        return 0.75D - (double)this.func_184188_bt().get(0).func_213302_cg() / 2D;
    }

    protected void func_70609_aI() {
        // Counts death ticks; on the 20th the ball is removed and 20 particles spawn around it
        // with small Gaussian motion.
        ++this.field_70725_aQ;
        if (this.field_70725_aQ == 20)
        {
            this.func_70106_y();

            for(int i = 0; i < 20; ++i) {
                double motionX = this.field_70146_Z.nextGaussian() * 0.02D;
                double motionY = this.field_70146_Z.nextGaussian() * 0.02D;
                double motionZ = this.field_70146_Z.nextGaussian() * 0.02D;
                this.field_70170_p.func_195594_a(ParticleTypes.field_197593_D, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), motionX, motionY, motionZ);
            }
        }
    }

    @Override
    public void registerControllers(AnimationData animationData) {

    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
