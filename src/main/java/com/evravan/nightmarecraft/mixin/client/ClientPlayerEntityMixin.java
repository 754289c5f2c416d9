/*
 * Adds three hooks to the client player. Moving into a different chunk column first asks
 * EntityLightManager to enable chunk lights at the destination. Rotation input is ignored while
 * ClientHelper reports the look as frozen. The motion vector reads as zero while movement is
 * frozen.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.entities.light.EntityLightManager;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.vector.Vector3d;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ClientPlayerEntity.class)
public abstract class ClientPlayerEntityMixin extends AbstractClientPlayerEntity {
    protected ClientPlayerEntityMixin(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void func_226288_n_(double x, double y, double z) {
        // Floor then shift by 4 turns a coordinate into a chunk index: x = -0.5 floors to -1 and
        // lands in chunk -1, not 0.
        int newChunkX = (int)Math.floor(x) >> 4, newChunkZ = (int)Math.floor(z) >> 4;

        // Compares against the current block position before super applies the new one; after
        // super both would match and no change would be seen.
        if(!EntityLightManager.isDisabled() && (
                this.func_233580_cy_().func_177958_n() >> 4 != newChunkX || this.func_233580_cy_().func_177952_p() >> 4 != newChunkZ
        )) {
            EntityLightManager.enableChunkLightsAt(newChunkX, newChunkZ);
        }

        super.func_226288_n_(x, y, z);
    }

    @Override
    public void func_195049_a(double yaw, double pitch) {
        // Returning early drops the yaw and pitch entirely instead of storing them for later.
        if(ClientHelper.getPlayerLookFrozen()) return;
        super.func_195049_a(yaw, pitch);
    }

    @Override
    public Vector3d func_213322_ci() {
        // Returns the zero vector constant while frozen; the stored motion is not changed.
        return ClientHelper.getPlayerMoveFrozen() ? Vector3d.field_186680_a : super.func_213322_ci();
    }
}
