// Stand-in for Minecraft 1.16.5: SUpdateTileEntityPacket (a tile entity update: position, type and NBT).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class SUpdateTileEntityPacket implements IPacket<IClientPlayNetHandler> {
	private BlockPos blockPos;
	private int tileEntityType;
	private CompoundNBT nbt;

	public SUpdateTileEntityPacket() {
	}

	public SUpdateTileEntityPacket(BlockPos blockPosIn, int tileEntityTypeIn, CompoundNBT compoundIn) {
		this.blockPos = blockPosIn;
		this.tileEntityType = tileEntityTypeIn;
		this.nbt = compoundIn;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.blockPos = buf.func_179259_c();
		this.tileEntityType = buf.readUnsignedByte();
		this.nbt = buf.func_150793_b();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.func_179255_a(this.blockPos);
		buf.writeByte((byte) this.tileEntityType);
		buf.func_150786_a(this.nbt);
	}

	/**
	 * Empty here; vanilla passes the packet to the client handler's tile entity update method.
	 */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
	}

	public BlockPos func_179823_a() {
		return this.blockPos;
	}

	public int func_148853_f() {
		return this.tileEntityType;
	}

	public CompoundNBT func_148857_g() {
		return this.nbt;
	}
}
