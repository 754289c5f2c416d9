/*
 * Defines an abstract hostile mob base: a static attribute builder, the goals it registers, a
 * spawn check handed to EntityHelper, a melee hook that may call func_70015_d on the struck
 * entity, and turning a VillagerEntity passed to func_241847_a into a zombie villager on NORMAL or
 * HARD difficulty. The per-tick method checks the overridable shouldBurnInDay hook, which returns
 * false here, so its head-item and func_70015_d(8) branch can only run in subclasses that return
 * true. The sound getters and the step-sound hook return fixed sound events that subclasses can
 * override.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.TurtleEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Abstract, so only subclasses are built, each passing its own EntityType through the constructor.
 */
public abstract class ZombieBaseEntity extends NCMonsterEntity {

    public ZombieBaseEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Starts from the MonsterEntity.func_234295_eP_ defaults and sets four attributes to 35.0,
     * 0.23, 3.0 and 2.0. The 0.23 is a float cast to double, so the stored value is that float's
     * nearest double, not exactly 0.23.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MonsterEntity.func_234295_eP_()
                .func_233815_a_(Attributes.field_233819_b_, 35.0D)
                .func_233815_a_(Attributes.field_233821_d_, (double)0.23F)
                .func_233815_a_(Attributes.field_233823_f_, 3.0D)
                .func_233815_a_(Attributes.field_233826_i_, 2.0D);
    }

    @Override
    protected void func_184651_r() {
        // Goals on field_70714_bg drive looking, walking and melee, and goals on field_70715_bh
        // pick targets. Lower numbers win, so the priority-2 melee goal outranks the priority-7
        // wandering and the priority-8 look goals.
        this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.0D, false));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        // This second HurtByTargetGoal shares priority 1 with the one above and also applies
        // func_220794_a with ZombifiedPiglinEntity.
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this).func_220794_a(ZombifiedPiglinEntity.class));
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
        // Villagers are targeted with false as the third argument, while the player and iron golem
        // goals pass true.
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, AbstractVillagerEntity.class, false));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true));
        // Turtles are the lowest-ranked target, with the extra arguments 10, true, false and the
        // TurtleEntity.field_203029_bx predicate.
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TurtleEntity.class, 10, true, false, TurtleEntity.field_203029_bx));
    }

    @Override
    public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn) {
        // Spawn permission comes only from EntityHelper.canSpawnMonster at the current block
        // position, with no superclass check added.
        return EntityHelper.canSpawnMonster(worldIn, spawnReasonIn, this.func_233580_cy_());
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223223_b_;
    }

    public boolean func_70652_k(Entity entityIn) {
        boolean flag = super.func_70652_k(entityIn);
        // The extra effect is tried only when the superclass reports that the hit succeeded.
        if(flag) {
            // f is read from the world at this entity's position. The chance is f * 0.3 and the
            // argument is 2 * (int) f, which truncates before doubling: f = 1.5 gives a 45% chance
            // and passes 2, while f = 0.9 gives 27% but passes 0.
            float f = this.field_70170_p.func_175649_E(this.func_233580_cy_()).func_180168_b();
            // All three must hold: the stack from func_184614_ca is empty, func_70027_ad is true
            // for this entity, and the random roll falls below the chance.
            if (this.func_184614_ca().func_190926_b() && this.func_70027_ad() && this.field_70146_Z.nextFloat() < f * 0.3F) {
                entityIn.func_70015_d(2 * (int)f);
            }
        }

        return flag;
    }

    public void func_241847_a(ServerWorld world, LivingEntity entityLivingIn) {
        super.func_241847_a(world, entityLivingIn);
        // On EASY or PEACEFUL, or for any entity that is not a VillagerEntity, nothing happens
        // beyond the superclass call.
        if ((world.func_175659_aa() == Difficulty.NORMAL || world.func_175659_aa() == Difficulty.HARD) && entityLivingIn instanceof VillagerEntity) {
            // On NORMAL the conversion is skipped half the time; on HARD it always goes ahead.
            if (world.func_175659_aa() != Difficulty.HARD && this.field_70146_Z.nextBoolean()) {
                return;
            }

            VillagerEntity villagerentity = (VillagerEntity)entityLivingIn;
            ZombieVillagerEntity zombievillagerentity = EntityType.field_200727_aF.func_200721_a(world);
            // The new entity takes state from the villager through func_82149_j, and this happens
            // before func_70106_y is called on the villager.
            zombievillagerentity.func_82149_j(villagerentity);
            villagerentity.func_70106_y();
            // Set up with SpawnReason.CONVERSION, a new ZombieEntity.GroupData(false, true) and
            // the world's value at the new entity's position.
            zombievillagerentity.func_213386_a(world, world.func_175649_E(zombievillagerentity.func_233580_cy_()), SpawnReason.CONVERSION, new ZombieEntity.GroupData(false, true), (CompoundNBT)null);
            zombievillagerentity.func_213792_a(villagerentity.func_213700_eh());
            zombievillagerentity.func_213790_g(villagerentity.func_213706_dY().func_222199_a());
            zombievillagerentity.func_213789_a(villagerentity.func_213708_dV());
            zombievillagerentity.func_82227_f(villagerentity.func_70631_g_());
            zombievillagerentity.func_94061_f(villagerentity.func_175446_cd());
            // These two values are copied only when func_145818_k_ is true, and func_110163_bv
            // below is called only when func_104002_bU is true.
            if (villagerentity.func_145818_k_()) {
                zombievillagerentity.func_200203_b(villagerentity.func_200201_e());
                zombievillagerentity.func_174805_g(villagerentity.func_174833_aM());
            }

            if (villagerentity.func_104002_bU()) {
                zombievillagerentity.func_110163_bv();
            }

            // The new entity takes this entity's func_190530_aW value before func_217376_c adds it
            // to the world.
            zombievillagerentity.func_184224_h(this.func_190530_aW());
            world.func_217376_c(zombievillagerentity);
            if (!this.func_174814_R()) {
                // world event 1026: villager infected by a zombie
                world.func_217378_a((PlayerEntity)null, 1026, this.func_233580_cy_(), 0);
            }
        }

    }

    /**
     * Hook for subclasses; returning false here turns off the whole head-item and func_70015_d(8)
     * branch in func_70636_d.
     */
    protected boolean shouldBurnInDay() {
        return false;
    }

    public void func_70636_d() {
        // When func_70089_S is false this block is skipped, but super.func_70636_d still runs
        // afterwards in every case.
        if (this.func_70089_S()) {
            boolean flag = this.shouldBurnInDay() && this.func_204609_dp();
            if (flag) {
                ItemStack itemstack = this.func_184582_a(EquipmentSlotType.HEAD);
                if (!itemstack.func_190926_b()) {
                    if (itemstack.func_77984_f()) {
                        // Adds 0 or 1 damage on each call. Once damage reaches func_77958_k,
                        // func_213361_c is called for the slot and the slot is set to the empty
                        // stack.
                        itemstack.func_196085_b(itemstack.func_77952_i() + this.field_70146_Z.nextInt(2));
                        if (itemstack.func_77952_i() >= itemstack.func_77958_k()) {
                            this.func_213361_c(EquipmentSlotType.HEAD);
                            this.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
                        }
                    }

                    // Any non-empty head stack, damageable or not, clears flag, so func_70015_d(8)
                    // runs only when the head slot is empty.
                    flag = false;
                }

                if (flag) {
                    this.func_70015_d(8);
                }
            }
        }

        super.func_70636_d();
    }

    /**
     * Each sound getter returns one fixed SoundEvents entry; subclasses override these to change
     * the sounds.
     */
    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187899_gZ;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187934_hh;
    }

    public SoundEvent func_184615_bR() {
        return SoundEvents.field_187930_hd;
    }

    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Volume is fixed at 0.15 and pitch comes from Helpers.getRandomPitch. The position and
        // block arguments are ignored, so every block plays whatever getStepSound returns.
        this.func_184185_a(this.getStepSound(), 0.15F, Helpers.getRandomPitch());
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.field_187939_hm;
    }

}
