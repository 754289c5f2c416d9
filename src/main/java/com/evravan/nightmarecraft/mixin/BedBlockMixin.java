/*
 * Changes two bed behaviours: in a world whose map type is ZOMBIE_APOCALYPSE, using a bed is
 * refused with a status message, and getPushReaction always answers PushReaction.IGNORE. Both
 * handlers inject at the method head and set a return value, which cancels the vanilla body.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import net.minecraft.block.BedBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BedBlock.class)
public abstract class BedBlockMixin {
    @Inject(method = "onBlockActivated", at = @At("HEAD"), cancellable = true)
    private void onOnBlockActivated(BlockState state,
                                  World worldIn,
                                  BlockPos pos,
                                  PlayerEntity player,
                                  Hand handIn,
                                  BlockRayTraceResult hit,
                                  CallbackInfoReturnable<ActionResultType> ci) {
        // Outside that map type the handler returns without a value and the vanilla
        // onBlockActivated runs unchanged.
        if (Helpers.getMapType(worldIn) == MapType.ZOMBIE_APOCALYPSE) {
            // The message is sent only when field_72995_K is false, while CONSUME is returned on
            // either side.
            if (!worldIn.field_72995_K) {
                player.func_146105_b(new TranslationTextComponent("block.minecraft.bed.not_safe"), true);
            }

            ci.setReturnValue(ActionResultType.CONSUME);
        }
    }

    @Inject(method = "getPushReaction", at = @At("HEAD"), cancellable = true)
    public void getPushReactionNotDestroy(BlockState state, CallbackInfoReturnable<PushReaction> cir) {
        // Applies to every bed state, whatever the map type.
        cir.setReturnValue(PushReaction.IGNORE);
        cir.cancel();
    }
}
