// Stand-in for Minecraft 1.16.5: IParticleData (a particle type with its parameters).
package net.minecraft.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.PacketBuffer;

public interface IParticleData {
	/** getType */
	ParticleType<?> func_197554_b();

	/** write */
	void func_197553_a(PacketBuffer buffer);

	/** getParameters */
	String func_197555_a();

	interface IDeserializer<T extends IParticleData> {
		/** deserialize */
		T func_197544_b(ParticleType<T> type, StringReader reader) throws CommandSyntaxException;

		/** read */
		T func_197543_b(ParticleType<T> type, PacketBuffer buffer);
	}
}
