/*
 * Defines a rideable, tameable unicorn mob animated through GeckoLib. Three synced boolean flags,
 * RUNNING, TOSS_MANE and BOW, start false. Setters and the server-side tick change them, and the
 * animation predicate reads them to choose a clip. The base of the attribute marked MAX_HEALTH is
 * written in several places, and each write overwrites the last: the attribute map, spawn setup
 * for babies, func_175500_n and setTamed. A separate render flag lives outside the synced data and
 * is pushed to clients by packet. Natural spawning first needs a 1-in-72000 roll before the
 * standard mob check runs.
 */
package com.evravan.nightmarecraft.entities.passive.mountables;

import com.evravan.nightmarecraft.entities.goals.unicorn.UnicornAvoidPlayerGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.network.client.S2CSetEntityBooleanPacket;
import com.evravan.nightmarecraft.util.PacketUtil;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.FollowParentGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class UnicornEntity extends AbstractMountableEntity {
    /**
     * Holds this instance's GeckoLib animation state. getFactory returns it so the library can
     * drive the controller added in registerControllers.
     */
    AnimationFactory factory = new AnimationFactory(this);

    /**
     * Set by setRunning. While it is true, the tick starts no random mane toss, and a moving
     * unicorn plays the run clip.
     */
    private static final DataParameter<Boolean> RUNNING = EntityDataManager.func_187226_a(UnicornEntity.class,
            DataSerializers.field_187198_h);
    /**
     * The server tick raises this at random and clears it after tossManeDuration ticks. While it
     * is true and the unicorn is still, the predicate plays the one-shot mane toss.
     */
    private static final DataParameter<Boolean> TOSS_MANE = EntityDataManager.func_187226_a(UnicornEntity.class,
            DataSerializers.field_187198_h);
    /**
     * Set by setBowing and read by isBowing. The predicate shows it only when the unicorn is still
     * and not tossing its mane.
     */
    private static final DataParameter<Boolean> BOW = EntityDataManager.func_187226_a(UnicornEntity.class,
            DataSerializers.field_187198_h);

    /**
     * Static, so one value applies to every unicorn. The tick compares each entity's own
     * tossManeTicker against it.
     */
    private static int tossManeDuration = 40;
    /**
     * Counts the ticks the current toss has run for this entity. It resets to 0 when the toss
     * ends, so the next toss starts fresh.
     */
    private int tossManeTicker = 0;
    /**
     * A plain field, not part of the synced data, so setAlwaysRenderAsSaddled sends its own packet
     * to keep clients in step.
     */
    private boolean alwaysRenderAsSaddled = false;
    /**
     * Range of the spawn roll in canRarelySpawn: only a roll of 0 out of 0..71999 passes.
     */
    private static final int CHANCE = 72000;

    public UnicornEntity(EntityType<UnicornEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Added after the parent's goals. Lower numbers rank higher, so following a parent (0)
        // outranks avoiding players (1) and wandering (4).
        this.field_70714_bg.func_75776_a(0, new FollowParentGoal(this, 1.0F));
        this.field_70714_bg.func_75776_a(1, new UnicornAvoidPlayerGoal(this));
        this.field_70714_bg.func_75776_a(4, new WaterAvoidingRandomWalkingGoal(this, 0.8f));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // All three flags start false, so a new unicorn shows idle until the tick or a setter
        // raises one.
        this.field_70180_af.func_187214_a(RUNNING, false);
        this.field_70180_af.func_187214_a(TOSS_MANE, false);
        this.field_70180_af.func_187214_a(BOW, false);
    }

    /**** RUNNING ****/

    public void setRunning(boolean value) {
        this.field_70180_af.func_187227_b(RUNNING, value);
    }

    /**** BOWING ****/

    public void setBowing(boolean value) {
        this.field_70180_af.func_187227_b(BOW, value);
    }

    public boolean isBowing() {
        return this.field_70180_af.func_187225_a(BOW);
    }

    /*** SADDLE ITEM *****/

    @Override
    protected Item getSaddleItem() {
        // Returns null when func_70631_g_() is true, so no saddle item applies to babies. Adults
        // use the unicorn saddle from the mod item registry.
        return func_70631_g_() ? null : ModItems.UNICORN_SADDLE.get();
    }

    /*** TAMING ***/
    @Override
    public boolean func_70877_b(ItemStack stack) {
        // Accepts a single item type, and only when func_70631_g_() is false.
        return (!func_70631_g_() && stack.func_77973_b() == Items.field_151150_bK);
    }

    /**** SPAWN DATA ***/

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn,
            DifficultyInstance difficultyIn,
            SpawnReason reason,
            ILivingEntityData spawnDataIn,
            CompoundNBT dataTag)
    {
        // set max HP when spawning in as a baby
        if (func_70631_g_()) this.func_110148_a(Attributes.field_233818_a_).func_111128_a(2000);
        // The baby's health cap is written before the parent call, so the parent's spawn logic
        // runs with it already in place.
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**** ATTRIBUTES ****/

    @Override
    protected void func_175500_n()
    {
        super.func_175500_n();
        // Runs after the parent call, so this 20000 base overrides whatever the parent set for the
        // same attribute.
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(20000D);
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // These values seed the attribute map at registration. Spawn setup, func_175500_n and
        // setTamed later overwrite the health base on individual entities.
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 20000) // MAX_HEALTH
                .func_233815_a_(Attributes.field_233821_d_, 0.22D) // MOVEMENT_SPEED
                .func_233815_a_(Attributes.field_233830_m_, 1.0D); // JUMP_STRENGTH
    }

    /**** AI ****/

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Uses equality rather than a range, so the jump sound plays only on the tick when
        // field_70773_bE reads exactly 10.
        if (this.field_70773_bE == 10) {
            this.func_184185_a(SoundInit.soundMap.get("pegasus_jump"), 1.0f, this.func_70647_i());
        }
    }

    @Override
    public int getEatingCounter() {
        // Always 0 here, whatever value setEatingCounter passes to the parent.
        return 0;
    }

    @Override
    public double func_70042_X() {
        // Scales func_213302_cg() by 0.83. For example, a height of 1.6 gives 1.328.
        return this.func_213302_cg() * 0.83D;
    }

    @Override
    public void setTamed(boolean tamed) {
        // The parent updates the tame state first. The branches then set the health cap to 800
        // when tamed or 400 when not.
        super.setTamed(tamed);
        if (tamed) {
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(800D);
            // Fills current health up to the new cap, so a freshly tamed unicorn starts at 800.
            // The untamed branch lowers only the cap and leaves current health alone.
            this.func_70606_j(800F);
        } else {
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(400D);
        }
    }

    @Override
    public void setTamedBy(PlayerEntity player) {
        this.func_184185_a(SoundInit.soundMap.get("pegasus_tame_success"), 1.0f, this.func_70647_i());
        super.setTamedBy(player);
    }

    @Override
    public void tameFailed() {
        this.func_184185_a(SoundInit.soundMap.get("pegasus_tame_fail"), 1.0f, this.func_70647_i());
        super.tameFailed();
    }

    @Override
    public void setEatingCounter(int eatingCounter) {
        // Every call plays the eating sound, including calls that pass 0.
        this.func_184185_a(SoundInit.soundMap.get("pegasus_eat"), 1.0f, this.func_70647_i());
        super.setEatingCounter(eatingCounter);
    }

    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity otherParent) {
        // The child is a fresh unicorn built from the registered type. otherParent has no effect
        // on it.
        return ModEntityTypes.UNICORN.get().func_200721_a(world);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Returns here whenever func_201670_d() is true, the side setAlwaysRenderAsSaddled treats
        // as non-server. So only the server advances the timer and raises flags, and the synced
        // flags carry the result to clients for the predicate.
        if (this.field_70170_p.func_201670_d()) {
            return;
        }

        // A ~2 seconds toss mane
        if (this.field_70180_af.func_187225_a(TOSS_MANE)) {
            // Example: starting at 0, the ticker reaches 40 on the 40th flagged tick. That clears
            // the flag and resets the ticker to 0.
            tossManeTicker++;
            if (tossManeTicker >= tossManeDuration) {
                this.func_184212_Q().func_187227_b(TOSS_MANE, false);
                // Once the flag is cleared, the random branch can fire again from the next tick.
                // At a 0.0005 chance per non-running tick, a new toss starts about once every 2000
                // ticks on average.
                tossManeTicker = 0;
            }
        } else if (!this.field_70180_af.func_187225_a(RUNNING) &&
                this.func_70681_au().nextFloat() < 0.0005) {
            // Toss mane rarely
            this.field_70180_af.func_187227_b(TOSS_MANE, true);
        }
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        // The parent's death handling always runs. The extra effect applies only when
        // func_70631_g_() is true and func_70643_av() returns an entity.
        super.func_70645_a(cause);

        if (!func_70631_g_())
            return;

        LivingEntity target = this.func_70643_av();

        if (target == null)
            return;

        // Lasts 1200 ticks, about 60 seconds at 20 ticks per second, at amplifier 0, the lowest
        // level.
        target.func_195064_c(new EffectInstance(Effects.field_188424_y, 1200, 0));
    }

    /**** Model & Animations ****/

    private PlayState predicate(AnimationEvent<UnicornEntity> event) {
        // The checks run in a fixed order, so vertical speed comes first. A y-velocity of 0.3
        // plays jump even while moving or bowing, and -0.2 plays fall.
        if (this.func_213322_ci().field_72448_b >= 0.2d) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.jump"));
        } else if (this.func_213322_ci().field_72448_b <= -0.15d) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.fall"));
        } else if (event.isMoving()) {
            // A non-empty func_184188_bt() list picks run even when RUNNING is false. For example,
            // y-velocity 0.1 while moving, with the flag off and an empty list, gives walk.
            if (this.field_70180_af.func_187225_a(RUNNING) || !this.func_184188_bt().isEmpty()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.run"));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.walk"));
            }
        } else {
            if (this.field_70180_af.func_187225_a(TOSS_MANE)) {
                // The false argument plays the toss once instead of looping, in step with the
                // timed flag the server clears.
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.mane_toss", false));
            } else if (this.field_70180_af.func_187225_a(BOW)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.bow"));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.idle"));
            }
        }

        // Every branch returns CONTINUE, so this controller keeps running.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // 7F is the transition length in ticks, used to blend from one clip to the next when the
        // predicate switches.
        data.addAnimationController(new AnimationController<>(this, "movementController", 7F, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**** SOUNDS ****/

    protected SoundEvent func_184639_G() {
        return SoundInit.soundMap.get("pegasus_ambient");
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("pegasus_death");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("pegasus_hurt");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Plays at a quiet 0.3 volume with the entity's pitch, whatever block was stepped on.
        this.func_184185_a(SoundInit.soundMap.get("pegasus_footstep"), 0.3F, this.func_70647_i());
    }

    @Override
    public float func_70599_aP() {
        return 1F;
    }

    /*** RENDERING ***/

    public boolean isAlwaysRenderAsSaddled() {
        return alwaysRenderAsSaddled;
    }

    public void setAlwaysRenderAsSaddled(boolean alwaysRenderAsSaddled) {
        // The local value updates on both sides. Only the server also broadcasts it with the
        // entity id, so each client can apply it to its own copy.
        this.alwaysRenderAsSaddled = alwaysRenderAsSaddled;

        if (!this.field_70170_p.func_201670_d())
            PacketUtil.playToAll((ServerWorld) this.field_70170_p,
                    new S2CSetEntityBooleanPacket(
                            S2CSetEntityBooleanPacket.Type.ALWAYS_RENDER_AS_SADDLED,
                            this.func_145782_y(), alwaysRenderAsSaddled));
    }

    public static boolean canRarelySpawn(EntityType<? extends UnicornEntity> typeIn, IWorld worldIn,
            SpawnReason reason, BlockPos pos,
            Random randomIn) {
        // Example: 71999 of 72000 rolls return false at once. The single roll of 0 still has to
        // pass func_223315_a before a spawn is allowed.
        if (randomIn.nextInt(CHANCE) == 0) {
            return MobEntity.func_223315_a(typeIn, worldIn, reason, pos, randomIn);
        }

        return false;
    }
}
