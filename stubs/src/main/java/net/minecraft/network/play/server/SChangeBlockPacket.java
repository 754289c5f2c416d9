// Stand-in for Minecraft 1.16.5: SChangeBlockPacket (a block change at a position).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.block.BlockState;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class SChangeBlockPacket implements IPacket<IClientPlayNetHandler> {
	private BlockPos pos;
	private BlockState state;

	public SChangeBlockPacket() {
	}

	public SChangeBlockPacket(IBlockReader worldIn, BlockPos posIn) {
		this(posIn, worldIn.func_180495_p(posIn));
	}

	public SChangeBlockPacket(BlockPos posIn, BlockState stateIn) {
		this.pos = posIn;
		this.state = stateIn;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.pos = buf.func_179259_c();
		this.state = net.minecraft.block.Block.field_176229_d.func_148745_a(buf.func_150792_a());
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.func_179255_a(this.pos);
		buf.func_150787_b(net.minecraft.block.Block.func_196246_j(this.state));
	}

	/**
	 * An empty body here, while Minecraft's packet hands itself to the client handler's
	 * handleBlockChange.
	 */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
	}

	public BlockState func_197685_a() {
		return this.state;
	}

	public BlockPos func_179827_b() {
		return this.pos;
	}
}
