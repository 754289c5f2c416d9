/*
 * Packet that carries a chest position and an item tier, and on receipt calls setItemTier on the
 * client tile entity, which starts its switch phase when the tier differs.
 */
package com.evravan.nightmarecraft.deathmatch.network;

import com.evravan.nightmarecraft.deathmatch.tileentity.DMChestTileEntity;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class DMChestTierUpdatePacket extends DMChestBasePacket {

  /**
   * Stays 0 for the no-arg constructor until decode fills it.
   */
  private int tier = 0;

  public DMChestTierUpdatePacket() {
  }
  
  public DMChestTierUpdatePacket(BlockPos pos, int tier) {
    super(pos);
    this.tier = tier;
  }
  
  @Override
  public void encode(PacketBuffer buf) {
    super.encode(buf);
    buf.writeInt(tier);
  }
  
  @Override
  public void decode(PacketBuffer buf) {
    super.decode(buf);
    this.tier = buf.readInt();
  }
  
  @Override
  protected void interact(DMChestTileEntity te) {
    te.setItemTier(this.tier);
  }

}
