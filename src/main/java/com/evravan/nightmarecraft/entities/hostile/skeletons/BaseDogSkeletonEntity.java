/*
 * A hostile skeleton mob that blocks hits, strikes back during a block, and can be killed outright
 * by a look aimed at a small box above its body. Four synced boolean flags (SWING, STAB, BLOCK,
 * DEAD) feed two GeckoLib animation controllers. Server-side logic sets these flags. func_70097_a
 * decides whether to block and calls touchTheHeart, and updateBlock, run from func_70636_d, times
 * each block with the timer field and strikes the target partway through. When the death counter
 * reaches getDeathTime(), func_70609_aI removes the entity and spawns particles.
 */
package com.evravan.nightmarecraft.entities.hostile.skeletons;

import com.evravan.nightmarecraft.entities.ISpecialDeath;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BaseDogSkeletonEntity extends NCMonsterEntity implements IAnimatable, ISpecialDeath 
{
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Synced data keys. func_70088_a registers each one as false, and the animation predicates
     * read them, so values written on the server also drive the animations on clients.
     */
    private static final DataParameter<Boolean> SWING = EntityDataManager.func_187226_a(BaseDogSkeletonEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> STAB = EntityDataManager.func_187226_a(BaseDogSkeletonEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> BLOCK = EntityDataManager.func_187226_a(BaseDogSkeletonEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DEAD = EntityDataManager.func_187226_a(BaseDogSkeletonEntity.class, DataSerializers.field_187198_h);

    /**
     * blockTime is how many updateBlock calls a block lasts. timer counts up from 0 during a
     * block, and resetBlock puts it back to 0 whenever a new block starts.
     */
    private int blockTime = 26;
    private int timer = 0;

    public BaseDogSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) 
    {
        super(type, worldIn);
    }

    /**
     * Starts from MobEntity's default attribute map and overrides five values.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes()
	{
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 40.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.2D)
				.func_233815_a_(Attributes.field_233823_f_, 0.5D)
				.func_233815_a_(Attributes.field_233819_b_, 40.0D)
                .func_233815_a_(Attributes.field_233825_h_, 2.5D);
    }

    @Override
    public CreatureAttribute func_70668_bt() 
    {
        return CreatureAttribute.field_223223_b_;
    }

    @Override
    protected int func_70693_a(PlayerEntity player)
	{
		return 8;
    }

    @Override
    protected void func_70088_a() 
    {
        // Every flag starts false, so a new entity plays walk or idle and no attack layer.
        this.field_70180_af.func_187214_a(SWING, false);
        this.field_70180_af.func_187214_a(STAB, false);
        this.field_70180_af.func_187214_a(BLOCK, false);
        this.field_70180_af.func_187214_a(DEAD, false);
        super.func_70088_a();
    }

    @Override
    public boolean func_230279_az_() 
    {
		return true;
    }
    
    @Override
    protected void func_184651_r()
    {
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<PlayerEntity> (this, PlayerEntity.class, false));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70714_bg.func_75776_a(4, new WaterAvoidingRandomWalkingGoal(this, 1.3f));
        super.func_184651_r();
    }

    /**
     * DEAD overrides everything else and loops "death". Otherwise the limb swing amount, tested by
     * EntityHelper.isMoving, chooses between walk and idle.
     */
    private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) 
    {
        if (!this.field_70180_af.func_187225_a(DEAD)) 
        {
            if (EntityHelper.isMoving(event.getLimbSwingAmount())) 
                event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
            else 
                event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }
        else 
            event.getController().setAnimation(new AnimationBuilder().addAnimation("death", true));
        return PlayState.CONTINUE;
    }

    /**
     * The flags are checked in the order SWING, STAB, BLOCK, so the first one set wins; with SWING
     * and BLOCK both true, swing_right plays. With no flag set, or once DEAD is set, the method
     * returns STOP and this layer plays nothing.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) 
    {
        if (!this.field_70180_af.func_187225_a(DEAD)) 
        {
            if (this.field_70180_af.func_187225_a(SWING)) 
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("swing_right", true));
                return PlayState.CONTINUE;
            }
            
            if (this.field_70180_af.func_187225_a(STAB)) 
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("stab", true));
                return PlayState.CONTINUE;
            }
            
            if (this.field_70180_af.func_187225_a(BLOCK)) 
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("block", true));
                return PlayState.CONTINUE;
            }
        }
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data) 
    {
        // The two controllers run side by side: one for movement and death, the other for attack
        // and block poses layered over it.
        data.addAnimationController(new AnimationController(this, "predicateMotion", 0, this::predicateMotion));
        data.addAnimationController(new AnimationController(this, "predicateAttack", 0, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() 
    {
        return this.factory;
    }

    @Override
    public void func_70636_d()
    {
        // Block timing runs only when field_72995_K is false, the same guard func_70097_a uses
        // before its blocking logic.
        if (!this.field_70170_p.field_72995_K)
            updateBlock();

        super.func_70636_d();
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) 
    {
        // Each hand gets a random entry of FourArmsSkeletonEntity.ITEM_HOLD. Then, with a 1 in 6
        // chance (nextInt(6) == 0), the off-hand item is replaced by Items.field_185159_cQ.
        this.func_184611_a(Hand.MAIN_HAND, new ItemStack(FourArmsSkeletonEntity.ITEM_HOLD[this.field_70146_Z.nextInt(FourArmsSkeletonEntity.ITEM_HOLD.length)]));
        this.func_184611_a(Hand.OFF_HAND, new ItemStack(FourArmsSkeletonEntity.ITEM_HOLD[this.field_70146_Z.nextInt(FourArmsSkeletonEntity.ITEM_HOLD.length)]));
        if (field_70146_Z.nextInt(6) == 0)
            this.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_185159_cQ));
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public boolean isAttacking()
    {
        // True during a swing or a stab; func_70097_a never starts a block while this holds.
        return this.field_70180_af.func_187225_a(SWING) || this.field_70180_af.func_187225_a(STAB);
    }

    public void setSwing(boolean flag)
    {
        this.field_70180_af.func_187227_b(SWING, flag);
    }

    public void setStab(boolean flag)
    {
        this.field_70180_af.func_187227_b(STAB, flag);
    }

    public void setBlock(boolean flag)
    {
        this.field_70180_af.func_187227_b(BLOCK, flag);
    }

    public boolean getSwing()
    {
        return this.field_70180_af.func_187225_a(SWING);
    }

    public boolean getStab()
    {
        return this.field_70180_af.func_187225_a(STAB);
    }

    public boolean getBlock()
    {
        return this.field_70180_af.func_187225_a(BLOCK);
    }

    @Override
    protected void func_70609_aI()
    {
        // The counter rises on every call and DEAD is set each time. Because the test is ==,
        // removal and the burst of 20 particles happen once, on the call where the counter equals
        // getDeathTime() (20). Particle velocities are Gaussian with a standard deviation of 0.02.
        ++this.field_70725_aQ;
        this.field_70180_af.func_187227_b(DEAD, true);
        if (field_70725_aQ == this.getDeathTime())
        {
            this.func_70106_y();
            for (int i = 0; i < 20; ++i) 
            {
                double velX = this.field_70146_Z.nextGaussian() * 0.02;
                double velY = this.field_70146_Z.nextGaussian() * 0.02;
                double velZ = this.field_70146_Z.nextGaussian() * 0.02;
                this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0), this.func_226279_cv_(), this.func_226287_g_(1.0), velX, velY, velZ);
            }
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) 
    {
        // Checks run in order. An active block absorbs the whole hit. Any living attacker then
        // gets the heart test. An attacker that fails EntityHelper.isFacingEntity(this, entity,
        // 22) bypasses blocking. Otherwise a coin flip can start a block.
        if (!this.field_70170_p.field_72995_K) 
        {
            if (this.field_70180_af.func_187225_a(BLOCK))
                return false;

            Entity entity = source.func_76346_g();
            if (entity instanceof LivingEntity)
                touchTheHeart((LivingEntity) entity);
            // With no attacker, entity is null and the facing test is skipped. The next condition
            // also requires an attacker, so such damage falls through to the final full-damage
            // call.
            if (entity != null && !EntityHelper.isFacingEntity(this, entity, 22)) 
                return super.func_70097_a(source, amount);
            if (this.field_70146_Z.nextBoolean() && !isAttacking() && source.func_76346_g() != null) 
            {
                // An attacker holding a FirearmItem in the main hand always gets full damage, even
                // when the coin flip would have blocked.
                if (entity instanceof LivingEntity && ((LivingEntity) entity).func_184614_ca().func_77973_b() instanceof FirearmItem)
                    return super.func_70097_a(source, amount);

                // Resetting timer before raising BLOCK makes updateBlock play the block sound and
                // count from 0. Hits under 20 are fully absorbed, and stronger ones pass at half;
                // for example, 30 becomes 15.
                resetBlock();
                setBlock(true);
                if (amount < 20.0f)
                    return false;
                return super.func_70097_a(source, amount / 2);
            }
        }
        return super.func_70097_a(source, amount);
    }

    // Kills instantly when the attacker's line of sight, at this entity's distance, lands in the heart box above it.
    private void touchTheHeart(LivingEntity entity)
    {
        // The attacker's look vector, normalised and scaled to the distance between the two
        // entities, is added to the attacker's eye height, giving the point the attacker looks at
        // at this entity's range. The heart box is 0.5 wide around this entity's x and z, and
        // spans 2.1 to 2.45 above its func_226278_cu_() (2.2 plus size 0.25).
        if (entity != null && EntityHelper.isFacingEntity(this, entity, 1)) {
            double dist = this.func_70032_d(entity);
            Vector3d hitPos = entity.func_70040_Z().func_72432_b();
            hitPos = hitPos.func_186678_a(dist);
            double hitX = entity.func_226277_ct_() + hitPos.field_72450_a;
            double hitY = entity.func_226278_cu_() + entity.func_70047_e() + hitPos.field_72448_b;
            double hitZ = entity.func_226281_cx_() + hitPos.field_72449_c;
            float size = 0.25f;
            AxisAlignedBB heart = new AxisAlignedBB(this.func_226277_ct_() - size, this.func_226278_cu_() + 2.1, this.func_226281_cx_() - size, this.func_226277_ct_() + size, this.func_226278_cu_() + 2.2 + size, this.func_226281_cx_() + size);
            if (heart.func_197744_e(hitX, hitY, hitZ)) 
            {
                // The source credits the attacker as a player or a mob. Calling super with
                // Float.MAX_VALUE skips this class's blocking rules entirely. The ServerWorld cast
                // depends on touchTheHeart being reached only from the server branch of
                // func_70097_a.
                DamageSource heartSource = entity instanceof PlayerEntity ? DamageSource.func_76365_a((PlayerEntity) entity) : DamageSource.func_76358_a(entity);
                super.func_70097_a(heartSource, Float.MAX_VALUE);
                ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 2.2D, this.func_226281_cx_(), 10, 0.2D, 0.2D, 0.2D, 0.0D);
            }
        }
    }

    private void resetBlock()
    {
        timer = 0;
    }

    private void updateBlock()
    {
        // BLOCK is also what makes func_70097_a refuse all damage, so a block in progress can't be
        // restarted by further hits.
        if (!this.field_70180_af.func_187225_a(BLOCK))
            return;

        // timer is 0 only on the first call of a block, so the sound plays once per block.
        if (this.timer == 0)
            this.field_70170_p.func_184133_a(null, this.func_233580_cy_(), SoundInit.soundMap.get("dog_skeleton_attack_block"), this.func_184176_by(), 1f, 1f);

        // Horizontal velocity is zeroed while vertical velocity is kept, so the mob holds its
        // place but can still fall.
        this.func_213293_j(0.0, this.func_213322_ci().field_72448_b, 0.0);

        // timer goes up whether or not there is a target. The strike is tested after the
        // increment, so it lands on the 16th call, and the 27th call (timer already 26) clears
        // BLOCK.
        if (timer < blockTime) 
        {
            ++timer;
            LivingEntity target = this.func_70638_az();
            if (target != null) 
            {
                EntityHelper.faceEntity(this, target, 180.0f, 180.0f);
                // A target closer than 2.5 takes 10 damage credited to this mob. If
                // func_184585_cz() is true instead, the item from func_184607_cu() takes 30
                // damage, with a break callback for the target's func_184600_cs() hand.
                if (timer == 16 && this.func_70032_d(target) < 2.5) 
                {
                    if (!target.func_184585_cz())
                        target.func_70097_a(DamageSource.func_76358_a(this), 10f);
                    else
                        target.func_184607_cu().func_222118_a(30, target, (playerIn) -> playerIn.func_213334_d(target.func_184600_cs()));
                }
            }
        } 
        else 
            setBlock(false);
    }

    @Override
    protected SoundEvent func_184639_G() 
    {
        // Each sound is looked up by key in SoundInit.soundMap.
        return SoundInit.soundMap.get("dog_skeleton_ambient");
    }

    @Override
    public SoundEvent func_184615_bR()
    {
        return SoundInit.soundMap.get("dog_skeleton_death");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
    {
        return SoundInit.soundMap.get("dog_skeleton_hurt");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn)
    {
        // The step sound plays at volume 0.15, with its pitch taken from Helpers.getRandomPitch().
        this.func_184185_a(SoundInit.soundMap.get("dog_skeleton_walking"), 0.15F, Helpers.getRandomPitch());
    }

    @Override
    public int getDeathTime()
    {
        // func_70609_aI compares its counter against this value of 20 to decide when to remove the
        // body.
        return 20;
    }
}
