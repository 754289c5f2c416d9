// Stand-in for Minecraft 1.16.5: DispenserBlock (with the item -> dispense behaviour registry).
package net.minecraft.block;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.dispenser.IDispenseItemBehavior;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.IBlockReader;

public class DispenserBlock extends ContainerBlock {
	/** FACING */
	public static final DirectionProperty field_176441_a = DirectionalBlock.field_176387_N;
	/** TRIGGERED */
	public static final BooleanProperty field_176440_b = BlockStateProperties.field_208194_u;
	/** DISPENSE_BEHAVIOR_REGISTRY */
	private static final Map<Item, IDispenseItemBehavior> field_149943_a = new IdentityHashMap<>();

	public DispenserBlock(AbstractBlock.Properties builder) {
		super(builder);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176441_a, Direction.NORTH).func_206870_a(field_176440_b, false));
	}

	/** registerDispenseBehavior */
	public static void func_199774_a(IItemProvider itemIn, IDispenseItemBehavior behavior) {
		field_149943_a.put(itemIn.func_199767_j(), behavior);
	}

	/** getBehavior */
	protected IDispenseItemBehavior func_149940_a(ItemStack stack) {
		IDispenseItemBehavior behavior = field_149943_a.get(stack.func_77973_b());
		return behavior != null ? behavior : new DefaultDispenseItemBehavior();
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.MODEL;
	}

	/**
	 * Gives no tile entity in this stub, whereas vanilla creates a DispenserTileEntity.
	 */
	@Override
	public TileEntity func_196283_a_(IBlockReader worldIn) {
		return null;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176441_a, field_176440_b);
	}
}
