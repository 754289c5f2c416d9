/*
 * Carries ammo counts keyed by AmmoType to the client and writes them into the local player's ammo
 * capability. The parent class holds and serializes the map, and every constructor gives it the
 * AmmoType class. consume defers the work to the main thread and builds the client-only Handler
 * there.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.init.ModCapabilities;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class UpdateAmmoPacket extends EnumToIntMapBasedDataPacket<AmmoType> {

    @SuppressWarnings("unused")
    public UpdateAmmoPacket() {
        super(AmmoType.class);
    }

    public UpdateAmmoPacket(Map<AmmoType, Integer> ammoMap) {
        super(AmmoType.class, ammoMap);
    }

    /**
     * Wraps one type and amount, for updates that touch a single ammo kind.
     */
    public UpdateAmmoPacket(AmmoType ammoType, int amount) {
        super(AmmoType.class, ammoType, amount);
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        // safeRunWhenOn builds the Handler only on the client dist, so its client-only classes
        // stay out of server code.
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(
                Dist.CLIENT,
                () -> new UpdateAmmoPacket.Handler(this)));

        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<UpdateAmmoPacket> {
        public Handler(UpdateAmmoPacket instance) {
            super(instance);
        }

        @Override
        public void handle(UpdateAmmoPacket instance) {
            PlayerEntity playerClient = Minecraft.func_71410_x().field_71439_g;

            if (playerClient != null) {
                playerClient.getCapability(ModCapabilities.AMMO).ifPresent(cap -> {
                    // Each entry overwrites that type's count, and types not in the map keep their
                    // current value.
                    instance.map.forEach(cap::setAmmo);
                });
            }
        }
    }
}
