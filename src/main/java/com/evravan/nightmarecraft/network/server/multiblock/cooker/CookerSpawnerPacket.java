/*
 * Sends one item stack for a cooker master to the client, which places it in slot 9 of the cooker
 * master tile entity at the given position through func_70299_a.
 */
package com.evravan.nightmarecraft.network.server.multiblock.cooker;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerMasterTileEntity;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public class CookerSpawnerPacket implements SimplePacket {

    private BlockPos pos;
    private ItemStack stack;

    public CookerSpawnerPacket() {

    }

    /**
     * The stack reference is stored as given and only serialised when encode runs.
     */
    public CookerSpawnerPacket(BlockPos pos, ItemStack stack) {
        this.pos = pos;
        this.stack = stack;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.writeLong(pos.func_218275_a());
        // The stack follows the packed position, and decode reads the long and then the stack in
        // that order.
        buffer.func_150788_a(stack);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        pos = BlockPos.func_218283_e(buffer.readLong());
        stack = buffer.func_150791_c();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            ClientWorld world = mc.field_71441_e;

            TileEntity tile = world.func_175625_s(this.pos);
            if (tile instanceof CookerMasterTileEntity) {
                ((CookerMasterTileEntity) tile).func_70299_a(9, stack);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
