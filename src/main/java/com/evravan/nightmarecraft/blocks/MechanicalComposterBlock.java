/*
 * Defines a composter whose contents are drawn by an animated block entity. Its per-item fill
 * chances live in CHANCES, which init() builds from the inherited table plus extra tags and items.
 * Player clicks, the static attemptFill entry point and the partial side inventory all send items
 * through attemptCompost, which raises the fill level from 0 toward 7. Level 8 is emptied through
 * the inherited handler or by extracting from below. The fill level also picks the hollowed
 * outline from SHAPE. init() must run before any lookup, and only once the mod's item and block
 * suppliers can resolve.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.tileentities.GeoBlockEntity;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ComposterBlock;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.Tags;

public class MechanicalComposterBlock extends ComposterBlock {
	/**
	 * Maps each item to its chance of raising the level by one, with blocks stored by their item
	 * form; containsKey decides whether an item is accepted at all. Values above 1.0 act the same
	 * as 1.0, because the roll compares nextDouble, which is below 1, against the chance.
	 */
	public static final Object2FloatMap<IItemProvider> CHANCES = new Object2FloatOpenHashMap<>();
	private static final VoxelShape OUT_SHAPE = VoxelShapes.func_197868_b();
	// One hollowed shape per fill level; the full level reuses the level 7 shape
	private static final VoxelShape[] SHAPE = Util.func_200696_a(new VoxelShape[9], (shapes) -> {
	      for(int i = 0; i < 8; ++i) {
	    	  // Each level cuts a 12x12 column from the full cube with its floor at max(2, 1 + 2i)
	    	  // pixels: levels 0 and 1 sit at 2 and 3, level 3 at 7 and level 7 at 15, so the
	    	  // hollow gets shallower as it fills.
	    	  shapes[i] = VoxelShapes.func_197878_a(OUT_SHAPE, Block.func_208617_a(2.0D, (double)Math.max(2, 1 + i * 2), 2.0D, 14.0D, 16.0D, 14.0D), IBooleanFunction.field_223234_e_);
	      }
	      shapes[8] = shapes[7];
	   });

	@Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
	      // The outline follows the current level, indexing 0..8 into SHAPE.
	      return SHAPE[state.func_177229_b(field_220298_a)];
    }


	@Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader worldIn, BlockPos pos) {
	      // Reports the solid cube for this query, ignoring the hollow.
	      return OUT_SHAPE;
    }
	
    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
    	// Always the level 0 hollow, whatever the fill level.
    	return SHAPE[0];
    }
	/**
	 * Copies the inherited chance table first, so the reg calls below can add items or override
	 * existing ones; a later put for the same item replaces the earlier value. Mod entries call
	 * get() on their suppliers, so this must run only after those are registered.
	 */
	public static void init() {
		CHANCES.putAll(ComposterBlock.field_220299_b);
		reg(Tags.Items.FEATHERS, 0.2F);
		reg(Tags.Items.LEATHER, 0.2F);
		reg(Tags.Items.EGGS, 0.2F);
		reg(ItemTags.field_199904_a, 0.2F);
		reg(Items.field_151082_bd, 0.5F);
		reg(Items.field_179561_bm, 0.5F);
		reg(Items.field_151147_al, 0.5F);
		reg(Items.field_151076_bf, 0.5F);
		reg(Items.field_151083_be, 0.5F);
		reg(Items.field_179557_bn, 0.5F);
		reg(Items.field_151157_am, 0.5F);
		reg(Items.field_151077_bg, 0.5F);
		reg(ModItems.HARDBOILED_EGG.get(), 0.1F);
		reg(ModItems.COOKED_BEET.get(), 0.3F);
		reg(ModItems.COOKED_CARROT.get(), 0.3F);
		reg(ModItems.DIVINE_DISH.get(), 1.0F);
		reg(ModItems.SUPER_WHEAT.get(), 0.8F);
		reg(ModItems.SUPER_CARROT.get(), 0.8F);
		reg(ModItems.SUPER_POTATO.get(), 0.8F);
		reg(ModItems.SUPER_BEET.get(), 0.8F);
		reg(ModItems.COOKED_SUPER_BEET.get(), 0.8F);
		reg(ModItems.COOKED_SUPER_CARROT.get(), 0.8F);
		reg(ModItems.COOKED_SUPER_POTATO.get(), 0.8F);
		reg(ModItems.SUPER_BREAD.get(), 0.8F);
		reg(ModItems.SUPER_BEET_SEEDS.get(), 0.5F);
		reg(ModItems.SUPER_WHEAT_SEEDS.get(), 0.5F);
		reg(ModItems.SUPER_PUMPKIN_SEEDS.get(), 0.5F);
		reg(ModBlocks.SUPER_PUMPKIN.get(), 0.5F);
		reg(ModItems.SUPER_MELON_SEEDS.get(), 0.5F);
		reg(ModItems.SUPER_MELON_SLICE.get(), 0.5F);
		reg(ModBlocks.SUPER_MELON.get(), 0.8F);
		reg(ModItems.DIVINE_DISH2.get(), 2.0F);
		reg(ModItems.HOLY_BEET_SEEDS.get(), 0.6F);
		reg(ModItems.HOLY_WHEAT_SEEDS.get(), 0.6F);
		reg(ModItems.HOLY_WHEAT.get(), 0.85F);
		reg(ModItems.HOLY_CARROT.get(), 0.85F);
		reg(ModItems.HOLY_POTATO.get(), 0.85F);
		reg(ModItems.COOKED_HOLY_BEET.get(), 0.9F);
		reg(ModItems.COOKED_HOLY_CARROT.get(), 0.9F);
		reg(ModItems.COOKED_HOLY_POTATO.get(), 0.9F);
		reg(ModItems.HOLY_BREAD.get(), 1.0F);
		reg(ModItems.FRANKEN_MELON_SEEDS.get(), 0.6F);
		reg(ModItems.FRANKEN_MELON_SLICE.get(), 0.6F);
		reg(ModBlocks.FRANKEN_MELON.get(), 0.6F);
		reg(ModItems.MELONZILLA_SEEDS.get(), 0.6F);
		reg(ModItems.MELONZILLA_SLICE.get(), 0.3F);
		reg(ModBlocks.MELONZILLA.get(), 0.9F);
		reg(ModItems.FRANKEN_PUMPKIN_SEEDS.get(), 0.6F);
		reg(ModBlocks.FRANKEN_PUMPKIN.get(), 1.0F);
		reg(ModItems.PUMPKINZILLA_SEEDS.get(), 0.6F);
		reg(ModBlocks.PUMPKINZILLA.get(), 1.0F);
		reg(ModItems.DIVINE_DISH3.get(), 3.0F);
	}

	private static void reg(ITag<Item> itemTag, float chance) {
		// Expands the tag into its members at call time, so items added to the tag afterwards are
		// not included.
		itemTag.func_230236_b_().forEach((item) -> {
		reg(item, chance);
		});
	}
	
	private static void reg(IItemProvider item, float chance) {
		// Keys by the provider's item form, so lookups with stack.func_77973_b() also find block
		// entries.
		CHANCES.put(item.func_199767_j(), chance);
	}
	public MechanicalComposterBlock(Properties properties) {
		super(properties);
	}
	
	@Override
    public BlockRenderType func_149645_b(BlockState state) {
		// Leaves drawing to the animated block entity rather than a static block model.
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
    public boolean hasTileEntity(BlockState state) {
	    return true;
	}
	
	@Nullable
	@Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
	    // Every composter gets a GeoBlockEntity of the mechanical composter type.
	    return new GeoBlockEntity(ModTileEntityTypes.MECHANICAL_COMPOSTER.get());
    }
	
	@Override
	public ActionResultType func_225533_a_(BlockState blockState, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult rayTraceResult) {
		// Below 8 with an accepted item, composting runs only when the level is under 7 and the
		// world's remote flag is false; at 7 the click is consumed with no effect. At 8 the
		// inherited handler is called whatever the held item. Otherwise the click passes on.
		int level = blockState.func_177229_b(field_220298_a);
		ItemStack stack = player.func_184586_b(hand);
		if (level < 8 && CHANCES.containsKey(stack.func_77973_b())) {
			if (level < 7 && !world.field_72995_K) {
				BlockState newState = attemptCompost(blockState, world, pos, stack);
				// Event 1500 carries 1 when the level rose and 0 when the roll failed.
				world.func_217379_c(1500, pos, blockState != newState ? 1 : 0);
				// The item is spent whether or not the roll succeeded, unless the player's ability
				// flag is set.
				if (!player.field_71075_bZ.field_75098_d) {
					stack.func_190918_g(1);
				}
			}
			// The result depends on which side handled the click.
			return ActionResultType.func_233537_a_(world.field_72995_K);
		} else if (level == 8) {
			func_235489_d_(blockState, world, pos);
			return ActionResultType.func_233537_a_(world.field_72995_K);
		} else {
			return ActionResultType.PASS;
		}
	}
	
	/**
	 * Entry point for callers that already hold a ServerWorld. Unlike a player click, it plays no
	 * event and always removes one item, even when the roll fails. It returns the input state when
	 * the level is 7 or more or the item has no entry.
	 */
	public static BlockState attemptFill(BlockState blockState, ServerWorld world, ItemStack stack, BlockPos pos) {
		int level = blockState.func_177229_b(field_220298_a);
		if (level < 7 && CHANCES.containsKey(stack.func_77973_b())) {
			BlockState newState = attemptCompost(blockState, world, pos, stack);
			stack.func_190918_g(1);
			
			return newState;
		} else {
			return blockState;
		}
	}
	
	private static BlockState attemptCompost(BlockState blockState, IWorld world, BlockPos pos, ItemStack stack) {
		int level = blockState.func_177229_b(field_220298_a);
		float chance = CHANCES.getFloat(stack.func_77973_b());
		// An empty composter with a positive chance always takes the first item; otherwise the
		// level rises only when nextDouble falls below the chance. Example: at level 3 a 0.3 item
		// lifts the level to 4 on about 30% of tries, while at level 0 a 0.1 item always lifts it
		// to 1.
		if ((level != 0 || !(chance > 0.0F)) && !(world.func_201674_k().nextDouble() < chance)) {
			return blockState;
		} else {
			int newLevel = level + 1;
			BlockState newState = blockState.func_206870_a(field_220298_a, newLevel);
			// Flag 3 writes the new level and notifies neighbours and clients.
			world.func_180501_a(pos, newState, 3);
			if (newLevel == 7) {
				// Reaching 7 schedules a tick for this block 20 ticks later; this method never
				// raises the level past 7.
				world.func_205220_G_().func_205360_a(pos, blockState.func_177230_c(), 20);
			}

			return newState;
		}
	}
	
	/**
	 * Sets the level back to 0 with the same flag as attemptCompost and returns the new state.
	 */
	private static BlockState resetFillState(BlockState state, IWorld world, BlockPos pos) {
		BlockState newState = state.func_206870_a(field_220298_a, 0);
		world.func_180501_a(pos, newState, 3);
		return newState;
	}
	
	@Override
	public void func_190948_a(ItemStack stack, IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		// Adds a gray line, keyed by "description" and the registry name, ahead of the inherited
		// tooltip lines.
		tooltip.add((new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())).func_240699_a_(TextFormatting.GRAY)));
		super.func_190948_a(stack, worldIn, tooltip, flagIn);
	}

	/**
	 * Chooses the side inventory by level: 8 offers one output stack from below, 0 to 6 accept one
	 * item from above, and 7 exposes no slots.
	 */
	public ISidedInventory func_219966_a(BlockState state, IWorld world, BlockPos pos) {
		int level = state.func_177229_b(field_220298_a);
		if (level == 8) {
			return new FullInventory(state, world, pos, new ItemStack(Items.field_196106_bc));
		} else {
			return level < 7 ? new PartialInventory(state, world, pos) : new EmptyInventory();
		}
	}
	/**
	 * Single-slot view that turns one accepted item into one compost attempt. Its state, world and
	 * pos are fixed when it is created, so each instance works from that snapshot.
	 */
	static class PartialInventory extends Inventory implements ISidedInventory {
		private final BlockState state;
		private final IWorld world;
		private final BlockPos pos;
		private boolean inserted;

		public PartialInventory(BlockState state, IWorld world, BlockPos pos) {
			super(1);
			this.state = state;
			this.world = world;
			this.pos = pos;
		}

		public int func_70297_j_() {
			return 1;
		}

		public int[] func_180463_a(Direction direction) {
			return direction == Direction.UP ? new int[]{0} : new int[0];
		}

		public boolean func_180462_a(int slot, ItemStack stack, @Nullable Direction direction) {
			// Accepts at most one item per instance, only from above, and only if that item has a
			// chance entry.
			return !this.inserted && direction == Direction.UP && CHANCES.containsKey(stack.func_77973_b());
		}

		public boolean func_180461_b(int slot, ItemStack stack, Direction direction) {
			return false;
		}

		/**
		 * When the slot holds an item, marks the instance as used, rolls the compost, sends the
		 * same event as a player click and empties the slot, so the item is consumed.
		 */
		public void func_70296_d() {
			ItemStack stack = this.func_70301_a(0);
			if (!stack.func_190926_b()) {
				this.inserted = true;
				BlockState newState = attemptCompost(this.state, this.world, this.pos, stack);
				this.world.func_217379_c(1500, this.pos, newState != this.state ? 1 : 0);
				this.func_70304_b(0);
			}
		}
	}

	/**
	 * Holds the output stack of a full composter and lets it be taken once from below.
	 */
	static class FullInventory extends Inventory implements ISidedInventory {
		private final BlockState state;
		private final IWorld world;
		private final BlockPos pos;
		private boolean extracted;

		public FullInventory(BlockState state, IWorld world, BlockPos pos, ItemStack stack) {
			super(stack);
			this.state = state;
			this.world = world;
			this.pos = pos;
		}

		public int func_70297_j_() {
			return 1;
		}

		public int[] func_180463_a(Direction direction) {
			return direction == Direction.DOWN ? new int[]{0} : new int[0];
		}

		public boolean func_180462_a(int slot, ItemStack stack, @Nullable Direction direction) {
			return false;
		}

		public boolean func_180461_b(int slot, ItemStack stack, Direction direction) {
			// Only the output item can be pulled, only downward, and only once per instance.
			return !this.extracted && direction == Direction.DOWN && stack.func_77973_b() == Items.field_196106_bc;
		}

		public void func_70296_d() {
			// Any change to this inventory resets the level to 0.
			resetFillState(this.state, this.world, this.pos);
			this.extracted = true;
		}
	}

	/**
	 * Used at level 7: it has zero slots, so nothing can enter or leave.
	 */
	static class EmptyInventory extends Inventory implements ISidedInventory {
		public EmptyInventory() {
			super(0);
		}

		public int[] func_180463_a(Direction direction) {
			return new int[0];
		}

		public boolean func_180462_a(int slot, ItemStack stack, @Nullable Direction direction) {
			return false;
		}

		public boolean func_180461_b(int slot, ItemStack stack, Direction direction) {
			return false;
		}
	}

}
