// Stand-in for Minecraft 1.16.5: RedstoneParticleData (coloured dust: red, green, blue, scale).
package net.minecraft.particles;

import java.util.Locale;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.MathHelper;

public class RedstoneParticleData implements IParticleData {

	public static final IParticleData.IDeserializer<RedstoneParticleData> field_197565_b = new IParticleData.IDeserializer<RedstoneParticleData>() {
		@Override
		public RedstoneParticleData func_197544_b(ParticleType<RedstoneParticleData> type, StringReader reader) throws CommandSyntaxException {
			reader.expect(' ');
			float r = (float) reader.readDouble();
			reader.expect(' ');
			float g = (float) reader.readDouble();
			reader.expect(' ');
			float b = (float) reader.readDouble();
			reader.expect(' ');
			float a = (float) reader.readDouble();
			return new RedstoneParticleData(r, g, b, a);
		}

		// Ignores the buffer and gives black dust of scale 1; vanilla reads four floats.
		@Override
		public RedstoneParticleData func_197543_b(ParticleType<RedstoneParticleData> type, PacketBuffer buffer) {
			return new RedstoneParticleData(0.0F, 0.0F, 0.0F, 1.0F);
		}
	};

	private final float red;
	private final float green;
	private final float blue;
	private final float alpha;

	public RedstoneParticleData(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = MathHelper.func_76131_a(alpha, 0.01F, 4.0F);
	}

	@Override
	public ParticleType<RedstoneParticleData> func_197554_b() {
		return ParticleTypes.field_197619_l;
	}

	/**
	 * Writes nothing; vanilla writes the four floats.
	 */
	@Override
	public void func_197553_a(PacketBuffer buffer) {
	}

	@Override
	public String func_197555_a() {
		return String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.2f", ParticleTypes.field_197619_l.getRegistryName(), this.red, this.green, this.blue, this.alpha);
	}
}
