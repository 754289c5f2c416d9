/*
 * Tells the client which master a multiblock part belongs to: the part's position rides in the
 * base class, the master's position is held here, and the handler calls setMaster on the part's
 * tile entity.
 */
package com.evravan.nightmarecraft.network.server.multiblock;

import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public class MultiblockMasterPacket extends MultiblockBasePacket {

    private BlockPos master;

    public MultiblockMasterPacket() { }

    public MultiblockMasterPacket(BlockPos master, BlockPos pos) {
        super(pos);
        this.master = master;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        // Master is written before the base position, matching decode, which reads master and then
        // calls super.decode.
        buffer.func_179255_a(master);
        super.encode(buffer);
    }

    @Override
    public void decode (PacketBuffer buffer) {
        master = buffer.func_179259_c();
        super.decode(buffer);
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            ClientWorld world = mc.field_71441_e;

            TileEntity tile = world.func_175625_s(this.pos);
            // Nothing happens when the tile at pos is not a MultiBlockTileEntity.
            if (tile instanceof MultiBlockTileEntity) {
                ((MultiBlockTileEntity) tile).setMaster(master);
            }
        });
        // The packet is marked handled at once, and the tile lookup itself runs later in the
        // queued work.
        ctx.get().setPacketHandled(true);
    }

}
