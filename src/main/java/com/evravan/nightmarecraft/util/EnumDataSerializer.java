/*
 * Lets an enum type serve as synced entity data by writing the constant to the buffer and reading
 * it back through the stored class.
 */
package com.evravan.nightmarecraft.util;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.IDataSerializer;

public class EnumDataSerializer<T extends Enum<T>> implements IDataSerializer<T> {

	private final Class<T> enumType;

	public EnumDataSerializer(Class<T> clazz) {
		this.enumType = clazz;
	}

	@Override
	public void func_187160_a(PacketBuffer buf, T value) {
		buf.func_179249_a(value);
	}

	@Override
	public T func_187159_a(PacketBuffer buf) {
		return buf.func_179257_a(this.enumType);
	}

	@Override
	public T func_192717_a(T value) {
		// Enum constants are singletons, so the value itself is returned.
		return value;
	}
}
