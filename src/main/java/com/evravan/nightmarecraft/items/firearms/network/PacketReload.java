/*
 * Reload request handled on the game thread: the sender's func_184614_ca firearm calls preReload
 * when canReload allows it. A dual-wieldable gun can also bring in the func_184592_cb stack, but
 * only when that stack is a dual-wieldable FirearmItem with the same dualWield value and it can
 * reload too.
 */
package com.evravan.nightmarecraft.items.firearms.network;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketReload implements SimplePacket {

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();

            if(player != null) {
                // Only a firearm in func_184614_ca starts a reload, so a lone firearm in
                // func_184592_cb is ignored.
                ItemStack gun = player.func_184614_ca();
                if(gun.func_77973_b() instanceof FirearmItem) {
                    if(((FirearmItem) gun.func_77973_b()).canReload(gun, player)) {
                        ((FirearmItem) gun.func_77973_b()).preReload(player, gun);
                    }

                    // This is checked even when the first gun could not reload, so a full first
                    // gun does not stop the second one.
                    if(FirearmItem.canDualWield(gun)) {
                        ItemStack gun2 = player.func_184592_cb();
                        if (gun2.func_77973_b() instanceof FirearmItem && FirearmItem.canDualWield(gun2)) {
                            if (((FirearmItem) gun2.func_77973_b()).canReload(gun2, player) && ((FirearmItem) gun2.func_77973_b()).dualWield == ((FirearmItem) gun.func_77973_b()).dualWield) {
                                ((FirearmItem) gun2.func_77973_b()).preReload(player, gun2);
                            }
                        }
                    }
                }
            }
        });

        ctx.get().setPacketHandled(true);
    }
}
