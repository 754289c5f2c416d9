// Stand-in for Minecraft 1.16.5: LootFunctionType (a registered kind of loot function).
package net.minecraft.loot;

import net.minecraft.loot.functions.ILootFunction;

public class LootFunctionType {
	private final ILootSerializer<? extends ILootFunction> serializer;

	public LootFunctionType(ILootSerializer<? extends ILootFunction> serializer) {
		this.serializer = serializer;
	}

	/** getSerializer */
	public ILootSerializer<? extends ILootFunction> func_237408_a_() {
		return this.serializer;
	}
}
