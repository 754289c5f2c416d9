// Stand-in for Minecraft 1.16.5: SChangeGameStatePacket (a change of game state (rain, game mode, ...)).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;

public class SChangeGameStatePacket implements IPacket<IClientPlayNetHandler> {
	public static final SChangeGameStatePacket.State field_241765_b_ = new SChangeGameStatePacket.State(0);
	public static final SChangeGameStatePacket.State field_241766_c_ = new SChangeGameStatePacket.State(1);
	public static final SChangeGameStatePacket.State field_241767_d_ = new SChangeGameStatePacket.State(2);
	public static final SChangeGameStatePacket.State field_241768_e_ = new SChangeGameStatePacket.State(3);
	public static final SChangeGameStatePacket.State field_241769_f_ = new SChangeGameStatePacket.State(4);
	public static final SChangeGameStatePacket.State field_241770_g_ = new SChangeGameStatePacket.State(5);
	private SChangeGameStatePacket.State state;
	private float value;

	public SChangeGameStatePacket() {
	}

	public SChangeGameStatePacket(SChangeGameStatePacket.State stateIn, float valueIn) {
		this.state = stateIn;
		this.value = valueIn;
	}

	public static class State {
		private final int id;

		public State(int id) {
			this.id = id;
		}

		public int id() {
			return this.id;
		}
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		// A read builds a fresh State, so it is never the same object as a constant above;
		// Minecraft looks up the State registered for that id.
		this.state = new SChangeGameStatePacket.State(buf.readUnsignedByte());
		this.value = buf.readFloat();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.writeByte(this.state.id);
		buf.writeFloat(this.value);
	}

	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
	}

	public SChangeGameStatePacket.State func_241776_b_() {
		return this.state;
	}

	public float func_149137_d() {
		return this.value;
	}
}
