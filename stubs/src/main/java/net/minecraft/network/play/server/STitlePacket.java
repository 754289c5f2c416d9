// Stand-in for Minecraft 1.16.5: STitlePacket (a title, subtitle or action bar text).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

public class STitlePacket implements IPacket<IClientPlayNetHandler> {
	private STitlePacket.Type type;
	private ITextComponent message;
	private int fadeInTime;
	private int displayTime;
	private int fadeOutTime;

	public STitlePacket() {
	}

	public STitlePacket(STitlePacket.Type typeIn, ITextComponent messageIn) {
		this(typeIn, messageIn, -1, -1, -1);
	}

	public STitlePacket(int fadeInTimeIn, int displayTimeIn, int fadeOutTimeIn) {
		this(STitlePacket.Type.TIMES, null, fadeInTimeIn, displayTimeIn, fadeOutTimeIn);
	}

	public STitlePacket(STitlePacket.Type typeIn, ITextComponent messageIn, int fadeInTimeIn, int displayTimeIn, int fadeOutTimeIn) {
		this.type = typeIn;
		this.message = messageIn;
		this.fadeInTime = fadeInTimeIn;
		this.displayTime = displayTimeIn;
		this.fadeOutTime = fadeOutTimeIn;
	}

	public static enum Type {
		TITLE, SUBTITLE, ACTIONBAR, TIMES, CLEAR, RESET;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.type = buf.func_179257_a(STitlePacket.Type.class);
		if (this.type == STitlePacket.Type.TITLE || this.type == STitlePacket.Type.SUBTITLE || this.type == STitlePacket.Type.ACTIONBAR) this.message = buf.func_179258_d();
		if (this.type == STitlePacket.Type.TIMES) {
			this.fadeInTime = buf.readInt();
			this.displayTime = buf.readInt();
			this.fadeOutTime = buf.readInt();
		}
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.func_179249_a(this.type);
		if (this.type == STitlePacket.Type.TITLE || this.type == STitlePacket.Type.SUBTITLE || this.type == STitlePacket.Type.ACTIONBAR) buf.func_179256_a(this.message);
		if (this.type == STitlePacket.Type.TIMES) {
			buf.writeInt(this.fadeInTime);
			buf.writeInt(this.displayTime);
			buf.writeInt(this.fadeOutTime);
		}
	}

	/**
	 * Empty here; vanilla passes the packet to the client handler's title method.
	 */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
	}

	public STitlePacket.Type func_179807_a() {
		return this.type;
	}

	public ITextComponent func_179805_b() {
		return this.message;
	}
}
