/*
 * A display-only living entity that turns each tick to face the client camera and has no
 * equipment. The camera position comes through DistExecutor only on the client, so on the server
 * the tick does nothing. Its GeckoLib controller always returns STOP, and the attributes give it
 * 20 for field_233818_a_ and 0 for field_233821_d_.
 */
package com.evravan.nightmarecraft.entities.other;

import com.evravan.nightmarecraft.util.ClientHelper;
import com.google.common.collect.Lists;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class NMCLogoEntity extends LivingEntity implements IAnimatable {
    public NMCLogoEntity(EntityType<? extends NMCLogoEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * The superclass tick is not called, so turning toward the camera is the only per-tick
     * behaviour here.
     */
    @Override
    public void func_70071_h_() {
        // safeCallWhenOn runs the supplier only on the client and yields null elsewhere; the null
        // check skips the turn in that case.
        Vector3d camPos = DistExecutor.safeCallWhenOn(Dist.CLIENT, () -> ClientHelper::getCameraPosition);

        if (camPos != null)
            this.func_200602_a(EntityAnchorArgument.Type.EYES, camPos);
    }

    /**
     * Client-only render box that reuses the entity's own func_174813_aQ box.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public AxisAlignedBB func_184177_bl() {
        return func_174813_aQ();
    }

    protected final AnimationFactory factory = new AnimationFactory(this);

    @Override
    public void registerControllers(AnimationData animationData) {
        // The controller's predicate returns STOP for every event, so no animation plays.
        animationData.addAnimationController(new AnimationController(this, "no_controller", 0,
                event -> PlayState.STOP));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return LivingEntity.func_233639_cI_()
          .func_233815_a_(Attributes.field_233818_a_, 20)
          .func_233815_a_(Attributes.field_233821_d_, 0);
    }

    /**
     * A fresh empty list on every call means no equipment is ever reported.
     */
    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return Lists.newArrayList();
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slotIn) {
        return ItemStack.field_190927_a;
    }

    /**
     * Setting a slot has no effect, so func_184582_a always returns the empty stack.
     */
    @Override
    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
        // Don't care what you try to populate me with
    }

    @Override
    public HandSide func_184591_cq() {
        return HandSide.RIGHT;
    }
}
