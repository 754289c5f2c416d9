// Stand-in for Minecraft 1.16.5: SServerDifficultyPacket (the server's difficulty).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.Difficulty;

/**
 * Carries only the difficulty byte; the vanilla packet also reads and writes a locked flag after
 * it.
 */
public class SServerDifficultyPacket implements IPacket<IClientPlayNetHandler> {
	private Difficulty difficulty;

	public SServerDifficultyPacket() {
	}

	public SServerDifficultyPacket(Difficulty difficultyIn) {
		this.difficulty = difficultyIn;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.difficulty = Difficulty.func_151523_a(buf.readUnsignedByte());
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.writeByte(this.difficulty.func_151525_a());
	}

	/** processPacket: handleServerDifficulty */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		handler.func_175101_a(this);
	}

	/** getDifficulty */
	public Difficulty func_197687_a() {
		return this.difficulty;
	}
}
