/*
 * Defines a mini-boss goat monster with a notched boss bar. Goals set its CHARGE and DASH flags
 * through setCharging and setDash, and isDoingStuff reports either one. Each func_70636_d call
 * first zeroes field_70143_R. On one side it writes HAS_TARGET from whether func_70638_az()
 * returns a target and runs updateVoid. On the other side it reads HAS_TARGET to emit ten
 * particles per call and to let the animation predicate choose run over walk. Sounds are looked up
 * by name in SoundInit.soundMap.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.goals.demongoat.GoatChargeGoal;
import com.evravan.nightmarecraft.entities.goals.demongoat.GoatGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.demongoat.QuickDashGoal;
import com.evravan.nightmarecraft.entities.goals.flying.WanderGoal;
import com.evravan.nightmarecraft.entities.goals.global.BetterTargetGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class DemonGoatEntity extends NCBossMonsterEntity {
    AnimationFactory factory = new AnimationFactory(this);
    /**
     * HAS_TARGET mirrors whether func_70638_az() is non-null, so the branch that cannot compute it
     * can still choose particles and the run clip.
     */
    private static final DataParameter<Boolean> HAS_TARGET = EntityDataManager.func_187226_a(DemonGoatEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> CHARGE = EntityDataManager.func_187226_a(DemonGoatEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DASH = EntityDataManager.func_187226_a(DemonGoatEntity.class, DataSerializers.field_187198_h);

    public DemonGoatEntity(EntityType<? extends NCBossMonsterEntity> type, World worldIn) {
        // Passes MINI_BOSS to the superclass, then sets the NOTCHED_12 overlay on the inherited
        // bossInfo once super has returned.
        super(type, worldIn, NCBossMonsterEntity.BossType.MINI_BOSS);
        bossInfo.func_186746_a(BossInfo.Overlay.NOTCHED_12);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller, so charge and dash have no dedicated clip here, only run, walk and
        // idle.
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(HAS_TARGET, false);
        this.field_70180_af.func_187214_a(CHARGE, false);
        this.field_70180_af.func_187214_a(DASH, false);
        super.func_70088_a();
    }

    @Override
    protected void func_184651_r() {
        // Unlike the brachiosaurus, super runs first, so these goals are added after any inherited
        // ones. Lower numbers take precedence: swim and go-close at 1, charge at 3, wander at 7,
        // dash at 10.
        super.func_184651_r();
        this.field_70715_bh.func_75776_a(1, new BetterTargetGoal<>(this, PlayerEntity.class));
        this.field_70714_bg.func_75776_a(7, new WanderGoal(this, 0.125));
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(3, new GoatChargeGoal(this, 3.0));
        this.field_70714_bg.func_75776_a(10, new QuickDashGoal(this, 3.0f));
        this.field_70714_bg.func_75776_a(1, new GoatGoCloseGoal(this, 0.2f));
    }

    public boolean isDoingStuff() {
        return this.field_70180_af.func_187225_a(CHARGE) || this.field_70180_af.func_187225_a(DASH);
    }

    public void setDash(boolean flag) {
        this.field_70180_af.func_187227_b(DASH, flag);
    }

    public void setCharging(boolean flag) {
        this.field_70180_af.func_187227_b(CHARGE, flag);
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 1000.0)
            .func_233815_a_(Attributes.field_233821_d_, 1.4f)
            .func_233815_a_(Attributes.field_233819_b_, 50.0)
            .func_233815_a_(Attributes.field_233823_f_, 6.0)
            .func_233815_a_(Attributes.field_233822_e_, 1.7f)
            .func_233815_a_(Attributes.field_233820_c_, 2.0);
    }

    @Override
    public float func_70599_aP() {
        // This constant also drives footsteps: 0.3 × 1.5 gives a step volume of 0.45.
        return 1.5f;
    }

    @Override
    public void func_70636_d() {
        // Zeroed on both sides and before super, so the superclass always sees 0 here.
        this.field_70143_R = 0.0f;

        if (this.field_70170_p.func_201670_d()) {
            if (this.field_70180_af.func_187225_a(HAS_TARGET)) {
                Vector3d dir = this.func_70040_Z();
                double offset = 8;
                // Ten particles per call, spawned one look-vector length back in x and z from the
                // centre and raised by half of func_213302_cg(). The x and z speeds scale the look
                // direction by nextFloat()/8 − 1/16, a factor in [−0.0625, 0.0625), so particles
                // drift slightly forward or back along the facing. Vertical speed is 0.
                for (int i = 0; i < 10; i++) {
                    double mx = dir.func_82615_a() * ((this.field_70146_Z.nextFloat()) / offset - 1.0 / (offset * 2));
                    double my = dir.func_82617_b() * ((this.field_70146_Z.nextFloat()) / offset - 1.0 / (offset * 2));
                    double mz = dir.func_82616_c() * ((this.field_70146_Z.nextFloat()) / offset - 1.0 / (offset * 2));
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197607_R, this.func_226277_ct_() - dir.field_72450_a, this.func_226278_cu_() + this.func_213302_cg() / 2, this.func_226281_cx_()  - dir.field_72449_c, mx, 0, mz);
                }
            }
        } else {
            // Written only in this branch; the other branch only reads the synced value.
            this.field_70180_af.func_187227_b(HAS_TARGET, this.func_70638_az() != null);

            this.updateVoid();
        }

        super.func_70636_d();
    }

    // Below y -10, teleports onto the first surface found around the current position
    private boolean updateVoid() {
        if (this.func_226278_cu_() < -10.0) {
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    // Columns are tried x-major from −1 to 1 around the current block, each probe
                    // offset 255 upward. A result with y 0 counts as no surface, so the first
                    // column with a nonzero y wins and the entity is placed one block above it. If
                    // all nine give 0, nothing moves and false is returned.
                    BlockPos pos = EntityHelper.getSurfaceLevel(this.field_70170_p, this.func_233580_cy_().func_177982_a(x, 255, z));
                    if (pos.func_177956_o() != 0) {
                        this.func_70634_a(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Stops the movement controller whenever Minecraft.func_71410_x().func_147113_T() is true,
        // ahead of any movement check.
        if (Minecraft.func_71410_x().func_147113_T()) {
            return PlayState.STOP;
        }

        if (EntityHelper.isMoving(event.getLimbSwing())) {
            // The run clip needs both movement and HAS_TARGET. Standing still always shows idle,
            // with or without a target.
            if (this.field_70180_af.func_187225_a(HAS_TARGET)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.run", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.walk", true));
            }
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.idle", true));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected SoundEvent func_184639_G() {
        // Each sound is fetched by string key from SoundInit.soundMap, so these keys must match
        // the names registered there.
        return SoundInit.soundMap.get("mountain_goat_idle");
    }

    @Override
    public SoundEvent  func_184615_bR() {
        return SoundInit.soundMap.get("mountain_goat_death");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource sourceIn) {
        return SoundInit.soundMap.get("mountain_goat_hurt");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Plays the mountain_goat_footstep sound at 0.3 times func_70599_aP() with pitch from
        // func_70647_i(); pos and blockIn do not affect which sound plays.
        this.func_184185_a(SoundInit.soundMap.get("mountain_goat_footstep"), this.func_70599_aP() * 0.3f, this.func_70647_i());
    }
}
