// Stand-in for Minecraft 1.16.5: PickaxeItem (a tool of its kind; harvest level from its tier).
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

public class PickaxeItem extends ToolItem {
	public PickaxeItem(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
		super((float) attackDamageIn, attackSpeedIn, tier, Collections.emptySet(), builder.addToolType(ToolType.PICKAXE, tier.func_200925_d()));
	}

	/** canHarvestBlock: a pickaxe block up to the tier's level, else any block of rock or iron (the stand-in has no anvil material). */
	@Override
	public boolean func_150897_b(BlockState blockIn) {
		if (blockIn.getHarvestTool() == ToolType.PICKAXE) return this.func_200891_e().func_200925_d() >= blockIn.getHarvestLevel();
		Material material = blockIn.func_185904_a();
		return material == Material.field_151576_e || material == Material.field_151573_f;
	}
}
