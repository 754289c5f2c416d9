package com.evravan.nightmarecraft.items.firearms.network;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Sent by the client when the player swings with a gun (the melee key). The main-hand gun starts
 * its melee swing, which stops aiming and gives the swing's attack damage while it runs.
 */
public class PacketGunMeleeAnimation implements SimplePacket {

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();

            if(player != null) {
                // preMelee does nothing while a swing or its cooldown runs, or for a gun without
                // melee.
                ItemStack gun = player.func_184614_ca();
                if(gun.func_77973_b() instanceof FirearmItem) {
                    ((FirearmItem) gun.func_77973_b()).preMelee(gun);
                }
            }
        });

        ctx.get().setPacketHandled(true);
    }
}
