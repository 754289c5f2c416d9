// Stand-in for Minecraft 1.16.5: HoeItem (a tool of its kind; harvest level from its tier).
package net.minecraft.item;

import java.util.Collections;

import net.minecraftforge.common.ToolType;

public class HoeItem extends ToolItem {
	public HoeItem(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
		super((float) attackDamageIn, attackSpeedIn, tier, Collections.emptySet(), builder.addToolType(ToolType.HOE, tier.func_200925_d()));
	}
}
