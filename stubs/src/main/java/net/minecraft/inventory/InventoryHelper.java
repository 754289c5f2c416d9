// Stand-in for Minecraft 1.16.5: InventoryHelper (drops an inventory's contents into the world).
package net.minecraft.inventory;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
	/** dropInventoryItems at a block */
	public static void func_180175_a(World worldIn, BlockPos pos, IInventory inventory) {
		for (int i = 0; i < inventory.func_70302_i_(); ++i) {
			func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), inventory.func_70301_a(i));
		}
	}

	/** dropInventoryItems at an entity */
	public static void func_180176_a(World worldIn, Entity entityAt, IInventory inventory) {
		func_180175_a(worldIn, entityAt.func_233580_cy_(), inventory);
	}

	/** dropItems */
	public static void func_219961_a(World world, BlockPos pos, NonNullList<ItemStack> stacks) {
		for (ItemStack stack : stacks) {
			func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack);
		}
	}

	/** spawnItemStack */
	public static void func_180173_a(World worldIn, double x, double y, double z, ItemStack stack) {
		if (!stack.func_190926_b()) {
			// Minecraft scatters the stack as several randomly sized item entities with random
			// offset and motion, whereas this stub makes one drop through Block's helper.
			Block.func_180635_a(worldIn, new BlockPos(x, y, z), stack.func_77946_l());
			stack.func_190920_e(0);
		}
	}
}
