// Stand-in for Minecraft 1.16.5: Block (a block type: its state container, default state, item and behaviour).
package net.minecraft.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ObjectIntIdentityMap;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class Block extends AbstractBlock implements IItemProvider {
	/** BLOCK_STATE_IDS: every block state gets an id when its block is made. */
	public static final ObjectIntIdentityMap<BlockState> field_176229_d = new ObjectIntIdentityMap<>();
	private static int nextStateId;

	/** stateContainer */
	protected final StateContainer<Block, BlockState> field_176227_L;
	/** defaultState */
	private BlockState field_196275_y;
	private String translationKey;
	private Item item;

	public Block(AbstractBlock.Properties properties) {
		super(properties);
		StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
		this.func_206840_a(builder);
		this.field_176227_L = builder.func_235882_a_(Block::func_176223_P, BlockState::new);
		this.func_180632_j(this.field_176227_L.func_177621_b());
		synchronized (field_176229_d) {
			for (BlockState state : this.field_176227_L.func_177619_a()) {
				field_176229_d.func_148746_a(state, nextStateId++);
			}
		}
	}

	static VoxelShape fullCube() {
		return VoxelShapes.func_197868_b();
	}

	static VoxelShape emptyShape() {
		return VoxelShapes.func_197880_a();
	}

	/** makeCuboidShape: a box given in sixteenths of a block */
	public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
		return VoxelShapes.func_197873_a(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
	}

	/** getStateId */
	public static int func_196246_j(@Nullable BlockState state) {
		if (state == null) {
			return 0;
		}
		int id = field_176229_d.func_148757_b(state);
		return id == -1 ? 0 : id;
	}

	/** getStateById */
	public static BlockState func_196257_b(int id) {
		BlockState state = field_176229_d.func_148745_a(id);
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	/** getBlockFromItem */
	public static Block func_149634_a(@Nullable Item itemIn) {
		return itemIn instanceof BlockItem ? ((BlockItem) itemIn).func_179223_d() : Blocks.field_150350_a;
	}

	/** spawnAsEntity: drops the stack as an item entity at the block */
	public static void func_180635_a(World worldIn, BlockPos pos, ItemStack stack) {
		// The game also skips client worlds, an off doTileDrops rule and snapshot restores; this
		// stub checks only null and empty.
		if (worldIn == null || stack == null || stack.func_190926_b()) {
			return;
		}
		// The game jitters the spot up to a quarter block and sets a pickup delay; here neither
		// happens.
		ItemEntity entity = new ItemEntity(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
		worldIn.func_217376_c(entity);
	}

	/** hasEnoughSolidSide */
	public static boolean func_220055_a(IWorldReader worldIn, BlockPos pos, Direction directionIn) {
		BlockState state = worldIn.func_180495_p(pos);
		// The game refuses the down face of unstable_bottom_center blocks and tests only the face
		// centre; here the whole side must be solid.
		return state.func_224755_d(worldIn, pos, directionIn);
	}

	/** getDrops(state, world, pos, tileEntity) */
	public static List<ItemStack> func_220070_a(BlockState state, net.minecraft.world.server.ServerWorld worldIn, BlockPos pos, @Nullable TileEntity tileEntityIn) {
		return func_220077_a(state, worldIn, pos, tileEntityIn, null, ItemStack.field_190927_a);
	}

	/** getDrops with the breaking entity and tool */
	public static List<ItemStack> func_220077_a(BlockState state, net.minecraft.world.server.ServerWorld worldIn, BlockPos pos, @Nullable TileEntity tileEntityIn, @Nullable Entity entityIn, ItemStack tool) {
		net.minecraft.loot.LootContext.Builder builder = new net.minecraft.loot.LootContext.Builder(worldIn)
				.func_216023_a(worldIn == null ? new java.util.Random() : worldIn.field_73012_v)
				.func_216015_a(net.minecraft.loot.LootParameters.field_216287_g, state)
				.func_216015_a(net.minecraft.loot.LootParameters.field_237457_g_, net.minecraft.util.math.vector.Vector3d.func_237489_a_(pos))
				.func_216015_a(net.minecraft.loot.LootParameters.field_216289_i, tool)
				.func_216021_b(net.minecraft.loot.LootParameters.field_216281_a, entityIn)
				.func_216021_b(net.minecraft.loot.LootParameters.field_216288_h, tileEntityIn);
		return state.func_215693_a(builder);
	}

	/** spawnDrops */
	public static void func_220075_c(BlockState state, World worldIn, BlockPos pos) {
		if (worldIn instanceof net.minecraft.world.server.ServerWorld) {
			// The game then calls the state's spawnAdditionalDrops, where ore experience comes
			// from; this stub spawns only the loot.
			for (ItemStack stack : func_220070_a(state, (net.minecraft.world.server.ServerWorld) worldIn, pos, null)) {
				func_180635_a(worldIn, pos, stack);
			}
		}
	}

	/** spawnDrops with tile entity, entity and tool */
	public static void func_220054_a(BlockState state, World worldIn, BlockPos pos, @Nullable TileEntity tileEntityIn, @Nullable Entity entityIn, ItemStack tool) {
		if (worldIn instanceof net.minecraft.world.server.ServerWorld) {
			for (ItemStack stack : func_220077_a(state, (net.minecraft.world.server.ServerWorld) worldIn, pos, tileEntityIn, entityIn, tool)) {
				func_180635_a(worldIn, pos, stack);
			}
		}
	}

	/** getDefaultState */
	public final BlockState func_176223_P() {
		return this.field_196275_y;
	}

	/** setDefaultState */
	protected final void func_180632_j(BlockState state) {
		this.field_196275_y = state;
	}

	/** getStateContainer */
	public StateContainer<Block, BlockState> func_176194_O() {
		return this.field_176227_L;
	}

	/** fillStateContainer */
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
	}

	/** getStateForPlacement */
	@Nullable
	public BlockState func_196258_a(BlockItemUseContext context) {
		return this.func_176223_P();
	}

	@Override
	protected Block func_235699_p_() {
		return this;
	}

	/** asItem: the item registered for this block (set by BlockItem), or AIR */
	@Override
	public Item func_199767_j() {
		if (this.item == null) {
			this.item = Item.field_179220_a.get(this);
			if (this.item == null && this.getRegistryName() != null && "minecraft".equals(this.getRegistryName().func_110624_b()) && Blocks.hasVanillaItem(this)) {
				this.item = Items.vanillaBlockItem(this);
			}
		}
		return this.item == null ? Items.field_190931_a : this.item;
	}

	/** getTranslationKey */
	public String func_149739_a() {
		if (this.translationKey == null) {
			net.minecraft.util.ResourceLocation name = this.getRegistryName();
			// Unregistered blocks get block.unregistered here; the game gives
			// block.unregistered_sadface.
			this.translationKey = name == null ? "block.unregistered" : "block." + name.func_110624_b() + "." + name.func_110623_a().replace('/', '.');
		}
		return this.translationKey;
	}

	/** getTranslatedName */
	public IFormattableTextComponent func_235333_g_() {
		return new TranslationTextComponent(this.func_149739_a());
	}

	/** onBlockPlacedBy */
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
	}

	/** onBlockHarvested */
	public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
	}

	/** harvestBlock */
	public void func_180657_a(World worldIn, PlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity te, ItemStack stack) {
		// The game first adds the mined statistic and 0.005 exhaustion to the player; this stub
		// only drops.
		func_220054_a(state, worldIn, pos, te, player, stack);
	}

	/** onPlayerDestroy */
	public void func_176206_d(IWorld worldIn, BlockPos pos, BlockState state) {
	}

	/** onExplosionDestroy */
	public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn) {
	}

	/** animateTick */
	public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
	}

	/** onFallenUpon */
	public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
		entityIn.func_225503_b_(fallDistance, 1.0F);
	}

	/** onEntityWalk */
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
	}

	/** addInformation */
	public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
	}

	/** fillItemGroup */
	public void func_149666_a(ItemGroup group, NonNullList<ItemStack> items) {
		items.add(new ItemStack(this));
	}

	/** getItem (pick block stack) */
	public ItemStack func_185473_a(IBlockReader worldIn, BlockPos pos, BlockState state) {
		return new ItemStack(this);
	}

	/** canDropFromExplosion */
	public boolean func_149659_a(Explosion explosionIn) {
		return true;
	}

	/** canSpawnInBlock */
	public boolean func_181623_g() {
		return !this.field_149764_J.func_76220_a() && !this.field_149764_J.func_76224_d();
	}

	/** isIn(tag) */
	public boolean func_203417_a(net.minecraft.tags.ITag<Block> tagIn) {
		// A null tag gives false here, where the game throws.
		return tagIn != null && tagIn.func_230235_a_(this);
	}

	/** dropXpOnBlockBreak: no experience orbs in the stand-in */
	public void func_180637_b(net.minecraft.world.server.ServerWorld worldIn, BlockPos pos, int amount) {
	}

	/** ticksRandomly */
	public boolean func_149653_t(BlockState state) {
		return this.field_149789_z;
	}

	/** getExplosionResistance */
	public float func_149638_a() {
		return this.blastResistance;
	}

	/** getSlipperiness */
	public float func_208618_m() {
		return this.field_149765_K;
	}

	// ---- Forge (IForgeBlock) ----

	public Block getBlock() {
		return this;
	}

	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		return this.func_185473_a(world, pos, state);
	}

	public int getExpDrop(BlockState state, IWorldReader world, BlockPos pos, int fortune, int silktouch) {
		return 0;
	}

	public boolean removedByPlayer(BlockState state, World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid) {
		this.func_176208_a(world, pos, state, player);
		return world.func_180501_a(pos, fluid.func_206883_i(), world.field_72995_K ? 11 : 3);
	}

	public void onNeighborChange(BlockState state, IWorldReader world, BlockPos pos, BlockPos neighbor) {
	}

	public boolean canSustainPlant(BlockState state, IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) {
		// Forge's default also checks cactus, sugar cane and plant types; here only a BushBlock's
		// ground check counts.
		return plantable instanceof BushBlock && ((BushBlock) plantable).func_200014_a_(state, world, pos);
	}

	@Nullable
	public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, @Nullable MobEntity entity) {
		// Always null; Forge's default gives lava LAVA and burning states DAMAGE_FIRE.
		return null;
	}

	public void catchFire(BlockState state, World world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
	}

	public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
		// Forge's default uses the fire block's flammability; here only the material flag counts.
		return this.field_149764_J.func_76217_h();
	}

	public void onBlockExploded(BlockState state, World world, BlockPos pos, Explosion explosion) {
		world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
		this.func_180652_a(world, pos, explosion);
	}

	public boolean canDropFromExplosion(BlockState state, IBlockReader world, BlockPos pos, Explosion explosion) {
		return this.func_149659_a(explosion);
	}

	/** Forge: a bookshelf gives the enchanting power 1, other blocks none */
	public float getEnchantPowerBonus(BlockState state, IWorldReader world, BlockPos pos) {
		return this == Blocks.field_150342_X ? 1.0F : 0.0F;
	}

	@Nullable
	public BlockState getToolModifiedState(BlockState state, World world, BlockPos pos, PlayerEntity player, ItemStack stack, net.minecraftforge.common.ToolType toolType) {
		// Always null; Forge's default returns axe stripping, hoe tilling or shovel path states.
		return null;
	}

	@Override
	public String toString() {
		return "Block{" + this.getRegistryName() + "}";
	}
}
