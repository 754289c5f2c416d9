/*
 * Packet that carries a chest position, a boolean and an ACTION, and on receipt passes the boolean
 * to the matching setter of the DMChestTileEntity at that position.
 */
package com.evravan.nightmarecraft.deathmatch.network;

import com.evravan.nightmarecraft.deathmatch.tileentity.DMChestTileEntity;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class DMChestActionPacket extends DMChestBasePacket {

  /**
   * Constants travel as their ordinal, so sender and receiver must share this exact order.
   */
  public static enum ACTION {
    OPENING,
    CLOSING,
    SWITCH;
  }
  
  public boolean flag;
  public ACTION action;

  public DMChestActionPacket() {
  }
  
  public DMChestActionPacket(BlockPos pos, boolean flag, ACTION action) {
    super(pos);
    this.flag = flag;
    this.action = action;
  }
  
  @Override
  public void encode(PacketBuffer buf) {
    super.encode(buf);
    buf.writeBoolean(flag);
    // Written after the three position ints from super.encode, and decode reads the fields back in
    // the same order.
    buf.writeInt(action.ordinal());
  }
  
  @Override
  public void decode(PacketBuffer buf) {
    super.decode(buf);
    flag = buf.readBoolean();
    // An int outside 0 to 2 makes this array lookup throw ArrayIndexOutOfBoundsException.
    action = ACTION.values()[buf.readInt()];
  }
  
  @Override
  protected void interact(DMChestTileEntity te) {
    switch(action) {
      case OPENING:
        te.setOpening(flag);
        break;
      case CLOSING:
        te.setClosing(flag);
        break;
      case SWITCH:
        te.setSwitching(flag);
        break;
      default:
        break;
    }
  }

}
