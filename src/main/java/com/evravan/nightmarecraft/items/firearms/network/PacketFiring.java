/*
 * Server-side handler for a fieldless message: on the game thread it sets the firing flag to false
 * on whichever of the sender's func_184614_ca and func_184592_cb stacks holds a FirearmItem, and
 * leaves other items alone.
 */
package com.evravan.nightmarecraft.items.firearms.network;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketFiring implements SimplePacket {

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        // The work is queued so that item state changes on the game thread instead of the network
        // thread.
        ctx.get().enqueueWork(() -> {
            PlayerEntity player = ctx.get().getSender();

            //Clear the firing flag on any firearm held in either hand
            if(player != null) {
                Item item = player.func_184614_ca().func_77973_b();
                if(item instanceof FirearmItem) {
                    player.func_184614_ca().func_196082_o().func_74757_a("firing", false);
                }

                item = player.func_184592_cb().func_77973_b();
                if(item instanceof FirearmItem) {
                    player.func_184592_cb().func_196082_o().func_74757_a("firing", false);
                }
            }
        });

        // This runs at once, before the queued work.
        ctx.get().setPacketHandled(true);
    }
}
