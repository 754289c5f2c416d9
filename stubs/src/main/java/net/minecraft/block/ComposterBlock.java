// Stand-in for Minecraft 1.16.5: ComposterBlock (fill level and the compost chance of each item).
package net.minecraft.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.IItemProvider;

public class ComposterBlock extends Block {
	/** LEVEL */
	public static final IntegerProperty field_220298_a = BlockStateProperties.field_208129_ad;
	/** CHANCES */
	public static final Object2FloatMap<IItemProvider> field_220299_b = new Object2FloatOpenHashMap<>();

	public ComposterBlock(AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_220298_a, 0));
	}

	/** registerCompostable */
	public static void func_220290_a(float chance, IItemProvider itemIn) {
		field_220299_b.put(itemIn.func_199767_j(), chance);
	}

	/** empties the composter; on the server its bone meal drops above it */
	public static BlockState func_235489_d_(BlockState state, net.minecraft.world.IWorld world, net.minecraft.util.math.BlockPos pos) {
		if (!world.func_201670_d() && world instanceof net.minecraft.world.World) {
			java.util.Random rand = world.func_201674_k();
			net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity((net.minecraft.world.World) world, pos.func_177958_n() + rand.nextFloat() * 0.7F + 0.15F, pos.func_177956_o() + rand.nextFloat() * 0.7F + 0.66F, pos.func_177952_p() + rand.nextFloat() * 0.7F + 0.15F, new net.minecraft.item.ItemStack(net.minecraft.item.Items.field_196106_bc));
			item.func_174869_p();
			world.func_217376_c(item);
		}
		BlockState empty = state.func_206870_a(field_220298_a, 0);
		world.func_180501_a(pos, empty, 3);
		return empty;
	}

	/** tick: the block tick scheduled when the composter reached level 7 makes the compost ready (level 8) */
	@Override
	public void func_225534_a_(BlockState state, net.minecraft.world.server.ServerWorld worldIn, net.minecraft.util.math.BlockPos pos, java.util.Random rand) {
		if (state.func_177229_b(field_220298_a) == 7) {
			// No ready sound plays here, unlike vanilla, which plays one when the compost becomes
			// ready.
			worldIn.func_180501_a(pos, state.func_235896_a_(field_220298_a), 3);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_220298_a);
	}
}
