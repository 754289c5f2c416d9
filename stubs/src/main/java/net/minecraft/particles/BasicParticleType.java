// Stand-in for Minecraft 1.16.5: BasicParticleType (a particle type without parameters; its own data).
package net.minecraft.particles;

import com.mojang.brigadier.StringReader;

import net.minecraft.network.PacketBuffer;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
	private static final IParticleData.IDeserializer<BasicParticleType> DESERIALIZER = new IParticleData.IDeserializer<BasicParticleType>() {
		@Override
		public BasicParticleType func_197544_b(ParticleType<BasicParticleType> type, StringReader reader) {
			return (BasicParticleType) type;
		}

		@Override
		public BasicParticleType func_197543_b(ParticleType<BasicParticleType> type, PacketBuffer buffer) {
			return (BasicParticleType) type;
		}
	};

	public BasicParticleType(boolean alwaysShow) {
		super(alwaysShow, DESERIALIZER);
	}

	@Override
	public BasicParticleType func_197554_b() {
		return this;
	}

	@Override
	public void func_197553_a(PacketBuffer buffer) {
	}

	@Override
	public String func_197555_a() {
		// An unregistered type gives "null" here, whereas Minecraft's registry lookup yields null
		// and throws.
		return String.valueOf(this.getRegistryName());
	}
}
