/*
 * Base for multiblock packets that carry one block position: encode writes pos and decode reads it
 * back, so subclasses call super last in both to keep field order matched.
 */
package com.evravan.nightmarecraft.network.server.multiblock;

import com.evravan.nightmarecraft.network.SimplePacket;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public abstract class MultiblockBasePacket implements SimplePacket {

    protected BlockPos pos;

    public MultiblockBasePacket() { }

    public MultiblockBasePacket(BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.func_179255_a(pos);
    }

    @Override
    public void decode (PacketBuffer buffer) {
        pos = buffer.func_179259_c();
    }
}
