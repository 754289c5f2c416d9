// Stand-in for Minecraft 1.16.5: CropsBlock (a crop with an age property, grown on farmland).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Unlike vanilla, no light or open-sky check is added to the placement rule here.
 */
public class CropsBlock extends BushBlock implements IGrowable {
	/** AGE */
	public static final IntegerProperty field_176488_a = BlockStateProperties.field_208170_W;

	public CropsBlock(AbstractBlock.Properties builder) {
		super(builder);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(this.func_185524_e(), 0));
	}

	@Override
	protected boolean func_200014_a_(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return state.func_203425_a(Blocks.field_150458_ak);
	}

	/** getAgeProperty */
	public IntegerProperty func_185524_e() {
		return field_176488_a;
	}

	/** getMaxAge */
	public int func_185526_g() {
		return 7;
	}

	/** getAge */
	protected int func_185527_x(BlockState state) {
		return state.func_177229_b(this.func_185524_e());
	}

	/** withAge */
	public BlockState func_185528_e(int age) {
		return this.func_176223_P().func_206870_a(this.func_185524_e(), age);
	}

	/** isMaxAge */
	public boolean func_185525_y(BlockState state) {
		return state.func_177229_b(this.func_185524_e()) >= this.func_185526_g();
	}

	@Override
	public boolean func_149653_t(BlockState state) {
		return !this.func_185525_y(state);
	}

	@Override
	public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
		int age = this.func_185527_x(state);
		// Growth is a flat one-in-five chance per random tick here; vanilla also needs a light
		// level of 9 or more and scales the chance by farmland moisture and nearby crops.
		if (age < this.func_185526_g() && random.nextInt(5) == 0) {
			worldIn.func_180501_a(pos, this.func_185528_e(age + 1), 2);
		}
	}

	/** grow(world, pos, state) by bone meal */
	public void func_176487_g(World worldIn, BlockPos pos, BlockState state) {
		int age = Math.min(this.func_185527_x(state) + this.func_185529_b(worldIn), this.func_185526_g());
		worldIn.func_180501_a(pos, this.func_185528_e(age), 2);
	}

	/** getBonemealAgeIncrease */
	protected int func_185529_b(World worldIn) {
		return 2 + worldIn.field_73012_v.nextInt(4);
	}

	/** getSeedsItem */
	protected IItemProvider func_199772_f() {
		return net.minecraft.item.Items.field_151014_N;
	}

	@Override
	public ItemStack func_185473_a(IBlockReader worldIn, BlockPos pos, BlockState state) {
		return new ItemStack(this.func_199772_f());
	}

	@Override
	public boolean func_176473_a(IBlockReader worldIn, BlockPos pos, BlockState state, boolean isClient) {
		return !this.func_185525_y(state);
	}

	@Override
	public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void func_225535_a_(ServerWorld worldIn, Random rand, BlockPos pos, BlockState state) {
		this.func_176487_g(worldIn, pos, state);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176488_a);
	}
}
