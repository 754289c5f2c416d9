// Stand-in for Minecraft 1.16.5: BlockParticleData (block-textured particles of one block state).
package net.minecraft.particles;

import com.mojang.brigadier.StringReader;

import net.minecraft.block.BlockState;
import net.minecraft.network.PacketBuffer;

public class BlockParticleData implements IParticleData {
	/**
	 * Both readers leave the block state null and consume nothing; vanilla parses the state from
	 * text or reads its id.
	 */
	public static final IParticleData.IDeserializer<BlockParticleData> field_197585_a = new IParticleData.IDeserializer<BlockParticleData>() {
		@Override
		public BlockParticleData func_197544_b(ParticleType<BlockParticleData> type, StringReader reader) {
			return new BlockParticleData(type, null);
		}

		@Override
		public BlockParticleData func_197543_b(ParticleType<BlockParticleData> type, PacketBuffer buffer) {
			return new BlockParticleData(type, null);
		}
	};

	private final ParticleType<BlockParticleData> particleType;
	private final BlockState blockState;

	public BlockParticleData(ParticleType<BlockParticleData> type, BlockState state) {
		this.particleType = type;
		this.blockState = state;
	}

	@Override
	public ParticleType<BlockParticleData> func_197554_b() {
		return this.particleType;
	}

	/**
	 * Writes nothing; vanilla writes the block state's id.
	 */
	@Override
	public void func_197553_a(PacketBuffer buffer) {
	}

	@Override
	public String func_197555_a() {
		return this.particleType.getRegistryName() + " " + this.blockState;
	}

	/** Forge: setPos is not kept */
	public BlockParticleData setPos(net.minecraft.util.math.BlockPos pos) {
		return this;
	}
}
