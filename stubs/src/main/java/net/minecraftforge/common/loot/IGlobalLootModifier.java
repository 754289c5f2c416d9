// Stand-in for Minecraft Forge 1.16.5: IGlobalLootModifier, changes the loot a loot table has just generated.
package net.minecraftforge.common.loot;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;

public interface IGlobalLootModifier {
	List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context);
}
