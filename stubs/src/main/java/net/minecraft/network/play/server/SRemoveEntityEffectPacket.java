// Stand-in for Minecraft 1.16.5: SRemoveEntityEffectPacket (removal of an effect from an entity).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Effect;
import net.minecraft.world.World;

public class SRemoveEntityEffectPacket implements IPacket<IClientPlayNetHandler> {
	private int entityId;
	private Effect effectType;

	public SRemoveEntityEffectPacket() {
	}

	public SRemoveEntityEffectPacket(int entityIdIn, Effect effectTypeIn) {
		this.entityId = entityIdIn;
		this.effectType = effectTypeIn;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.entityId = buf.func_150792_a();
		this.effectType = Effect.func_188412_a(buf.readUnsignedByte());
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.func_150787_b(this.entityId);
		buf.writeByte(Effect.func_188409_a(this.effectType));
	}

	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		handler.handleRemoveEntityEffect(this);
	}

	public Entity func_186967_a(World worldIn) {
		return worldIn.func_73045_a(this.entityId);
	}

	public Effect func_186968_a() {
		return this.effectType;
	}
}
