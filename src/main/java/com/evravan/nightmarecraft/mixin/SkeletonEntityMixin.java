/*
 * Hands skeleton equipment over to MixinEventHandler and stops skeletons from burning in daylight.
 * The equipment hook runs in setEquipmentBasedOnDifficulty just before setItemStackToSlot is
 * called. If handleSkeletonEquipment returns true, the rest of that method is cancelled.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.events.MixinEventHandler;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.AbstractSkeletonEntity;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractSkeletonEntity.class)
abstract class SkeletonEntityMixin extends MobEntity {
    protected SkeletonEntityMixin(EntityType<? extends MobEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * With no ordinal, the hook sits before every matching setItemStackToSlot call. When the
     * handler returns false, the original item is set as usual.
     */
    @Inject(method = "setEquipmentBasedOnDifficulty", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/monster/AbstractSkeletonEntity;setItemStackToSlot(Lnet/minecraft/inventory/EquipmentSlotType;Lnet/minecraft/item/ItemStack;)V"), cancellable = true)
    private void modifyLoadout(DifficultyInstance difficulty, CallbackInfo ci) {
        AbstractSkeletonEntity skeleton = (AbstractSkeletonEntity) (Object) this;

        if (MixinEventHandler.handleSkeletonEquipment(skeleton)) {
            ci.cancel();
        }
    }

    // Skeletons never count as being in daylight for the burn check
    @ModifyVariable(method = "Lnet/minecraft/entity/monster/AbstractSkeletonEntity;livingTick()V", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/entity/monster/AbstractSkeletonEntity;isInDaylight()Z"), index = 1)
    public boolean isSkeletonInDaylightDuringBurnCheck(boolean original) {
        // index 1 is the local slot that receives the isInDaylight result, so if the local layout
        // changed, a different variable would be overwritten.
        return false;
    }
}
