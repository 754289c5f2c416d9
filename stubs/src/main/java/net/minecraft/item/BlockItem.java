// Stand-in for Minecraft 1.16.5: BlockItem (the item that places a block).
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class BlockItem extends Item {
	/** block */
	@Deprecated
	private final Block field_150939_a;

	public BlockItem(Block blockIn, Item.Properties builder) {
		super(builder);
		this.field_150939_a = blockIn;
		synchronized (Item.field_179220_a) {
			Item.field_179220_a.put(blockIn, this);
		}
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		ActionResultType result = this.func_195942_a(new BlockItemUseContext(context));
		return !result.func_226246_a_() && this.func_219971_r() ? this.func_77659_a(context.func_195991_k(), context.func_195999_j(), context.func_221531_n()).func_188397_a() : result;
	}

	/** tryPlace: a server player's placement fires placed_block */
	public ActionResultType func_195942_a(BlockItemUseContext context) {
		if (!context.func_196011_b()) {
			return ActionResultType.FAIL;
		}
		BlockItemUseContext ctx = this.func_219984_b_(context);
		if (ctx == null) {
			return ActionResultType.FAIL;
		}
		BlockState state = this.func_195945_b(ctx);
		if (state == null || !this.func_195944_a(ctx, state)) {
			return ActionResultType.FAIL;
		}
		if (!this.func_195941_b(ctx, state)) {
			return ActionResultType.FAIL;
		}
		BlockPos pos = ctx.func_195995_a();
		World world = ctx.func_195991_k();
		PlayerEntity player = ctx.func_195999_j();
		ItemStack stack = ctx.func_195996_i();
		BlockState placed = world.func_180495_p(pos);
		// Minecraft here first applies the stack's BlockStateTag to the placed state and, after
		// this block, plays the place sound; this stub does neither.
		if (placed.func_177230_c() == state.func_177230_c()) {
			this.func_195943_a(pos, world, player, stack, placed);
			placed.func_177230_c().func_180633_a(world, pos, placed, player, stack);
			if (player instanceof net.minecraft.entity.player.ServerPlayerEntity) net.minecraft.advancements.CriteriaTriggers.field_193137_x.func_193173_a((net.minecraft.entity.player.ServerPlayerEntity) player, pos, stack);
		}
		if (player == null || !player.field_71075_bZ.field_75098_d) {
			stack.func_190918_g(1);
		}
		return ActionResultType.func_233537_a_(world.field_72995_K);
	}

	/** getBlockItemUseContext */
	@Nullable
	public BlockItemUseContext func_219984_b_(BlockItemUseContext context) {
		return context;
	}

	/** onBlockPlaced */
	protected boolean func_195943_a(BlockPos pos, World worldIn, @Nullable PlayerEntity player, ItemStack stack, BlockState state) {
		// Always false here; Minecraft copies the stack's BlockEntityTag into the new tile entity.
		return false;
	}

	/** getStateForPlacement */
	@Nullable
	protected BlockState func_195945_b(BlockItemUseContext context) {
		BlockState state = this.func_179223_d().func_196258_a(context);
		return state != null && this.func_195944_a(context, state) ? state : null;
	}

	/** canPlace */
	protected boolean func_195944_a(BlockItemUseContext context, BlockState state) {
		// Minecraft also refuses a spot where the block would collide with an entity; this stub
		// checks only the state's position rule.
		return state.func_196955_c(context.func_195991_k(), context.func_195995_a());
	}

	/** placeBlock */
	protected boolean func_195941_b(BlockItemUseContext context, BlockState state) {
		return context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11);
	}

	@Override
	public String func_77658_a() {
		return this.func_179223_d().func_149739_a();
	}

	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
		if (this.func_194125_a(group)) {
			this.func_179223_d().func_149666_a(group, items);
		}
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		this.func_179223_d().func_190948_a(stack, worldIn, tooltip, flagIn);
	}

	/** getBlock */
	public Block func_179223_d() {
		return this.field_150939_a;
	}

	public final Block getBlockRaw() {
		return this.field_150939_a;
	}
}
