/*
 * Carries a client request to change one setting of a timer block, with the action, an amount and
 * the block position. encode writes these three values in that order and decode reads them back in
 * the same order. consume runs the work on the server thread. It drops the request unless the
 * sender has a TimerContainer open on that same position, and otherwise passes action and amount
 * to setTime on the TimerTileEntity found there.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.containers.TimerContainer;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.tileentities.TimerTileEntity;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class ButtonPaquetPacket implements SimplePacket {
    private ACTION action;
    private int amount;
    private BlockPos pos;

    /**
     * Empty instance for the receiving side, whose fields stay null or zero until decode fills
     * them.
     */
    public ButtonPaquetPacket() {}

    public ButtonPaquetPacket(ACTION action, int amount, BlockPos pos) {
        this.action = action;
        this.amount = amount;
        this.pos = pos;
    }

    public void encode(PacketBuffer buf) {
        buf.func_179249_a(this.action);
        buf.writeInt(this.amount);
        buf.func_179255_a(this.pos);
    }

    public void decode(PacketBuffer buffer) {
        this.action = buffer.func_179257_a(ACTION.class);
        this.amount = buffer.readInt();
        this.pos = buffer.func_179259_c();
    }

    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity sender = ctx.get().getSender();
            if (sender == null)
                return;
            // The request is honoured only for the timer whose screen the sender has open, so a
            // position sent for any other block is ignored.
            if (!(sender.field_71070_bA instanceof TimerContainer) || !((TimerContainer) sender.field_71070_bA).getTile().func_174877_v().equals(this.pos))
                return;
            World world = sender.func_130014_f_();
            TileEntity tile = world.func_175625_s(this.pos);
            if (tile instanceof TimerTileEntity)
                ((TimerTileEntity)tile).setTime(this.action, this.amount);
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Selects which timer value setTime changes. The enum travels by its ordinal, so reordering
     * these constants changes what old and new sides mean by each value.
     */
    public enum ACTION {
        HOURS, MINUTES, SECONDES, PULSE_LENGHT, PULSE;
    }
}
