// Stand-in for Minecraft 1.16.5: ItemParticleData (item-textured particles of one stack).
package net.minecraft.particles;

import com.mojang.brigadier.StringReader;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class ItemParticleData implements IParticleData {
	/**
	 * Both readers leave the stack null and consume nothing; vanilla parses an item from text or
	 * reads a stack.
	 */
	public static final IParticleData.IDeserializer<ItemParticleData> field_197557_a = new IParticleData.IDeserializer<ItemParticleData>() {
		@Override
		public ItemParticleData func_197544_b(ParticleType<ItemParticleData> type, StringReader reader) {
			return new ItemParticleData(type, null);
		}

		@Override
		public ItemParticleData func_197543_b(ParticleType<ItemParticleData> type, PacketBuffer buffer) {
			return new ItemParticleData(type, null);
		}
	};

	private final ParticleType<ItemParticleData> particleType;
	private final ItemStack itemStack;

	public ItemParticleData(ParticleType<ItemParticleData> type, ItemStack stack) {
		this.particleType = type;
		this.itemStack = stack;
	}

	@Override
	public ParticleType<ItemParticleData> func_197554_b() {
		return this.particleType;
	}

	@Override
	public void func_197553_a(PacketBuffer buffer) {
	}

	@Override
	public String func_197555_a() {
		return this.particleType.getRegistryName() + " " + this.itemStack;
	}
}
