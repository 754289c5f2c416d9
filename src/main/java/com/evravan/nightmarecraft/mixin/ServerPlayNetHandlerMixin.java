/*
 * When a player uses an entity, the squared-distance check is replaced with a bounding-box overlap
 * test.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.IServerPlayNetHandler;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraftforge.common.ForgeMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ServerPlayNetHandler.class)
public abstract class ServerPlayNetHandlerMixin implements IServerPlayNetHandler {
    /**
     * The caller gets 0.0 instead of the real squared distance when the player's box meets the
     * target's box grown by the player's reach attribute plus 1. Otherwise it gets 40.0.
     */
    @Redirect(method = "processUseEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/ServerPlayerEntity;getDistanceSq(Lnet/minecraft/entity/Entity;)D"))
    private double changeDistanceCheck(ServerPlayerEntity instance, Entity entity) {
        // Bounding boxes overlapping within reach + 1 count as in range
        return instance.func_174813_aQ().func_72326_a( entity.func_174813_aQ().func_186662_g(instance.func_233637_b_(ForgeMod.REACH_DISTANCE.get()) + 1) ) ? 0.0D : 40.0D;
    }
}
