/*
 * Sends a crafter master's item slots along with its position, and the handler copies each
 * received stack into the matching slot of the crafter master tile entity at that position in the
 * client world.
 */
package com.evravan.nightmarecraft.network.server.multiblock;

import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterMasterTileEntity;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.network.NetworkEvent;

public class MultiblockInventoryPacket extends MultiblockBasePacket {


    /**
     * Ten empty stacks until the content-taking constructor or decode replaces the list.
     */
    NonNullList<ItemStack> stacks = NonNullList.func_191197_a(10, ItemStack.field_190927_a);;



    public MultiblockInventoryPacket() { }

    public MultiblockInventoryPacket(CrafterMasterTileEntity master) {
        super(master.func_174877_v());
        stacks = master.getContent();
    }

    @Override
    public void encode(PacketBuffer buffer) {
        // Stacks are written first and the position last, and decode reads them in the same order.
        for (ItemStack stack : stacks) {
            buffer.func_150788_a(stack);
        }
        super.encode(buffer);
    }

    @Override
    public void decode (PacketBuffer buffer) {
        // Reads exactly inventorySize stacks, so the sender's list must hold that many for the
        // position that follows to line up.
        stacks = NonNullList.func_191197_a(CrafterMasterTileEntity.inventorySize, ItemStack.field_190927_a);

        for (int i = 0; i < CrafterMasterTileEntity.inventorySize; ++i) {
            stacks.set(i, buffer.func_150791_c());
        }
        super.decode(buffer);
    }


    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            ClientWorld world = mc.field_71441_e;

            TileEntity tile = world.func_175625_s(this.pos);
            // If the tile at pos is missing or of another type, the stacks are dropped.
            if (tile instanceof CrafterMasterTileEntity) {
                for (int i = 0; i < stacks.size(); i++) {
                        ((CrafterMasterTileEntity) tile).func_70299_a(i, stacks.get(i));
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
