/*
 * Defines the pirate captain, a pirate skeleton that carries a YOHOHOHO_BOTTLE and has three extra
 * abilities (heal, order and toss), each tied to a synced flag and a server-side cooldown. Its
 * goals set these flags through the public setters. The setters reset the cooldowns, the can*
 * methods read them, and the living-update override counts them back up on the server while
 * running the particle manager on the client. Two GeckoLib controllers map the flags and limb
 * motion to animation names. On a natural spawn the captain also places a crew of three smaller
 * pirate skeletons at its own position.
 */
package com.evravan.nightmarecraft.entities.hostile.pirateskeletons;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonGoCloseWithWeaponGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonPistolShootGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonStabGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonSwingGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.PirateSkeletonSwitchGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.captain.CaptainPirateSkeletonHealGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.captain.CaptainPirateSkeletonOrderGoal;
import com.evravan.nightmarecraft.entities.goals.skeletons.pirates.captain.CaptainPirateSkeletonYohohoGoal;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.particles.CaptainPirateSkeletonParticleManager;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class CaptainPirateSkeletonEntity extends PirateSkeletonBaseEntity implements IAnimatable {
    /**
     * Synced flags for the captain's three abilities, registered on this class beside the base
     * class's SHOOT, SWING, STAB, DEAD and BOOST flags.
     */
    private static final DataParameter<Boolean> ORDER = EntityDataManager.func_187226_a(CaptainPirateSkeletonEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> HEAL = EntityDataManager.func_187226_a(CaptainPirateSkeletonEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> TOSS = EntityDataManager.func_187226_a(CaptainPirateSkeletonEntity.class, DataSerializers.field_187198_h);

    /**
     * Cooldowns count up by one per server-side living update until they reach their maximum: 1200
     * for healing, 400 for orders and 100 for the toss. Each counter starts at its maximum, so
     * every ability is ready as soon as the captain exists.
     */
    private static final int healingMaxCooldown = 20 * 60;
    private int healingCooldown = healingMaxCooldown;

    private static final int orderMaxCooldown = 20 * 20;
    private int orderCooldown = orderMaxCooldown;

    private static final int yohohoMaxCooldown = 20 * 5;
    private int yohohoCooldown = yohohoMaxCooldown;

    public static final int boostRadius = 10;

    /**
     * Built with this entity and updated only on the client side, from the living-update override.
     */
    private CaptainPirateSkeletonParticleManager particleManager = new CaptainPirateSkeletonParticleManager(this);

    AnimationFactory factory = new AnimationFactory(this);

    public CaptainPirateSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
        super(type, worldIn);
        // The bottle starts in the main hand. updateYohohoCooldown puts it back whenever the toss
        // cooldown is complete and the main hand holds something else.
        func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.YOHOHOHO_BOTTLE.get()));
    }

    /**
     * Builds on the common mob attribute map and overrides five attributes with the captain's own
     * values.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                        .func_233815_a_(Attributes.field_233818_a_, 200)
                        .func_233815_a_(Attributes.field_233821_d_, 0.35D)
                        .func_233815_a_(Attributes.field_233823_f_, 0.5F)
                        .func_233815_a_(Attributes.field_233819_b_, 60F)
                        .func_233815_a_(Attributes.field_233820_c_, 1.5F);
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        // Always returns 15, whichever player is passed.
        return 15;
    }

    /**
     * Lower numbers run first when goals compete, so heal and order (1) win over the attack and
     * weapon goals (2), and those win over approaching with a weapon and the toss (3). The base
     * class adds its goals after these.
     */
    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(3, new PirateSkeletonGoCloseWithWeaponGoal(this, 1D));

        field_70714_bg.func_75776_a(2, new PirateSkeletonGoCloseGoal(this, 1.5D));
        field_70714_bg.func_75776_a(2, new PirateSkeletonSwitchGoal(this));

        // The numeric arguments are passed as given to the goal constructors, whose meaning is
        // defined there.
        field_70714_bg.func_75776_a(2, new PirateSkeletonPistolShootGoal(this, 6 * 6 + 10, 18 + 4));
        field_70714_bg.func_75776_a(2, new PirateSkeletonStabGoal(this, 20, 8, 10));
        field_70714_bg.func_75776_a(2, new PirateSkeletonSwingGoal(this, 30, 11, 10));

        field_70714_bg.func_75776_a(3, new CaptainPirateSkeletonYohohoGoal(this));
        field_70714_bg.func_75776_a(1, new CaptainPirateSkeletonHealGoal(this));
        field_70714_bg.func_75776_a(1, new CaptainPirateSkeletonOrderGoal(this));

        super.func_184651_r();
    }

    @Override
    protected void func_70088_a() {
        // The captain's flags are defined before the base class defines its own five.
        this.field_70180_af.func_187214_a(ORDER, false);
        this.field_70180_af.func_187214_a(HEAL, false);
        this.field_70180_af.func_187214_a(TOSS, false);

        super.func_70088_a();
    }

    /**
     * Picks the looping movement animation from the magnitude of the limb swing. Death comes
     * first, then more than 0.45 in either direction is a run and more than 0.15 is a walk. For
     * example, -0.3 falls between the bounds and gives "walk", while 0.1 gives "idle".
     */
    private <E extends IAnimatable> PlayState movement(AnimationEvent<E> event) {
        if (this.field_70180_af.func_187225_a(DEAD)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("death", true));
        } else if (event.getLimbSwingAmount() < -0.45F || event.getLimbSwingAmount() > 0.45F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("run", true));
        } else if (event.getLimbSwingAmount() < -0.15F || event.getLimbSwingAmount() > 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }

        return PlayState.CONTINUE;
    }

    /**
     * Only one action animation plays at a time, chosen in the order shoot, swing, stab, heal,
     * order, toss. If two flags are set together, the earlier one in that order wins. With no flag
     * set, or once dead, the controller is stopped so that only the movement controller animates.
     */
    private <E extends IAnimatable> PlayState attack(AnimationEvent<E> event) {
        if (!this.field_70180_af.func_187225_a(DEAD)) {
            if (this.field_70180_af.func_187225_a(SHOOT)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("shoot", true));
            } else if (this.field_70180_af.func_187225_a(SWING)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("swing", true));
            } else if (this.field_70180_af.func_187225_a(STAB)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("stab", true));
            } else if (this.field_70180_af.func_187225_a(HEAL)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("heal", true));
            } else if (this.field_70180_af.func_187225_a(ORDER)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("order", true));
            } else if (this.field_70180_af.func_187225_a(TOSS)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("toss", true));
            } else {
                return PlayState.STOP;
            }

            return PlayState.CONTINUE;
        }

        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "attackController", -1.0F, this::attack));
        data.addAnimationController(new AnimationController(this, "movementController", -1.0F, this::movement));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Gives this entity's offset for the shot position, used by the shooting logic of the parent
     * class.
     */
    @Override
    protected Vector3d getShootOffset() {
        return new Vector3d(-0.5D, -20D, -10D);
    }

    /**
     * The override does nothing, so calls here never set BOOST or apply the base class's effects,
     * and the base updateBoost keeps seeing BOOST as false.
     */
    @Override
    public void setBoost(boolean boost) {
        // empty
    }

    /**
     * Turning heal off restarts its cooldown from 0, so canHeal stays false for the next 1200
     * server-side updates. Turning it on leaves the counter alone.
     */
    public void setHeal(boolean heal) {
        this.field_70180_af.func_187227_b(HEAL, heal);

        if (!heal)
            healingCooldown = 0;
    }

    /**
     * Ending an order restarts its cooldown from 0, so canOrder stays false for 400 server-side
     * updates.
     */
    public void setOrder(boolean order) {
        this.field_70180_af.func_187227_b(ORDER, order);

        if (!order)
            orderCooldown = 0;
    }

    /**
     * Unlike setHeal and setOrder, this leaves the cooldown alone. The toss cooldown is restarted
     * separately through resetToss.
     */
    public void setToss(boolean toss) {
        this.field_70180_af.func_187227_b(TOSS, toss);
    }

    /**
     * Restarts the toss cooldown. The bottle is equipped again only after 100 further server-side
     * updates.
     */
    public void resetToss() {
        yohohoCooldown = 0;
    }

    /**
     * Adds the three captain abilities to the base class's shoot, swing and stab flags, so any of
     * the six active counts as busy.
     */
    @Override
    public boolean isDoingThing() {
        return super.isDoingThing() || this.field_70180_af.func_187225_a(HEAL) || this.field_70180_af.func_187225_a(ORDER) || this.field_70180_af.func_187225_a(TOSS);
    }

    public boolean canHeal() {
        return healingCooldown >= healingMaxCooldown;
    }

    public boolean canOrder() {
        return orderCooldown >= orderMaxCooldown;
    }

    public boolean canToss() {
        return yohohoCooldown >= yohohoMaxCooldown;
    }

    private void updateHealingCooldown() {
        if (healingCooldown >= healingMaxCooldown)
            return;

        healingCooldown++;
    }

    private void updateOrderCooldown() {
        if (orderCooldown >= orderMaxCooldown)
            return;

        orderCooldown++;
    }

    /**
     * Once the cooldown is full, this also re-equips the bottle on every update where the main
     * hand holds another item. This returns the bottle after a toss without needing an extra flag.
     */
    private void updateYohohoCooldown() {
        if (yohohoCooldown >= yohohoMaxCooldown) {
            if (this.func_184614_ca().func_77973_b() != ModItems.YOHOHOHO_BOTTLE.get()) {
                func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.YOHOHOHO_BOTTLE.get()));
            }

            return;
        }

        yohohoCooldown++;
    }

    @Override
    public void func_70636_d() {
        // Cooldowns are counted only on the server, while particles are drawn only on the client.
        // The super call then runs the base class's boost timer and boost particles.
        if (!this.field_70170_p.func_201670_d()) {
            updateHealingCooldown();
            updateOrderCooldown();
            updateYohohoCooldown();
        } else {
            particleManager.update();
        }

        super.func_70636_d();
    }

    public boolean isHealing() {
        return field_70180_af.func_187225_a(HEAL);
    }

    public boolean isOrdering() {
        return field_70180_af.func_187225_a(ORDER);
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
        // The parent setup runs first, then the main weapon comes from randomWeapon and the off
        // hand gets one of the five items in weapons, chosen uniformly.
        ILivingEntityData data = super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

        this.setWeapon(randomWeapon(this.field_70146_Z));

        func_184611_a(Hand.OFF_HAND, new ItemStack(weapons[this.field_70146_Z.nextInt(weapons.length)]));

        // The crew appears only for SpawnReason.NATURAL. Any other reason returns the captain
        // alone.
        if (reason != SpawnReason.NATURAL)
            return data;

        //Create the captain's minions
        PirateSkeletonBaseEntity[] crew = new PirateSkeletonBaseEntity[3];
        // The crew is always one cape, one tentacle and one small pirate skeleton, made in the
        // same world as the captain.
        crew[0] = new CapePirateSkeletonEntity(ModEntityTypes.CAPE_PIRATE_SKELETON.get(), this.field_70170_p);
        crew[1] = new TentaclePirateSkeletonEntity(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(), this.field_70170_p);
        crew[2] = new SmallPirateSkeletonEntity(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), this.field_70170_p);

        for (PirateSkeletonBaseEntity skeleton : crew) {
            // Each crew member's size percentage is 0.1 below the captain's, so a captain at 1.0
            // gets a crew at 0.9. The crew is placed at the captain's exact coordinates before
            // being added through the server world.
            skeleton.setPercentSize(this.getPercentSize() - 0.1F);
            skeleton.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
            worldIn.func_217376_c(skeleton);
        }

        return data;
    }

    @Override
    protected SoundEvent func_184639_G() {
        // Every sound is looked up by key in SoundInit.soundMap.
        return SoundInit.soundMap.get("pirate_captain_idle");
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("pirate_captain_death");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("pirate_captain_hurt");
    }

    @Override
    protected SoundEvent getSwingSound() {
        // playSwingSound in the base class uses this override, so the captain's swings are
        // audible.
        return SoundInit.soundMap.get("pirate_captain_swing");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Footsteps ignore the block and play at a fixed volume of 0.15 with a random pitch from
        // Helpers.
        this.func_184185_a(SoundInit.soundMap.get("pirate_captain_footstep"), 0.15F, Helpers.getRandomPitch());
    }
}
