/*
 * Replaces ClientWorld's entity iteration with a multiset sorted by texture. Entities added via
 * addEntityImpl go into a concurrent staging set. They are merged into the sorted set only when
 * getAllEntities is next called, which returns that set in place of the original result. Removal
 * clears an entity from both. Separately, one day-time update in a tick method is let through only
 * when a long read from the world's info is even.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.google.common.collect.TreeMultiset;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClientWorld.class)
public class ClientWorldMixin {
    protected ClientWorldMixin() {
    }

    /**
     * Orders entities by their renderer's texture, then by entity id. Entities with a null texture
     * sort before all others, which keeps entities sharing a texture adjacent.
     */
    private final TreeMultiset<Entity> entitiesByType = TreeMultiset.create((a, b) -> {
        // Textures are looked up on every comparison, so order depends on renderer state at that
        // moment; a texture that changes after insertion leaves that entity out of place.
        ResourceLocation rla = getRL(a);
        ResourceLocation rlb = getRL(b);

        int result = 0;

        if (rla != null && rlb != null) {
            result = rla.compareTo(rlb);
        } else if (rla != null) {
            result = 1;
        } else if (rlb != null) {
            result = -1;
        }

        if (result != 0) {
            return result;
        } else {
            // Ties are broken by id difference. Two entities with equal texture and id compare
            // equal, so the multiset counts them as one element with count 2.
            return a.func_145782_y() - b.func_145782_y();
        }
    });
    /**
     * A concurrent key set, so adds and removes need no outside locking, and an entity staged
     * twice is held only once.
     */
    private final Set<Entity> toBeAdded = ConcurrentHashMap.newKeySet();

    @Inject(method = "addEntityImpl", at = @At("RETURN"), cancellable = false)
    public void onAddEntityImpl(int entityIdIn, Entity entityToSpawn, CallbackInfo ci) {
        // RETURN means only calls that reach the end of addEntityImpl stage the entity.
        toBeAdded.add(entityToSpawn);
    }

    @Inject(method = "removeEntity", at = @At("HEAD"), cancellable = false)
    public void onRemoveEntity(Entity entityIn, CallbackInfo ci) {
        // Removing from staging first keeps a later getAllEntities from merging the entity back
        // in.
        toBeAdded.remove(entityIn);
        if (!entitiesByType.remove(entityIn)) {
            // Its texture changed since it was sorted in, so the set is rebuilt without it.
            List<Entity> rest = new ArrayList<>(entitiesByType);
            // Identity comparison drops only this exact object; the rest are re-inserted and
            // sorted again by their current textures.
            rest.removeIf(e -> e == entityIn);
            entitiesByType.clear();
            entitiesByType.addAll(rest);
        }
    }

    @Inject(method = "getAllEntities", at = @At("HEAD"), cancellable = true)
    public void onGetAllEntities(CallbackInfoReturnable<Iterable<Entity>> ci) {
        // Merging here makes every entity staged since the last call visible; callers then iterate
        // the live multiset itself rather than a copy.
        entitiesByType.addAll(toBeAdded);
        toBeAdded.clear();
        ci.setReturnValue(entitiesByType);
    }

    @Redirect(method = "func_239141_x_", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/world/ClientWorld;setDayTime(J)V"))
    private void onTick(ClientWorld thisClientWorld, long nextTimeValue) {
        // The setter runs only on even values: at 100 the new time is applied, and at 101 the
        // update is dropped.
        if((thisClientWorld.func_72912_H().func_82573_f() % 2L) == 0L) thisClientWorld.func_72877_b(nextTimeValue);
    }

    /**
     * Returns null when the entity has no renderer or its renderer gives no texture.
     */
    private ResourceLocation getRL(Entity entity) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityRenderer<? super Entity> renderer = mc.func_175598_ae().func_78713_a(entity);

        if (renderer != null) {
            ResourceLocation rl = renderer.func_110775_a(entity);

            if (rl != null) {
                return rl;
            }
        }

        return null;
    }
}
