// Stand-in for Minecraft 1.16.5: ILootSerializer (writes and reads one loot condition or function).
package net.minecraft.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public interface ILootSerializer<T> {
	/** serialize */
	void func_230424_a_(JsonObject json, T value, JsonSerializationContext context);

	/** deserialize */
	T func_230423_a_(JsonObject json, JsonDeserializationContext context);
}
