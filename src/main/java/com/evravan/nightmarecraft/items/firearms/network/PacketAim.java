package com.evravan.nightmarecraft.items.firearms.network;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Sent by the client when the player starts or stops aiming. The held firearms' "aiming" flag is
 * set to match; a gun that cannot aim, or is reloading or in a melee swing, never starts aiming.
 */
public class PacketAim implements SimplePacket {

    private boolean aiming;

    public PacketAim() {}

    public PacketAim(boolean aiming) {
        this.aiming = aiming;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.writeBoolean(this.aiming);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        this.aiming = buffer.readBoolean();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();

            if(player != null) {
                // Both hands, so dual-wielded guns aim together.
                for(ItemStack stack : player.func_184214_aD()) {
                    if(stack.func_77973_b() instanceof FirearmItem) {
                        setAiming((FirearmItem) stack.func_77973_b(), stack);
                    }
                }
            }
        });

        ctx.get().setPacketHandled(true);
    }

    private void setAiming(FirearmItem gun, ItemStack stack) {
        CompoundNBT compound = stack.func_196082_o();
        boolean canAim = !gun.cantAim
                && compound.func_74762_e(FirearmItem.RELOAD) == 0
                && compound.func_74762_e(FirearmItem.MELEE) == 0;
        compound.func_74757_a(FirearmItem.AIMING, this.aiming && canAim);
    }
}
