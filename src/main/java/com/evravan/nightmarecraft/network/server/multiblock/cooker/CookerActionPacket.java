/*
 * Sets one of two cooker master flags on the client: the packet carries a position, a boolean and
 * an ACTION, and the handler routes the boolean to setKilling or setPlayAnimation depending on the
 * action.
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

public class CookerActionPacket implements SimplePacket {

    private BlockPos pos;
    private boolean flag;
    private ACTION action;

    public CookerActionPacket() {

    }

    public CookerActionPacket(BlockPos pos, ACTION action, boolean flag) {
        this.pos = pos;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        // The position is packed into a single long and unpacked with the matching BlockPos call
        // in decode.
        buffer.writeLong(pos.func_218275_a());
        buffer.writeBoolean(flag);
        // Sent as its ordinal, so ANIMATION travels as 1; reordering ACTION changes what earlier
        // encodings mean.
        buffer.writeInt(action.ordinal());
    }

    @Override
    public void decode(PacketBuffer buffer) {
        pos = BlockPos.func_218283_e(buffer.readLong());
        flag = buffer.readBoolean();
        // An ordinal outside ACTION's range throws ArrayIndexOutOfBoundsException here.
        action = ACTION.values()[buffer.readInt()];
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            ClientWorld world = mc.field_71441_e;

            TileEntity tile = world.func_175625_s(this.pos);
            if (tile instanceof CookerMasterTileEntity) {
                // Any action other than KILLING, which at present means only ANIMATION, goes to
                // setPlayAnimation.
                if (action == ACTION.KILLING) {
                    ((CookerMasterTileEntity) tile).setKilling(flag);
                } else {
                    ((CookerMasterTileEntity) tile).setPlayAnimation(flag);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

    public static enum ACTION {
        KILLING, ANIMATION
    }
}
