/*
 * A guard that picks monster targets through RegionTargetGoal, fights with a crossbow or a sword,
 * and walks back to the block where it spawned. When it first spawns, it gets a random hand
 * loadout, records its position, and takes a random Type whose texture is synced to clients
 * through GUARD_TYPE. Only the two hand slots are stored; armor slots read as empty and writes to
 * them are dropped. The guard type, original position and hand items are written to NBT and read
 * back. Any entity it targets has drops disabled first.
 */
package com.evravan.nightmarecraft.entities.npc;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;
import com.evravan.nightmarecraft.entities.goals.global.LookAtIfNoAttackTarget;
import com.evravan.nightmarecraft.entities.goals.global.MoveToOriginalPositionGoal;
import com.evravan.nightmarecraft.entities.goals.global.shooting.RegionTargetGoal;
import com.evravan.nightmarecraft.entities.goals.guard.GuardCrossbowAttackGoal;
import com.evravan.nightmarecraft.entities.goals.guard.GuardSworkAttackGoal;
import com.evravan.nightmarecraft.network.ModDataSerializers;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Collections;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ICrossbowUser;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

public class GuardEntity extends NCStandingCreatureEntityNoDespawn implements ICrossbowUser {

    /**
     * Synced entity data read by getTexture, so clients render the variant chosen on the server.
     */
    private static final DataParameter<GuardEntity.Type> GUARD_TYPE = EntityDataManager.func_187226_a(GuardEntity.class,
            ModDataSerializers.GUARD_TYPE);
    /**
     * Written by func_213671_a and registered with a default of false.
     */
    private static final DataParameter<Boolean> CROSSBOW_CHARGING = EntityDataManager.func_187226_a(GuardEntity.class,
            DataSerializers.field_187198_h);
    /**
     * Set as the base damage of every arrow fired through func_234279_a_.
     */
    private static final double ARROW_DAMAGE = Double.MAX_VALUE;
    /**
     * Both firing paths use this velocity, func_230284_a_ and func_82196_d.
     */
    private static final float ARROW_VELOCITY = 4.0F;

    /**
     * Two slots, indexed by the slot index of each hand. Both start as the empty stack, so a read
     * never returns null.
     */
    private final NonNullList<ItemStack> handItems = NonNullList.func_191197_a(2, ItemStack.field_190927_a);

    /**
     * Set at spawn or when loaded from NBT. It must not be null before func_213281_b runs, because
     * that method reads its three coordinates.
     */
    private BlockPos originalPosition;

    public GuardEntity(EntityType<? extends NCStandingCreatureEntityNoDespawn> type, World world) {
        super(type, world);
    }

    public void setOriginalPosition(BlockPos position) {
        this.originalPosition = position;
    }

    public BlockPos getOriginalPosition() {
        return originalPosition;
    }

    /**
     * Five overrides on the base mob set; one equals Double.MAX_VALUE, the same as ARROW_DAMAGE.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 20.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.25D)
                .func_233815_a_(Attributes.field_233819_b_, 20.0D)
                .func_233815_a_(Attributes.field_233823_f_, Double.MAX_VALUE)
                .func_233815_a_(Attributes.field_233825_h_, 2.5D);
    }

    @Override
    protected void func_184651_r() {
        // The crossbow goal (1) is added ahead of the sword goal (3). Returning within 20 of the
        // original position comes at 7, and looking at players at 10.
        this.field_70715_bh.func_75776_a(1, new RegionTargetGoal(this, MonsterEntity.class, true));
        field_70714_bg.func_75776_a(0, new SwimGoal(this));
        field_70714_bg.func_75776_a(1, new GuardCrossbowAttackGoal(this, 20.0D));
        field_70714_bg.func_75776_a(3, new GuardSworkAttackGoal(this, 2.0D, true));
        field_70714_bg.func_75776_a(7, new MoveToOriginalPositionGoal(this, 1.0D, 20));
        field_70714_bg.func_75776_a(10, new LookAtIfNoAttackTarget(this, PlayerEntity.class, 8.0F, 1.0F));
    }

    @Override
    protected void func_70088_a() {
        // The parent's parameters are registered first. Each parameter here is defined once, with
        // REGULAR and false as defaults, before any get or set.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(GUARD_TYPE, GuardEntity.Type.REGULAR);
        this.field_70180_af.func_187214_a(CROSSBOW_CHARGING, false);
    }

    public ResourceLocation getTexture() {
        return this.getGuardType().texture;
    }

    public void equipGuard() {
        // nextInt(3) returns 0, 1 or 2, and only 0 takes this branch. That is a one-in-three
        // chance.
        if (this.field_70146_Z.nextInt(3) == 0) {
            this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151040_l));
            this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_185159_cQ));
        } else {
            this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_222114_py));
            // The off hand is set to empty explicitly, so calling equipGuard again clears a
            // previous off-hand item.
            this.func_184201_a(EquipmentSlotType.OFFHAND, ItemStack.field_190927_a);
        }
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        // Returns an empty list for armor. Together with the two overrides below, this means armor
        // is never kept.
        return Collections.emptyList();
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slotIn) {
        // Hand slots map into handItems by slot index. Any other slot reads as the empty stack.
        return slotIn.func_188453_a() == EquipmentSlotType.Group.HAND ? this.handItems.get(slotIn.func_188454_b())
                : ItemStack.field_190927_a;
    }

    @Override
    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
        // A stack for a slot outside the hand group is discarded.
        if (slotIn.func_188453_a() == EquipmentSlotType.Group.HAND) {
            this.handItems.set(slotIn.func_188454_b(), stack);
        }
    }

    public GuardEntity.Type getGuardType() {
        return this.field_70180_af.func_187225_a(GUARD_TYPE);
    }

    public void setGuardType(Type type) {
        this.field_70180_af.func_187227_b(GUARD_TYPE, type);
    }

    public void func_213671_a(boolean isCharging) {
        this.field_70180_af.func_187227_b(CROSSBOW_CHARGING, isCharging);
    }

    @Override
    public void func_230284_a_(LivingEntity target, ItemStack stack, ProjectileEntity projectileEntity, float angle) {
        // The stack is ignored, and the five-argument overload runs with ARROW_VELOCITY.
        this.func_234279_a_(this, target, projectileEntity, angle, ARROW_VELOCITY);
    }

    @Override
    public void func_230283_U__() {
        this.field_70708_bq = 0;
    }

    @Override
    public void func_82196_d(LivingEntity target, float distanceFactor) {
        // Target and distanceFactor are ignored. The shot always uses ARROW_VELOCITY.
        this.func_234281_b_(this, ARROW_VELOCITY);
    }

    @Override
    public boolean func_230280_a_(ShootableItem item) {
        // Only field_222114_py is accepted as a weapon this guard can fire.
        return item == Items.field_222114_py;
    }

    @Override
    public ItemStack func_213356_f(ItemStack shootable) {
        // Searches for ammo with the shootable item's own predicate. If none is found it falls
        // back to a new field_151032_g stack, so the guard never lacks ammo. Items that are not
        // ShootableItem get the empty stack.
        if (shootable.func_77973_b() instanceof ShootableItem) {
            Predicate<ItemStack> predicate = ((ShootableItem) shootable.func_77973_b()).func_220006_d();
            ItemStack itemstack = ShootableItem.func_220005_a(this, predicate);
            return itemstack.func_190926_b() ? new ItemStack(Items.field_151032_g) : itemstack;
        } else {
            return ItemStack.field_190927_a;
        }
    }

    @Override
    public void func_234279_a_(LivingEntity shooter, LivingEntity target, ProjectileEntity projectile, float angle,
            float velocity) {
        // Horizontal offsets are measured from shooter to target, but the vertical offset starts
        // at the projectile's y. The result, with angle, goes to func_234280_a_ for the aim
        // vector.
        double xDiff = target.func_226277_ct_() - shooter.func_226277_ct_();
        double zDiff = target.func_226281_cx_() - shooter.func_226281_cx_();
        double yDiff = target.func_226280_cw_() - projectile.func_226278_cu_();
        Vector3f vector3f = this.func_234280_a_(shooter, new Vector3d(xDiff, yDiff, zDiff), angle);
        // Damage is overridden only for AbstractArrowEntity projectiles; others keep their own.
        if (projectile instanceof AbstractArrowEntity) {
            ((AbstractArrowEntity) projectile).func_70239_b(ARROW_DAMAGE);
        }

        // The last argument, 0.0F, adds no scatter to the aimed direction.
        projectile.func_70186_c(vector3f.func_195899_a(), vector3f.func_195900_b(), vector3f.func_195902_c(), velocity,
                0.0F);
        // Pitch is 1/(r*0.4+0.8) with r in [0,1), so it falls in (0.833, 1.25]. For r=0.5 it is
        // 1/1.0 = 1.0.
        shooter.func_184185_a(SoundEvents.field_219616_bH, 1.0F,
                1.0F / (shooter.func_70681_au().nextFloat() * 0.4F + 0.8F));
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
            @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        // Runs before the superclass call, so equipment, originalPosition and type are already set
        // when spawn data is finished.
        this.equipGuard();
        this.originalPosition = this.func_233580_cy_();
        this.setGuardType(GuardEntity.Type.random(this.field_70146_Z));
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);

        // The type is stored as its ordinal. Reordering or inserting Type constants changes which
        // variant existing saves load as.
        nbt.func_74768_a("GuardType", this.getGuardType().ordinal());
        nbt.func_74780_a("originalX", originalPosition.func_177958_n());
        nbt.func_74780_a("originalY", originalPosition.func_177956_o());
        nbt.func_74780_a("originalZ", originalPosition.func_177952_p());

        // save items
        ListNBT listNbt = new ListNBT();
        // Entry 0 is read back into OFF_HAND and entry 1 into MAIN_HAND in func_70037_a, so this
        // order must stay in step. An empty hand is still written, as an empty compound, which
        // keeps both indices in place.
        CompoundNBT leftArm = new CompoundNBT();
        if (!this.func_184592_cb().func_190926_b())
            this.func_184592_cb().func_77955_b(leftArm);
        listNbt.add(leftArm);
        CompoundNBT righArm = new CompoundNBT();
        if (!this.func_184614_ca().func_190926_b())
            this.func_184614_ca().func_77955_b(righArm);
        listNbt.add(righArm);
        nbt.func_218657_a("hands", listNbt);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);

        // An absent key reads as 0, giving the first constant, HOLY. A number outside 0–2 throws.
        this.setGuardType(GuardEntity.Type.values()[compound.func_74762_e("GuardType")]);

        // load items
        if (compound.func_150297_b("hands", Constants.NBT.TAG_LIST)) {
            ListNBT listnbt1 = compound.func_150295_c("hands", Constants.NBT.TAG_COMPOUND);
            this.func_184611_a(Hand.OFF_HAND, ItemStack.func_199557_a(listnbt1.func_150305_b(0)));
            this.func_184611_a(Hand.MAIN_HAND, ItemStack.func_199557_a(listnbt1.func_150305_b(1)));
        }

        // Missing coordinate keys read as 0, which yields block position 0,0,0.
        this.originalPosition = new BlockPos(compound.func_74769_h("originalX"), compound.func_74769_h("originalY"),
                compound.func_74769_h("originalZ"));
    }

    /**
     * Each constant builds its texture path in the nightmarecraft namespace. For example, HOLY
     * gives textures/entity/guard/holy_guard.png.
     */
    public static enum Type {
        HOLY("holy_guard"),
        REGULAR("guard"),
        STANDARD("standard_guard");

        public final ResourceLocation texture;

        private Type(String textureName) {
            this.texture = new ResourceLocation("nightmarecraft",
                    "textures/entity/guard/" + textureName + ".png");
        }

        /**
         * All three constants have equal odds, because nextInt(3) returns 0, 1 or 2.
         */
        public static Type random(Random random) {
            Type[] types = values();
            return types[random.nextInt(types.length)];
        }
    }

    @Override
    public void func_70624_b(@Nullable LivingEntity entitylivingbaseIn) {
        // Before the superclass stores a new target, that target has drops disabled through the
        // object Helpers.getDuck returns. A null argument skips this step.
        if (entitylivingbaseIn != null) {
            Helpers.getDuck(entitylivingbaseIn).setDropsEnabled(false);
        }

        super.func_70624_b(entitylivingbaseIn);
    }
}
