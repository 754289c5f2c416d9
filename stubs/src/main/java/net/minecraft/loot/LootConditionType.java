// Stand-in for Minecraft 1.16.5: LootConditionType (a registered kind of loot condition).
package net.minecraft.loot;

import net.minecraft.loot.conditions.ILootCondition;

public class LootConditionType {
	private final ILootSerializer<? extends ILootCondition> serializer;

	public LootConditionType(ILootSerializer<? extends ILootCondition> serializer) {
		this.serializer = serializer;
	}

	/** getSerializer */
	public ILootSerializer<? extends ILootCondition> func_237408_a_() {
		return this.serializer;
	}
}
