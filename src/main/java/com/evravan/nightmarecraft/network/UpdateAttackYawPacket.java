/*
 * Sets field_70739_aP on the local player, which it gets from ClientHelper.getPlayer, to a single
 * float sent over the network. The work runs in queued work and is skipped when there is no
 * player.
 */
package com.evravan.nightmarecraft.network;

import com.evravan.nightmarecraft.util.ClientHelper;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class UpdateAttackYawPacket implements SimplePacket {
    /**
     * The only payload, written and read as a single float so encode and decode stay in step.
     */
    private float angle;

    public UpdateAttackYawPacket() {
    }

    public UpdateAttackYawPacket(float angle) {
        this.angle = angle;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.writeFloat(this.angle);
    }

    @Override
    public void decode(PacketBuffer buf) {
        this.angle = buf.readFloat();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            PlayerEntity player = ClientHelper.getPlayer();
            // ClientHelper.getPlayer can return null, and in that case the value is dropped.
            if (player != null) {
                player.field_70739_aP = this.angle;
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
