/*
 * Base for a rideable, tameable animal: feeding it listed foods adds taming points and rolls a
 * chance to tame it, a tamed one accepts a saddle item, and a saddled one with a living first
 * passenger is steered by that rider and can make charged jumps. The tamed flag, owner UUID, boost
 * time, saddle and eating flag live in synced entity data, while taming points, the eating counter
 * and jump state are plain fields. All of these except the jump state are written to and read from
 * the compound, with the saddle data handled by the BoostHelper. Feeding sends status byte 7 or 6,
 * and the client answers with particles.
 */
package com.evravan.nightmarecraft.entities.passive.mountables;

import com.evravan.nightmarecraft.entities.NCAnimalEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.goal.DismountAndRunGoal;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Blocks;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.BoostHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IJumpingMount;
import net.minecraft.entity.IRideable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effects;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.Util;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

/* Defines basic logic for entities that can be mounted */
public abstract class AbstractMountableEntity extends NCAnimalEntity implements IJumpingMount, IRideable {

    /**
     * A flag byte in which only the bit with value 4 is used, by isTamed and setTamed.
     */
    protected static final DataParameter<Byte> TAMED = EntityDataManager.func_187226_a(AbstractMountableEntity.class, DataSerializers.field_187191_a);
    /**
     * Holds Optional.empty() when there is no owner, and getOwnerId turns that into null.
     */
    protected static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = EntityDataManager.func_187226_a(AbstractMountableEntity.class, DataSerializers.field_187203_m);
    /**
     * BOOST_TIME and SADDLED are handed to the BoostHelper below, so isHorseSaddled reads the
     * saddle state through the helper, while setSaddled writes SADDLED directly.
     */
    private static final DataParameter<Integer> BOOST_TIME = EntityDataManager.func_187226_a(AbstractMountableEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Boolean> SADDLED = EntityDataManager.func_187226_a(AbstractMountableEntity.class, DataSerializers.field_187198_h);
    /**
     * Synced flag that func_70636_d sets each tick from eatingCounter.
     */
    private static final DataParameter<Boolean> IS_EATING = EntityDataManager.func_187226_a(AbstractMountableEntity.class, DataSerializers.field_187198_h);

    /**
     * Built over the same data manager and the two parameters above, and saved and loaded together
     * with the other fields in func_213281_b and func_70037_a.
     */
    protected final BoostHelper field_234214_bx_ = new BoostHelper(this.field_70180_af, BOOST_TIME, SADDLED);
    /**
     * Items accepted as taming food
     */
    private static final Ingredient TEMP_ITEMS = Ingredient.func_199804_a(new IItemProvider[] {
        Items.field_151015_O, Items.field_151102_aT, Blocks.field_150407_cf.func_199767_j(), Items.field_151034_e,
        Items.field_151150_bK, Items.field_151153_ao, Items.field_196100_at});

    /**
     * True from the moment a jump starts until the entity is back on the ground, which blocks a
     * second jump in the air.
     */
    protected boolean horseJumping;
    /**
     * A value of 0 means no jump is pending. func_110206_u sets it between 0.4 and 1.0, and
     * func_213352_e uses it up.
     */
    protected float jumpPower;
    /**
     * Stays within 0 to getMaxTamingPoints only when changed through increaseTamingPoints, since
     * setTamingPoints and loading do not clamp it.
     */
    protected int tamingPoints;
    /**
     * Number of remaining ticks during which the entity counts as eating.
     */
    protected int eatingCounter;

    protected AbstractMountableEntity(EntityType<? extends AbstractMountableEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70138_W = 1.0F;
    }

    /**
     * Adds the attribute that getHorseJumpStrength reads, sets field_233818_a_ to 53, and sets
     * field_233821_d_ to 0.18, which travel and func_230265_N__ use as the riding speed.
     */
    public static AttributeModifierMap.MutableAttribute func_234237_fg_() {
        return MobEntity.func_233666_p_()
            .func_233814_a_(Attributes.field_233830_m_)
            .func_233815_a_(Attributes.field_233818_a_, 53.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.18F);
    }

    @Override
    protected void func_184651_r() {
        // A lower priority number wins, so swimming comes first, then DismountAndRunGoal at 1.3
        // times speed, and looking around comes last.
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new DismountAndRunGoal(this, 1.3D));
        this.field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
    }

    @Override
    protected void func_70088_a() {
        // The parent's parameters are registered first. Each parameter must get its default here
        // before any get or set, so the entity starts untamed, ownerless, unsaddled, with no boost
        // and not eating.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(TAMED, (byte) 0);
        this.field_70180_af.func_187214_a(OWNER_UNIQUE_ID, Optional.empty());
        this.field_70180_af.func_187214_a(SADDLED, false);
        this.field_70180_af.func_187214_a(BOOST_TIME, 0);
        this.field_70180_af.func_187214_a(IS_EATING, false);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // Taming points and the eating counter are plain fields and are not synced, so they
        // persist only through these keys. The owner key is written only when an owner is set.
        compound.func_74768_a("tamingPoints", this.getTamingPoints());
        compound.func_74757_a("tame", this.isTamed());
        compound.func_74757_a("is_eating", this.isEating());
        compound.func_74768_a("eatingCounter", this.getEatingCounter());
        if (this.getOwnerId() != null) {
            compound.func_186854_a("Owner", this.getOwnerId());
        }

        this.field_234214_bx_.func_233618_a_(compound);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Missing keys read back as 0 or false, so older saves load as untamed with no points.
        this.setTamingPoints(compound.func_74762_e("tamingPoints"));
        this.setTamed(compound.func_74767_n("tame"));
        this.setEating(compound.func_74767_n("is_eating"));
        this.setEatingCounter(compound.func_74762_e("eatingCounter"));

        UUID uuid;
        // When "Owner" is not stored as a UUID, the string under that key is converted to a UUID
        // through PreYggdrasilConverter on this server, and the result may be null.
        if (compound.func_186855_b("Owner")) {
            uuid = compound.func_186857_a("Owner");
        } else {
            String ownerName = compound.func_74779_i("Owner");
            uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), ownerName);
        }

        // The helper restores its own saddle and boost data from the same compound.
        this.field_234214_bx_.func_233621_b_(compound);

        // Any owner UUID forces tamed to true even when "tame" was false. If storing it throws,
        // the entity is left untamed.
        if (uuid != null) {
            try {
                this.setOwnerId(uuid);
                this.setTamed(true);
            } catch (Throwable throwable) {
                this.setTamed(false);
            }
        }
    }

    public int getEatingCounter() {
        return eatingCounter;
    }

    public void setEatingCounter(int eatingCounter) {
        this.eatingCounter = eatingCounter;
    }

    public boolean isEating() {
        return this.field_70180_af.func_187225_a(IS_EATING);
    }

    public void setEating(boolean bool) {
        this.field_70180_af.func_187227_b(IS_EATING, bool);
    }

    public int getTamingPoints() {
        return tamingPoints;
    }

    public void setTamingPoints(int tamingPoints) {
        this.tamingPoints = tamingPoints;
    }

    /**
     * Will increase or decrease the taming points based on the given parameters, will be capped
     * between 0 and maxEntityTamingPoints
     *
     * @param quantity The quantity with which the tamingPoints will be increased (negatives will
     *                 turn this into a decrease)
     *
     * @return The amount of points that this animal now has
     */
    public int increaseTamingPoints(int quantity) {
        // Clamped to the range 0 to max. For example, 90 + 20 = 110 becomes 100, and 10 - 30 = -20
        // becomes 0.
        int i = MathHelper.func_76125_a(this.getTamingPoints() + quantity, 0, this.getMaxTamingPoints());
        this.setTamingPoints(i);
        return i;
    }

    /**
     * Get the maximum taming points an entity can have
     *
     * @return The maximum taming points
     */
    public int getMaxTamingPoints() {
        // Also the bound of the 1-in-N taming roll in func_230254_b_, so with 100 each feeding of
        // an untamed animal has a 1 in 100 chance.
        return 100;
    }

    public boolean func_82171_bF() {
        // True only when saddled and the first passenger is a LivingEntity, and travel needs this
        // before it will steer.
        return this.isHorseSaddled() && this.func_184179_bs() instanceof LivingEntity;
    }

    /**
     * Returns the first Passenger
     */
    @Nullable

    public Entity func_184179_bs() {
        // The first entry of the passenger list, or null when there are no passengers.
        return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
    }

    @Override
    protected boolean func_70610_aX() {
        // All three must hold: the parent's result, having a passenger, and being saddled.
        return super.func_70610_aX() && this.func_184207_aI() && this.isHorseSaddled();
    }

    public boolean func_184652_a(PlayerEntity player) {
        // Ignores the player and returns the negation of func_110167_bD.
        return !this.func_110167_bD();
    }

    @OnlyIn(Dist.CLIENT)
    protected void playTameEffect(boolean play) {
        // Uses field_197633_z for a successful tame and field_197601_L otherwise.
        IParticleData iparticledata = ParticleTypes.field_197633_z;
        if (!play) {
            iparticledata = ParticleTypes.field_197601_L;
        }

        // The count grows with the square of the larger dimension and is clamped to 25 to 200. A
        // size of 1.5 gives 112, 0.5 gives 12 and so 25, and 2.5 gives 312 and so 200. The spread
        // is twice the size.
        float mult = Math.max(this.func_213311_cf(), this.func_213302_cg());
        int heartCount = Math.max(25, Math.min(200, (int)(mult * mult * 50F)));
        Helpers.addParticles(iparticledata, (ClientWorld) this.field_70170_p, this.func_213303_ch(), heartCount, mult * 2F);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_70103_a(byte id) {
        // Byte 7 is broadcast on a successful tame and 6 on any other feeding, both from
        // func_230254_b_. Other ids go to the parent.
        if (id == 7) {
            this.playTameEffect(true);
        } else if (id == 6) {
            this.playTameEffect(false);
        } else {
            super.func_70103_a(id);
        }
    }

    public boolean isTamed() {
        // Tests only bit 4, and the other bits of the byte are ignored.
        return (this.field_70180_af.func_187225_a(TAMED) & 4) != 0;
    }

    public void setTamed(boolean tamed) {
        byte flags = this.field_70180_af.func_187225_a(TAMED);
        if (tamed) {
            this.field_70180_af.func_187227_b(TAMED, (byte) (flags | 4));
        } else {
            // -5 has every bit set except 4, so only the tamed bit is cleared.
            this.field_70180_af.func_187227_b(TAMED, (byte) (flags & -5));
        }
        // Runs on every change, including during loading, so subclasses can rebuild their goals
        // for the new state.
        this.setupTamedAI();
    }

    public void setSaddled(boolean flag) {
        this.field_70180_af.func_187227_b(SADDLED, flag);
    }

    protected void setupTamedAI() {
    }

    @Nullable
    public UUID getOwnerId() {
        return this.field_70180_af.func_187225_a(OWNER_UNIQUE_ID).orElse((UUID) null);
    }

    public void setOwnerId(@Nullable UUID uuid) {
        this.field_70180_af.func_187227_b(OWNER_UNIQUE_ID, Optional.ofNullable(uuid));
    }

    public void setTamedBy(PlayerEntity player) {
        this.setTamed(true);
        // The owner is the player's func_110124_au, and the advancement trigger fires only for
        // server-side players.
        this.setOwnerId(player.func_110124_au());
        if (player instanceof ServerPlayerEntity) {
            CriteriaTriggers.field_193136_w.func_193178_a((ServerPlayerEntity)player, this);
        }

    }

    @Nullable

    public LivingEntity getOwner() {
        try {
            UUID uuid = this.getOwnerId();
            // Looks the UUID up in the current world, so this is null when the owner is not found
            // there or the lookup throws IllegalArgumentException.
            return uuid == null ? null : this.field_70170_p.func_217371_b(uuid);
        } catch (IllegalArgumentException illegalargumentexception) {
            return null;
        }
    }

    public boolean isOwner(LivingEntity entityIn) {
        // Compares by reference, so a null argument matches whenever the owner cannot be found.
        return entityIn == this.getOwner();
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        // Only on the server, only when the game rule field_223609_l is on, and only when the
        // owner is a server player, that owner is sent the combat tracker's death message before
        // the parent handles death.
        if (!this.field_70170_p.field_72995_K && this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223609_l)
            && this.getOwner() instanceof ServerPlayerEntity) {
            this.getOwner().func_145747_a(this.func_110142_aN().func_151521_b(),
                Util.field_240973_b_);
        }
        super.func_70645_a(cause);
    }

    public boolean isHorseJumping() {
        return this.horseJumping;
    }

    public void setHorseJumping(boolean horseJumping) {
        this.horseJumping = horseJumping;
    }

    @Override
    protected void func_213337_cE() {
        super.func_213337_cE();
        // A saddled entity also drops one getSaddleItem, after the parent's drops.
        if (this.isHorseSaddled()) {
            this.func_199701_a_(new ItemStack(this.getSaddleItem()));
        }

    }

    protected Item getSaddleItem() {
        // Subclasses can override this, and the interaction code compares the held item against
        // it.
        return Items.field_151141_av;
    }

    public boolean isHorseSaddled() {
        return this.field_234214_bx_.func_233620_b_();
    }

    /**
     * Decrease consumption counter each animation tick
     */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Feeding sets the counter to 30, so the synced eating flag stays true for 30 calls and
        // then turns false.
        if (this.getEatingCounter() > 0) {
            eatingCounter--;
            this.setEating(true);
        } else {
            this.setEating(false);
        }
    }

    /**
     * Called when a player interacts with a mob. e.g. gets milk from a cow, gets into the saddle on a
     * pig.
     */
    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        Item item = itemstack.func_77973_b();
        boolean isTamingFood = this.func_70877_b(player.func_184586_b(hand));
        int tamingChance = 70;

        // Mounting happens only when the entity has no passengers, func_226563_dT_ is false, and
        // the held item is neither food nor the saddle item. The mount is done only on the server,
        // and the result depends on the side.
        if (!this.func_184207_aI() && !player.func_226563_dT_() && !isTamingFood && item != this.getSaddleItem()) {
            if (!this.field_70170_p.field_72995_K) {
                player.func_184220_m(this);
            }
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }

        // The parent interaction runs as part of this check, and saddling goes ahead only if it
        // did not consume the action. Unlike food, one saddle item is removed even from a player
        // with the field_75098_d capability.
        if (!this.isHorseSaddled() && this.isTamed() && item == this.getSaddleItem() && !super.func_230254_b_(player, hand).func_226246_a_()) {
            itemstack.func_190918_g(1);
            this.setSaddled(true);
            return ActionResultType.SUCCESS;
        }

        if (isTamingFood) {
            // Every feeding restarts the 30-tick eating window. On the server it adds 20 taming
            // points and calls func_75499_g on field_70699_by.
            this.setEatingCounter(30);
            if (!this.field_70170_p.field_72995_K) {
                this.increaseTamingPoints(20);
                this.field_70699_by.func_75499_g();
            }
            // The food is kept when the player's field_75098_d capability is set.
            if (!player.field_71075_bZ.field_75098_d) {
                itemstack.func_190918_g(1);
            }
            // Only a tamed, injured entity heals, by the amount from handleFoodHealing.
            if (this.isTamed() && this.func_110143_aJ() < this.func_110138_aP()) {
                this.func_70691_i(handleFoodHealing(player, hand));
            }
            // The roll uses only getMaxTamingPoints and not the collected points. Taming also
            // needs the server side, an untamed entity, and a false result from
            // ForgeEventFactory.onAnimalTame.
            if (!this.field_70170_p.field_72995_K && !this.isTamed() && this.field_70146_Z.nextInt(this.getMaxTamingPoints()) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.setTamedBy(player);
                double motionX = this.field_70146_Z.nextGaussian() * 0.02D;
                double motionY = this.field_70146_Z.nextGaussian() * 0.02D;
                double motionZ = this.field_70146_Z.nextGaussian() * 0.02D;
                this.field_70170_p.func_195594_a(ParticleTypes.field_197629_v, this.func_226282_d_(1.0D),
                    this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), motionX, motionY, motionZ);
                player.func_145747_a(new StringTextComponent("Good job you now own it"),
                    player.func_110124_au());
                this.field_70170_p.func_72960_a(this, (byte) 7);

            } else {
                // Also reached on the client and for entities that are already tamed, so every
                // feeding there broadcasts byte 6.
                this.field_70170_p.func_72960_a(this, (byte) 6);
            }
        }

        // Every path that did not return earlier, including feeding, ends in the parent's
        // interaction.
        return super.func_230254_b_(player, hand);

    }

    /**
     * Ignores damage caused by an entity riding with this mob
     */
    @Override
    public boolean func_70097_a(DamageSource src, float amount) {
        // An attacker that is one of this entity's passengers per func_184215_y is refused on the
        // server. The client side and sources without an attacker go to the parent.
        if (src != null && src.func_76346_g() != null) {
            if (this.func_130014_f_().func_201670_d()) {
                return super.func_70097_a(src, amount);
            } else if (this.func_184215_y(src.func_76346_g())) {
                return false;
            } else {
                return super.func_70097_a(src, amount);
            }
        } else {
            return super.func_70097_a(src, amount);
        }
    }

    public boolean func_204701_dC() {
        return this.isTamed();
    }

    /**
     * Health restored by the food item held in the given hand
     */
    float handleFoodHealing(PlayerEntity playerEntity, Hand hand) {
        ItemStack itemstack = playerEntity.func_184586_b(hand);
        Item item = itemstack.func_77973_b();

        // Heal amounts range from 1 to 20 depending on the item. field_196100_at, the last taming
        // food, and any unlisted item fall to the default of 2.
        if (item == Items.field_151015_O) {
            return 2f;
        } else if (item == Items.field_151102_aT) {
            return 1f;
        } else if (item == Blocks.field_150407_cf.func_199767_j()) {
            return 20f;
        } else if (item == Items.field_151034_e) {
            return 3f;
        } else if (item == Items.field_151150_bK) {
            return 4f;
        } else if (item == Items.field_151153_ao) {
            return 10f;
        } else {
            return 2f;
        }
    }

    public void baseTravel(Vector3d travelVector) {
        // Calls the parent's travel directly and skips the riding logic below, so subclasses can
        // use it.
        super.func_213352_e(travelVector);
    }

    @Override
    public void func_213352_e(Vector3d travelVector) {
        // When a subclass returns true, movement is entirely the parent's.
        if (customizedTravel()) {
            super.func_213352_e(travelVector);
            return;
        }

        if (this.func_70089_S()) {
            // Rider control needs passengers, func_82171_bF and a saddle. Without them the entity
            // travels normally at 0.02.
            if (this.func_184207_aI() && this.func_82171_bF() && this.isHorseSaddled()) {
                LivingEntity livingentity = (LivingEntity) this.func_184179_bs();
                // The entity turns to the rider's yaw and takes half the rider's pitch, and its
                // body and head follow that yaw.
                this.field_70177_z = livingentity.field_70177_z;
                this.field_70126_B = this.field_70177_z;
                this.field_70125_A = livingentity.field_70125_A * 0.5F;
                this.func_70101_b(this.field_70177_z, this.field_70125_A);
                this.field_70761_aq = this.field_70177_z;
                this.field_70759_as = this.field_70761_aq;
                // Sideways input is halved, and forward input is used in full.
                float strafe = livingentity.field_70702_br * 0.5F;
                float forward = livingentity.field_191988_bg;

                // A jump needs a pending charge, no jump in progress, and ground contact.
                if (this.jumpPower > 0.0F && !this.isHorseJumping() && this.field_70122_E) {
                    // For example, a jump attribute of 0.7, power 1.0 and a factor of 1.0 give
                    // 0.7. A jump effect with amplifier 1 adds (1 + 1) × 0.1, making 0.9.
                    double baseJump = this.getHorseJumpStrength() * (double) this.jumpPower * (double) this.func_226269_ah_();
                    double jumpStrength;

                    if (this.func_70644_a(Effects.field_76430_j)) {
                        jumpStrength = baseJump + (double) ((this.func_70660_b(Effects.field_76430_j).func_76458_c() + 1) * 0.1F);
                    } else {
                        jumpStrength = baseJump;
                    }

                    Vector3d motion = this.func_213322_ci();
                    this.func_213293_j(motion.field_72450_a, jumpStrength, motion.field_72449_c);
                    this.setHorseJumping(true);
                    this.field_70160_al = true;
                    ForgeHooks.onLivingJump(this);

                    if (forward > 0.0F) {
                        // 0.017453292 converts degrees to radians, and the push is 0.4 × power
                        // along the facing. At yaw 0 with power 1.0, this adds 0.4 to z.
                        float sinYaw = MathHelper.func_76126_a(this.field_70177_z * 0.017453292F);
                        float cosYaw = MathHelper.func_76134_b(this.field_70177_z * 0.017453292F);
                        this.func_213317_d(this.func_213322_ci().func_72441_c((double) (-0.4F * sinYaw * this.jumpPower), 0.0D,
                            (double) (0.4F * cosYaw * this.jumpPower)));
                    }

                    // Clearing the charge means each charge produces one jump.
                    this.jumpPower = 0.0F;
                }

                this.field_70747_aH = this.func_70689_ay() * 0.1F;

                // When func_184186_bw is true, the movement attribute becomes the speed and the
                // rider's strafe and forward input drive travel. Otherwise a player rider's motion
                // is zeroed.
                if (this.func_184186_bw()) {
                    this.func_70659_e((float) this.func_233637_b_(Attributes.field_233821_d_));
                    super.func_213352_e(new Vector3d(strafe, travelVector.field_72448_b, forward));
                } else if (livingentity instanceof PlayerEntity) {
                    this.func_213317_d(Vector3d.field_186680_a);
                }

                // Landing clears the charge and the jumping flag, which allows the next jump.
                if (this.field_70122_E) {
                    this.jumpPower = 0.0F;
                    this.setHorseJumping(false);
                }
                this.func_233629_a_(this, false);
            } else {
                this.field_70747_aH = 0.02F;
                super.func_213352_e(travelVector);
            }
        }
    }

    protected boolean customizedTravel() {
        return false;
    }

    public boolean func_184762_da() {
        // Delegates to the helper with this entity's random source.
        return field_234214_bx_.func_233617_a_(this.func_70681_au());
    }

    public void func_230267_a__(Vector3d travelVec) {
        // Rideable movement goes through the same travel logic.
        this.func_213352_e(travelVec);
    }

    public double getHorseJumpStrength() {
        return this.func_233637_b_(Attributes.field_233830_m_);
    }

    public float func_230265_N__() {
        return (float)this.func_233637_b_(Attributes.field_233821_d_);
    }

    /**
     * Taming food items are checked here
     */
    public boolean func_70877_b(ItemStack stack) {
        return TEMP_ITEMS.test(stack);
    }

    @OnlyIn(Dist.CLIENT)
    public void func_110206_u(int jumpPowerIn) {
        if (this.isHorseSaddled()) {

            // Negative input counts as 0, and input of 90 or more gives full power. Otherwise
            // power is 0.4 + 0.4 × input / 90, so 45 gives 0.6. Nothing changes while unsaddled.
            if (jumpPowerIn < 0) {
                jumpPowerIn = 0;
            }
            if (jumpPowerIn >= 90) {
                this.jumpPower = 1.0F;

            } else {
                this.jumpPower = 0.4F + 0.4F * (float) jumpPowerIn / 90.0F;
            }
        }
    }

    public boolean func_184776_b() {
        return this.isHorseSaddled();
    }

    /**
     * Ignores its argument, and the jump charge comes from func_110206_u instead.
     */
    public void func_184775_b(int jumpPower) {
    }

    public void func_184777_r_() {
    }

    /**
     * Empty here, and subclasses may override it.
     */
    public void tameFailed() {
    }
}
