/*
 * Base for the chest packets, holding a block position as three ints. It writes them first, so
 * subclasses append their own fields after them. On receipt it looks up the tile entity at that
 * position in the client world and hands it to interact.
 */
package com.evravan.nightmarecraft.deathmatch.network;

import com.evravan.nightmarecraft.deathmatch.tileentity.DMChestTileEntity;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public abstract class DMChestBasePacket implements SimplePacket {

  private int posX;
  private int posY;
  private int posZ;
  
  public DMChestBasePacket() {
  }
  
  public DMChestBasePacket(BlockPos pos) {
    this.posX = pos.func_177958_n();
    this.posY = pos.func_177956_o();
    this.posZ = pos.func_177952_p();
  }
  
  @Override
  public void encode(PacketBuffer buf) {
    buf.writeInt(posX);
    buf.writeInt(posY);
    buf.writeInt(posZ);
  }
  
  @Override
  public void decode(PacketBuffer buf) {
    posX = buf.readInt();
    posY = buf.readInt();
    posZ = buf.readInt();
  }
  
  @Override
  public void consume(Supplier<NetworkEvent.Context> ctx) {
    // The lookup runs inside the enqueued work, not directly in consume, and any tile entity that
    // is not a DMChestTileEntity, or none at all, is ignored.
    ctx.get().enqueueWork(() -> {
      final Minecraft mc = Minecraft.func_71410_x();
      final ClientWorld world = mc.field_71441_e;
      final TileEntity te = world.func_175625_s(new BlockPos(posX, posY, posZ));
      
      if (te instanceof DMChestTileEntity) {
        interact(((DMChestTileEntity) te));
      }
    });
    // Marked handled at once, before the queued work has run.
    ctx.get().setPacketHandled(true);
  }
  
  protected abstract void interact(DMChestTileEntity te);

}
