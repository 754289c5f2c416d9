/*
 * Fieldless message that, on the game thread, toggles the boolean light flag on a firearm the
 * sender holds and plays the SHOOT_EMPTY sound; nothing happens when the sender is null or no
 * stack in func_184214_aD is a FirearmItem.
 */
package com.evravan.nightmarecraft.items.firearms.network;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.misc.Sounds;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketFlashlight implements SimplePacket {

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            PlayerEntity player = ctx.get().getSender();

            if(player != null) {
                boolean holdingFirearm = false;
                // This scan only decides whether to toggle; toggleFlashlight searches again to
                // pick the stack.
                for(ItemStack stack : player.func_184214_aD()) {
                    if(stack.func_77973_b() instanceof FirearmItem) {
                        holdingFirearm = true;
                        break;
                    }
                }

                if(holdingFirearm) toggleFlashlight(player);
            }
        });

        ctx.get().setPacketHandled(true);
    }

    private void toggleFlashlight(PlayerEntity player) {
        // The flag flips on the held firearm stack, the func_184592_cb one when both hands hold firearms.
        ItemStack gun = player.func_184592_cb();
        // With no break, the last FirearmItem in iteration order wins, and the starting value is
        // always replaced once the caller's check has passed.
        for(ItemStack stack : player.func_184214_aD()) {
            if(stack.func_77973_b() instanceof FirearmItem) gun = stack;
        }
        gun.func_196082_o().func_74757_a("light", !gun.func_196082_o().func_74767_n("light"));
        // SHOOT_EMPTY doubles as the toggle click, at volume and pitch 1.
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), Sounds.SHOOT_EMPTY.get(), SoundCategory.PLAYERS, 1, 1);
    }
}
