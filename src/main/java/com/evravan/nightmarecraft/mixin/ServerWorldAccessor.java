/*
 * Exposes ServerWorld's map from UUID to Entity, so other code can look up entities in it by UUID.
 */
package com.evravan.nightmarecraft.mixin;

import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ServerWorld.class)
public interface ServerWorldAccessor {
    @Accessor
    Map<UUID, Entity> getEntitiesByUuid();
}
