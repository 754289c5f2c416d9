/*
 * Carries only a cooker master's position; on the client, when a cooker master tile sits there,
 * the handler calls setShouldDisplayEntity(false), so this packet can hide the entity but never
 * show it.
 */
package com.evravan.nightmarecraft.network.server.multiblock.cooker;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerMasterTileEntity;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public class CookerKillPacket implements SimplePacket {

    private BlockPos pos;

    public CookerKillPacket() {

    }

    /**
     * Sender-side constructor; the no-argument constructor exists for decode.
     */
    public CookerKillPacket(BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        // The whole payload is one long built from the packed position.
        buffer.writeLong(pos.func_218275_a());
    }

    @Override
    public void decode(PacketBuffer buffer) {
        pos = BlockPos.func_218283_e(buffer.readLong());
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            ClientWorld world = mc.field_71441_e;

            TileEntity tile = world.func_175625_s(this.pos);
            // If no cooker master tile is at pos, nothing changes.
            if (tile instanceof CookerMasterTileEntity) {
                ((CookerMasterTileEntity) tile).setShouldDisplayEntity(false);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
