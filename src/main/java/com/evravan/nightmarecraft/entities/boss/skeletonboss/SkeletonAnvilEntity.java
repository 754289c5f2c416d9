/*
 * A monster with no goals and no animation controllers, tied to a SkeletonBossEntity. On the
 * server, each tick calls func_75499_g on its navigator and removes the entity whenever boss is
 * still null. getBoss searches a box grown by 15 on every axis and caches the result.
 */
package com.evravan.nightmarecraft.entities.boss.skeletonboss;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class SkeletonAnvilEntity extends NCMonsterEntity implements ISkeletonBoss {
    AnimationFactory factory = new AnimationFactory(this);
    /**
     * Package-private; stays null until getBoss finds a boss or other code in the package sets it.
     */
    SkeletonBossEntity boss;

    public SkeletonAnvilEntity(EntityType<? extends SkeletonAnvilEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    protected void func_184651_r() {
    }

    @Override
    public void func_70071_h_() {
        if (!this.field_70170_p.func_201670_d()) {
            this.func_70661_as().func_75499_g();
            if (boss == null) {
                // The entity survives a server tick only if boss was assigned before it.
                func_70106_y();
            }
        }
        super.func_70071_h_();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Client-side calls report no damage and never reach super.
        if (field_70170_p.field_72995_K) return false;
        // With health 5 and a hit of 20, the amount becomes 4.9999, so this call alone never asks
        // for the full remaining health.
        amount = (float) Math.min(amount, func_110143_aJ()-0.0001);
        return super.func_70097_a(source, amount);
    }

    public boolean func_213392_I() {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public Vector3d func_241843_o(float partialTicks) {
        // Uses the entity's position raised by 0.4 on the y axis.
        return this.func_213303_ch().func_72441_c(0, 0.4, 0);
    }

    public SkeletonBossEntity getBoss() {
        if (boss == null) {
            // The search runs only while boss is null; after that the cached reference is returned
            // even if that boss later leaves the box.
            boss = field_70170_p.func_225318_b(SkeletonBossEntity.class, new EntityPredicate(), this, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), func_174813_aQ().func_72314_b(15,15,15));
        }
        return boss;
    }
}
