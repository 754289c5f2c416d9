/*
 * Carries a position and a killing flag to the client, where the handler sets that flag on the
 * cooker master tile entity found at the position.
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

public class CookerAnimationPacket implements SimplePacket {

    private BlockPos pos;
    private boolean killing;

    public CookerAnimationPacket() {

    }

    /**
     * Both fields must be set before encode, while the empty constructor leaves pos null for
     * decode to fill.
     */
    public CookerAnimationPacket(BlockPos pos, boolean killing) {
        this.pos = pos;
        this.killing = killing;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.writeLong(pos.func_218275_a());
        // Field order is the long position then the boolean, mirrored exactly in decode.
        buffer.writeBoolean(killing);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        pos = BlockPos.func_218283_e(buffer.readLong());
        killing = buffer.readBoolean();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            ClientWorld world = mc.field_71441_e;

            TileEntity tile = world.func_175625_s(this.pos);
            // Only setKilling is called, so the tile's animation flag is left as it is.
            if (tile instanceof CookerMasterTileEntity) {
                ((CookerMasterTileEntity) tile).setKilling(killing);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
