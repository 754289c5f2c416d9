/*
 * Defines a raider boss that extends RaiderBaseEntity and adds a synced summon position, a
 * summoning flag and a cooldown. On the side where func_201670_d() is false, each update call
 * counts the inherited timer up to delay, and canSpawn() reports when it gets there. Any damage
 * call clears the summoning flag and restarts the count. While getPosSummon() holds a valid
 * position, the entity stops its navigation and horizontal motion, and the other side draws a ring
 * of particles at that spot. Natural spawns bring two to four underlings with it.
 */
package com.evravan.nightmarecraft.entities.hostile.raiders;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.raider.SummonRaidersGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ChieftanEntity extends RaiderBaseEntity {

    /*
        The chieftan will summon Underlings
        with certain coordinates.
    */

    private static final DataParameter<BlockPos> POS_SUMMON = EntityDataManager.func_187226_a(ChieftanEntity.class, DataSerializers.field_187200_j);
    /**
     * Written through setSummoning. It starts false and is cleared again whenever func_70097_a
     * runs on the side where func_201670_d() is false.
     */
    private static final DataParameter<Boolean> IS_SUMMONING = EntityDataManager.func_187226_a(ChieftanEntity.class, DataSerializers.field_187198_h);

    /**
     * Cooldown length in update calls. timer counts from 0 and stops here, so after a reset
     * canSpawn() turns true 600 calls later.
     */
    private int delay = 600;

    public ChieftanEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 7000.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.23D)
            .func_233815_a_(Attributes.field_233823_f_, 8.0D)
            .func_233815_a_(Attributes.field_233819_b_, 40.0D)
            .func_233815_a_(Attributes.field_233825_h_, 3.0D);
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        // Fixed value that ignores the player, replacing the 400 returned by RaiderBaseEntity.
        return 600;
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // The summon goal is added at priority 9, after all the inherited goals, and only when the
        // map type is not ZOMBIE_APOCALYPSE.
        if (Helpers.getMapType(field_70170_p) != MapType.ZOMBIE_APOCALYPSE) {
            this.field_70714_bg.func_75776_a(9, new SummonRaidersGoal(this));
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // The summon position starts as DATAMANAGER_NULL_POS. func_70071_h_ and func_70636_d treat
        // it as active only when EntityHelper.invalidPos returns false.
        this.field_70180_af.func_187214_a(POS_SUMMON, EntityHelper.DATAMANAGER_NULL_POS);
        this.field_70180_af.func_187214_a(IS_SUMMONING, false);
    }

    public void setPosSummon(BlockPos pos) {
        this.field_70180_af.func_187227_b(POS_SUMMON, pos);
    }

    public BlockPos getPosSummon() {
        return this.field_70180_af.func_187225_a(POS_SUMMON);
    }

    public void setSummoning(Boolean flag) {
        this.field_70180_af.func_187227_b(IS_SUMMONING, flag);
    }

    public Boolean getSummoning() {
        return this.field_70180_af.func_187225_a(IS_SUMMONING);
    }

    public boolean canSpawn() {
        // An equality check is enough because func_70071_h_ stops incrementing at delay. The same
        // timer field is also advanced and reset by updateBoost in RaiderBaseEntity while
        // boosting.
        return this.timer == this.delay;
    }

    public static boolean monsterCanSpawnInLight(EntityType<? extends MonsterEntity> typeIn, IServerWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
        // Refuses spawning on PEACEFUL and otherwise defers to the inherited func_223315_a check.
        return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(typeIn, worldIn, reason, pos, randomIn);
    }


    /*
     *  Animation Controller
     */

    @Override
    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Attack animations take priority. A HAND_HIT of 0 plays the right-hand swing and any
        // other value plays the left.
        if (this.doesIsAttacking()) {
            if (field_70180_af.func_187225_a(HAND_HIT) == 0) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.attack.right", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.attack.left", true));
            }
            return PlayState.CONTINUE;
        }
        // A limb swing strictly between -0.15 and 0.15 counts as standing still and stops the
        // controller, so no walk loop plays.
        if ((event.getLimbSwingAmount() > -0.15F) && (event.getLimbSwingAmount() < 0.15F)) {
            return PlayState.STOP;
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.walk", true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller with a transition length of 0 drives every animation through
        // predicate.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }


    /*
     *  Client & Server tasks
     */

    @Override
    public void func_70071_h_() {
        // Read once up front because only the particle branch uses it.
        BlockPos posSummon = getPosSummon();

        if (!field_70170_p.func_201670_d()) {
            // Counting stops at delay, so canSpawn() stays true until func_70097_a resets timer.
            if (this.timer != delay) {
                this.timer++;
            }
        } else if (!EntityHelper.invalidPos(posSummon)) {
            // The y value is jittered by 0 to 2 blocks on each call. With a luck of 10, each ring
            // point has a 1 in 10 chance per call.
            this.circleParticlesX(ParticleTypes.field_197616_i, posSummon.func_177958_n(),
                posSummon.func_177956_o() + (field_70146_Z.nextDouble() * 2), posSummon.func_177952_p(), 10);
        }

        // The super call comes after the cooldown step, so RaiderBaseEntity's attack timer and
        // boost handling run on the updated timer.
        super.func_70071_h_();
    }

    @Override
    public void func_70636_d() {
        // This runs before super, so clearing the path and zeroing x and z motion holds the entity
        // in place while a summon position is set. The y motion is kept, so it can still fall.
        if (!EntityHelper.invalidPos(getPosSummon())) {
            this.func_70661_as().func_75499_g();
            this.func_213293_j(0, this.func_213322_ci().field_72448_b, 0);
        }

        super.func_70636_d();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // The reset happens before super decides whether the damage applies, so even a hit that
        // super rejects restarts the cooldown and ends summoning.
        if (!this.field_70170_p.func_201670_d()) {
            this.setSummoning(false);
            this.timer = 0;
        }
        return super.func_70097_a(source, amount);
    }

    /*
     *  Particle effects
     */

    public void circleParticlesX(IParticleData particle, double x, double y, double z, int luck) {
        // Keeps only grid points with i*i + j*j between about 0.64 and 1, which is an annulus of
        // radius about 0.8 to 1. This draws a ring rather than a filled disc.
        for (float i = -1.0F; i < 1.0F; i += 0.1F) {
            for (float j = -1.0F; j < 1.0F; j += 0.1F) {
                if (((i * i) + (j * j)) <= 1.0F && ((i * i) + (j * j)) >= 0.64000005F) {
                    if (this.func_70681_au().nextInt(luck) == 0) {
                        this.field_70170_p.func_195594_a(particle, x + i, y, z + j, 0, 0, 0);
                    }
                }
            }
        }
    }

    //Spawn Underlings
    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {

        if (reason == SpawnReason.NATURAL) {
            // The bound is drawn again on every iteration. Passes 0 and 1 always run; pass 2 runs
            // when the draw is at least 3 (2 in 3); pass 3 needs a draw of 4 (1 in 3). That gives
            // 2, 3 or 4 underlings.
            for (int i = 0; i < field_70146_Z.nextInt(3) + 2; i++) {
                // Each underling is a plain RaiderBaseEntity built with the UNDERLING type and
                // placed at the chieftain's exact coordinates.
                RaiderBaseEntity re = new RaiderBaseEntity(ModEntityTypes.UNDERLING.get(), this.field_70170_p);
                re.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
                worldIn.func_217376_c(re);
            }
        }

        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn) {
        // Allows spawning for every world and spawn reason.
        return true;
    }

    /*
     *  Sound events
     */

    @Override
    protected SoundEvent func_184639_G() {
        // Sounds are looked up by key in SoundInit.soundMap, using chieftan keys in place of the
        // underlings keys in RaiderBaseEntity.
        return SoundInit.soundMap.get("chieftan_ambient");
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("chieftan_death");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("chieftan_hurt");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Plays at volume 1.0, louder than the 0.15 used by underlings, with a pitch from
        // Helpers.getRandomPitch().
        this.func_184185_a(SoundInit.soundMap.get("chieftan_walking"), 1.0f, Helpers.getRandomPitch());
    }
}
