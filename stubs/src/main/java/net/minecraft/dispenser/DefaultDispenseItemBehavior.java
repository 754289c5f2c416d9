// Stand-in for Minecraft 1.16.5: DefaultDispenseItemBehavior (drops one item in front).
package net.minecraft.dispenser;

import net.minecraft.block.Block;
import net.minecraft.block.DispenserBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;

public class DefaultDispenseItemBehavior implements IDispenseItemBehavior {
	@Override
	public final ItemStack dispense(IBlockSource source, ItemStack stack) {
		ItemStack left = this.func_82487_b(source, stack);
		this.func_82485_a(source);
		return left;
	}

	/** dispenseStack */
	protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
		Direction direction = source.func_189992_e().func_177229_b(DispenserBlock.field_176441_a);
		ItemStack one = stack.func_77979_a(1);
		// Drops the single item at the neighbouring block through the block-drop helper, unlike
		// Minecraft, which throws it from the dispenser's face with speed and spread.
		Block.func_180635_a(source.func_197524_h(), source.func_180699_d().func_177972_a(direction), one);
		return stack;
	}

	/** playDispenseSound */
	protected void func_82485_a(IBlockSource source) {
	}

	/** getDispensePosition */
	public static IPosition func_149939_a(IBlockSource source) {
		Direction direction = source.func_189992_e().func_177229_b(DispenserBlock.field_176441_a);
		return new Position(source.func_82615_a() + 0.7D * direction.func_82601_c(), source.func_82617_b() + 0.7D * direction.func_96559_d(), source.func_82616_c() + 0.7D * direction.func_82599_e());
	}
}
