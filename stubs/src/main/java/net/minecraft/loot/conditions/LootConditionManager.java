// Stand-in for Minecraft 1.16.5: LootConditionManager (registers named loot condition types).
package net.minecraft.loot.conditions;

import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootSerializers;

public class LootConditionManager {
	/** register */
	public static LootConditionType func_237475_a_(String name, ILootSerializer<? extends ILootCondition> serializer) {
		return LootSerializers.registerCondition(name, serializer);
	}
}
