// Stand-in for Minecraft 1.16.5: AbstractBlock (base of every block: properties, overridable behaviour, block states).
package net.minecraft.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
	/** material */
	protected final Material field_149764_J;
	/** canCollide */
	protected final boolean field_235688_at_;
	/** blastResistance (named so for AbstractBlockAccessor) */
	protected float blastResistance;
	/** ticksRandomly */
	protected final boolean field_149789_z;
	/** soundType */
	protected final SoundType field_149762_H;
	/** slipperiness */
	protected final float field_149765_K;
	/** properties */
	protected final AbstractBlock.Properties field_235684_aB_;

	public AbstractBlock(AbstractBlock.Properties properties) {
		this.field_149764_J = properties.material;
		this.field_235688_at_ = properties.blocksMovement;
		this.blastResistance = properties.resistance;
		this.field_149789_z = properties.ticksRandomly;
		this.field_149762_H = properties.soundType;
		this.field_149765_K = properties.slipperiness;
		this.field_235684_aB_ = properties;
	}

	// ---- behaviour a block may override (the state delegates to these) ----

	/** onBlockActivated */
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		return ActionResultType.PASS;
	}

	/** MCP name of func_225533_a_, called by the stand-in's use path (mixin target). */
	public ActionResultType onBlockActivated(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		return func_225533_a_(state, worldIn, pos, player, handIn, hit);
	}

	/** getShape */
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return Block.fullCube();
	}

	/** getCollisionShape */
	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return this.field_235688_at_ ? state.func_196954_c(worldIn, pos) : Block.emptyShape();
	}

	/** getRenderShape */
	public VoxelShape func_196247_c(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return state.func_196954_c(worldIn, pos);
	}

	/** getRaytraceShape */
	public VoxelShape func_199600_g(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return Block.emptyShape();
	}

	/** getRayTraceShape */
	public VoxelShape func_230322_a_(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {
		return Block.emptyShape();
	}

	/** getRenderType */
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.MODEL;
	}

	/** onReplaced */
	public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		if (state.hasTileEntity() && (state.func_177230_c() != newState.func_177230_c() || !newState.hasTileEntity())) {
			worldIn.func_175713_t(pos);
		}
	}

	/** onBlockAdded */
	public void func_220082_b(BlockState state, World worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
	}

	/** updatePostPlacement */
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		return stateIn;
	}

	/** neighborChanged */
	public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
	}

	/** isValidPosition */
	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
		return true;
	}

	/** MCP name of func_196260_a (mixin target). */
	public boolean isValidPosition(BlockState state, IWorldReader worldIn, BlockPos pos) {
		return func_196260_a(state, worldIn, pos);
	}

	/** onEntityCollision */
	public void func_196262_a(BlockState state, World worldIn, BlockPos pos, Entity entityIn) {
	}

	/** getDrops: the block's own item, unless the block drops nothing. */
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		if (this.field_235684_aB_.noDrops || this.func_199767_j() == null) {
			return Collections.emptyList();
		}
		net.minecraft.loot.LootTable table = net.minecraft.loot.LootTableManager.INSTANCE.func_186521_a(this.func_220068_i());
		if (builder != null && table != net.minecraft.loot.LootTable.field_186464_a) {
			return table.func_216113_a(builder.func_216015_a(net.minecraft.loot.LootParameters.field_216287_g, state).func_216022_a(net.minecraft.loot.LootParameterSets.field_216267_h));
		}
		// A block whose loot table is not loaded, or a call with no context builder, drops one
		// stack of its own item here. The game looks the table up through the server and gives
		// nothing for a missing table.
		return Collections.singletonList(new ItemStack(this.func_199767_j()));
	}

	/** spawnAdditionalDrops */
	public void func_220062_a(BlockState state, ServerWorld worldIn, BlockPos pos, ItemStack stack) {
	}

	/** rotate */
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state;
	}

	/** mirror */
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state;
	}

	/** getFluidState */
	public FluidState func_204507_t(BlockState state) {
		return net.minecraft.fluid.Fluids.field_204541_a.func_207188_f();
	}

	/** getPushReaction */
	public PushReaction func_149656_h(BlockState state) {
		return this.field_149764_J.func_186274_m();
	}

	/** MCP name of func_149656_h (mixin target). */
	public PushReaction getPushReaction(BlockState state) {
		return func_149656_h(state);
	}

	/** randomTick */
	public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
		this.func_225534_a_(state, worldIn, pos, random);
	}

	/** tick */
	public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
	}

	/** propagatesSkylightDown */
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		// Skylight here depends on the notSolid flag and an empty fluid. The game checks whether
		// the block's shape is an opaque full cube, so a non-full block not marked notSolid blocks
		// skylight here but not in the game.
		return this.field_235684_aB_.notSolid && state.func_204520_s().func_206888_e();
	}

	/** getWeakPower */
	public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
		return 0;
	}

	/** getStrongPower */
	public int func_176211_b(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
		return 0;
	}

	/** canProvidePower */
	public boolean func_149744_f(BlockState state) {
		return false;
	}

	/** hasComparatorInputOverride */
	public boolean func_149740_M(BlockState state) {
		return false;
	}

	/** getComparatorInputOverride */
	public int func_180641_l(BlockState blockState, World worldIn, BlockPos pos) {
		return 0;
	}

	/** getAmbientOcclusionLightValue */
	public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// Always 1.0 here; the game gives 0.2 for a state with an opaque full collision shape.
		return 1.0F;
	}

	/** isReplaceable */
	public boolean func_196253_a(BlockState state, BlockItemUseContext useContext) {
		return this.field_149764_J.func_76222_j() && (useContext.func_195996_i().func_190926_b() || useContext.func_195996_i().func_77973_b() != this.func_199767_j());
	}

	/** getPlayerRelativeBlockHardness */
	public float func_180647_a(BlockState state, PlayerEntity player, IBlockReader worldIn, BlockPos pos) {
		float f = state.func_185887_b(worldIn, pos);
		// The player, their tool and the harvest rules are ignored, as if dig speed were 1 on a
		// harvestable block. Hardness 1.5 gives 1 / 1.5 / 30 ≈ 0.0222 per tick, and hardness 0
		// gives infinity. The game divides the player's dig speed by the hardness, then by 30, or
		// by 100 when the block can't be harvested.
		return f < 0.0F ? 0.0F : 1.0F / f / 30.0F;
	}

	/** the table of a block that drops nothing (LootTables.EMPTY) */
	public static final ResourceLocation EMPTY_LOOT_TABLE = new ResourceLocation("minecraft", "empty");

	/** getLootTable */
	public final ResourceLocation func_220068_i() {
		if (this.field_235684_aB_.noDrops) {
			return EMPTY_LOOT_TABLE;
		}
		ResourceLocation name = this.getRegistryName();
		return name == null ? null : new ResourceLocation(name.func_110624_b(), "blocks/" + name.func_110623_a());
	}

	/** getMaterialColor */
	public MaterialColor func_235697_s_() {
		return this.field_235684_aB_.mapColor.apply(null);
	}

	/** asItem */
	public abstract net.minecraft.item.Item func_199767_j();

	/** getBlock, from the Block itself */
	protected abstract Block func_235699_p_();

	// ---- Forge behaviour (IForgeBlock) ----

	public boolean hasTileEntity(BlockState state) {
		return this instanceof ITileEntityProvider;
	}

	@Nullable
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		if (this instanceof ITileEntityProvider) {
			return ((ITileEntityProvider) this).func_196283_a_(world);
		}
		return null;
	}

	public int getHarvestLevel(BlockState state) {
		return this.field_235684_aB_.harvestLevel;
	}

	@Nullable
	public ToolType getHarvestTool(BlockState state) {
		return this.field_235684_aB_.harvestTool;
	}

	public SoundType getSoundType(BlockState state) {
		return this.field_149762_H;
	}

	public SoundType getSoundType(BlockState state, IWorldReader world, BlockPos pos, @Nullable Entity entity) {
		return getSoundType(state);
	}

	// ---- properties ----

	public static class Properties {
		Material material;
		Function<BlockState, MaterialColor> mapColor;
		boolean blocksMovement = true;
		SoundType soundType = SoundType.field_185851_d;
		ToIntFunction<BlockState> lightLevel = state -> 0;
		float resistance;
		float hardness;
		boolean requiresTool;
		boolean ticksRandomly;
		float slipperiness = 0.6F;
		float speedFactor = 1.0F;
		float jumpFactor = 1.0F;
		boolean noDrops;
		boolean notSolid;
		boolean variableOpacity;
		boolean isAir;
		int harvestLevel = -1;
		ToolType harvestTool;
		/**
		 * Opacity, suffocation and vision blocking default to true for every state here; the game
		 * derives them from the material and the collision shape.
		 */
		IPositionPredicate isOpaque = (state, world, pos) -> true;
		IPositionPredicate suffocates = (state, world, pos) -> true;
		IPositionPredicate blocksVision = (state, world, pos) -> true;
		IPositionPredicate needsPostProcessing = (state, world, pos) -> false;
		IPositionPredicate emissiveRendering = (state, world, pos) -> false;
		/**
		 * Spawning is allowed on any state by default here; the game's default needs a solid top
		 * face and a light level under 14.
		 */
		IExtendedPositionPredicate<EntityType<?>> allowsSpawn = (state, world, pos, type) -> true;

		private Properties(Material material, MaterialColor color) {
			this(material, state -> color);
		}

		private Properties(Material material, Function<BlockState, MaterialColor> color) {
			this.material = material;
			this.mapColor = color;
		}

		/** create */
		public static AbstractBlock.Properties func_200945_a(Material material) {
			return new AbstractBlock.Properties(material, material.func_151565_r());
		}

		/** create with colour */
		public static AbstractBlock.Properties func_200949_a(Material material, MaterialColor color) {
			return new AbstractBlock.Properties(material, color);
		}

		/** create with a colour per state */
		public static AbstractBlock.Properties func_235836_a_(Material material, Function<BlockState, MaterialColor> color) {
			return new AbstractBlock.Properties(material, color);
		}

		/** from: a copy of another block's properties */
		public static AbstractBlock.Properties func_200950_a(AbstractBlock block) {
			AbstractBlock.Properties o = block.field_235684_aB_;
			AbstractBlock.Properties p = new AbstractBlock.Properties(o.material, o.mapColor);
			p.blocksMovement = o.blocksMovement;
			p.soundType = o.soundType;
			p.lightLevel = o.lightLevel;
			p.resistance = o.resistance;
			p.hardness = o.hardness;
			p.requiresTool = o.requiresTool;
			p.ticksRandomly = o.ticksRandomly;
			p.slipperiness = o.slipperiness;
			p.speedFactor = o.speedFactor;
			p.jumpFactor = o.jumpFactor;
			p.noDrops = o.noDrops;
			p.notSolid = o.notSolid;
			p.variableOpacity = o.variableOpacity;
			p.isAir = o.isAir;
			p.harvestLevel = o.harvestLevel;
			p.harvestTool = o.harvestTool;
			p.isOpaque = o.isOpaque;
			p.suffocates = o.suffocates;
			p.blocksVision = o.blocksVision;
			p.needsPostProcessing = o.needsPostProcessing;
			p.emissiveRendering = o.emissiveRendering;
			p.allowsSpawn = o.allowsSpawn;
			return p;
		}

		/** doesNotBlockMovement */
		public AbstractBlock.Properties func_200942_a() {
			this.blocksMovement = false;
			this.notSolid = true;
			return this;
		}

		/** notSolid */
		public AbstractBlock.Properties func_226896_b_() {
			this.notSolid = true;
			return this;
		}

		/** slipperiness */
		public AbstractBlock.Properties func_200941_a(float slipperiness) {
			this.slipperiness = slipperiness;
			return this;
		}

		/** speedFactor */
		public AbstractBlock.Properties func_226897_b_(float factor) {
			this.speedFactor = factor;
			return this;
		}

		/** jumpFactor */
		public AbstractBlock.Properties func_226898_c_(float factor) {
			this.jumpFactor = factor;
			return this;
		}

		/** sound */
		public AbstractBlock.Properties func_200947_a(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		/** setLightLevel */
		public AbstractBlock.Properties func_235838_a_(ToIntFunction<BlockState> lightLevel) {
			this.lightLevel = lightLevel;
			return this;
		}

		/** hardnessAndResistance */
		public AbstractBlock.Properties func_200948_a(float hardness, float resistance) {
			this.hardness = hardness;
			this.resistance = Math.max(0.0F, resistance);
			return this;
		}

		/** zeroHardnessAndResistance */
		public AbstractBlock.Properties func_200946_b() {
			return this.func_200943_b(0.0F);
		}

		/** hardnessAndResistance, one value for both */
		public AbstractBlock.Properties func_200943_b(float value) {
			return this.func_200948_a(value, value);
		}

		/** tickRandomly */
		public AbstractBlock.Properties func_200944_c() {
			this.ticksRandomly = true;
			return this;
		}

		/** variableOpacity */
		public AbstractBlock.Properties func_208770_d() {
			this.variableOpacity = true;
			return this;
		}

		/** noDrops */
		public AbstractBlock.Properties func_222380_e() {
			this.noDrops = true;
			return this;
		}

		/** setAir */
		public AbstractBlock.Properties func_235859_g_() {
			this.isAir = true;
			return this;
		}

		/** setRequiresTool */
		public AbstractBlock.Properties func_235861_h_() {
			this.requiresTool = true;
			return this;
		}

		/** setAllowsSpawn */
		public AbstractBlock.Properties func_235827_a_(IExtendedPositionPredicate<EntityType<?>> predicate) {
			this.allowsSpawn = predicate;
			return this;
		}

		/** setOpaque */
		public AbstractBlock.Properties func_235828_a_(IPositionPredicate predicate) {
			this.isOpaque = predicate;
			return this;
		}

		/** setSuffocates */
		public AbstractBlock.Properties func_235842_b_(IPositionPredicate predicate) {
			this.suffocates = predicate;
			return this;
		}

		/** setBlocksVision */
		public AbstractBlock.Properties func_235847_c_(IPositionPredicate predicate) {
			this.blocksVision = predicate;
			return this;
		}

		/** setNeedsPostProcessing */
		public AbstractBlock.Properties func_235852_d_(IPositionPredicate predicate) {
			this.needsPostProcessing = predicate;
			return this;
		}

		/** setEmmisiveRendering */
		public AbstractBlock.Properties func_235856_e_(IPositionPredicate predicate) {
			this.emissiveRendering = predicate;
			return this;
		}

		public AbstractBlock.Properties harvestLevel(int harvestLevel) {
			this.harvestLevel = harvestLevel;
			return this;
		}

		public AbstractBlock.Properties harvestTool(ToolType harvestTool) {
			this.harvestTool = harvestTool;
			return this;
		}

		public Material getMaterial() { return material; }
		public float getHardness() { return hardness; }
		public float getResistance() { return resistance; }
		public SoundType getSoundType() { return soundType; }
		public int getHarvestLevel() { return harvestLevel; }
		public ToolType getHarvestTool() { return harvestTool; }
		public boolean isRequiresTool() { return requiresTool; }
		public boolean isTicksRandomly() { return ticksRandomly; }
	}

	@FunctionalInterface
	public interface IPositionPredicate {
		boolean test(BlockState state, IBlockReader reader, BlockPos pos);
	}

	@FunctionalInterface
	public interface IExtendedPositionPredicate<A> {
		boolean test(BlockState state, IBlockReader reader, BlockPos pos, A value);
	}

	public static enum OffsetType {
		NONE, XZ, XYZ;
	}

	/** A block with its property values. The block's own behaviour is reached through these. */
	public abstract static class AbstractBlockState extends net.minecraft.state.StateHolder<Block, BlockState> {
		/** hardness (named so for AbstractBlockStateAccessor) */
		private float hardness;
		private final int lightLevel;
		private final Material material;

		protected AbstractBlockState(Block block, com.google.common.collect.ImmutableMap<net.minecraft.state.Property<?>, Comparable<?>> values) {
			super(block, values);
			this.hardness = block.field_235684_aB_.hardness;
			this.material = block.field_235684_aB_.material;
			this.lightLevel = block.field_235684_aB_.lightLevel.applyAsInt(this.func_230340_p_());
		}

		protected abstract BlockState func_230340_p_();

		/** getBlock */
		public Block func_177230_c() {
			return this.owner;
		}

		/** getMaterial */
		public Material func_185904_a() {
			return this.material;
		}

		/** isAir */
		public boolean func_196958_f() {
			return this.func_177230_c().field_235684_aB_.isAir;
		}

		/** Forge isAir(reader, pos) */
		public boolean isAir(IBlockReader world, BlockPos pos) {
			return func_196958_f();
		}

		/** getBlockHardness */
		public float func_185887_b(IBlockReader worldIn, BlockPos pos) {
			return this.hardness;
		}

		/** getLightValue */
		public int func_185906_d() {
			return this.lightLevel;
		}

		public int getLightValue(IBlockReader world, BlockPos pos) {
			return this.lightLevel;
		}

		/** isIn(block) */
		public boolean func_203425_a(Block block) {
			return this.func_177230_c() == block;
		}

		/** isIn(tag) */
		public boolean func_235714_a_(net.minecraft.tags.ITag<Block> tag) {
			// A null tag gives false here; the game calls the tag directly and throws.
			return tag != null && tag.func_230235_a_(this.func_177230_c());
		}

		/** getFluidState */
		public FluidState func_204520_s() {
			return this.func_177230_c().func_204507_t(this.func_230340_p_());
		}

		/** ticksRandomly */
		public boolean func_204519_t() {
			return this.func_177230_c().func_149653_t(this.func_230340_p_());
		}

		/** isSolid */
		public boolean func_200132_m() {
			return this.material.func_76220_a() && !this.func_177230_c().field_235684_aB_.notSolid;
		}

		/** isOpaqueCube */
		public boolean func_200015_d(IBlockReader worldIn, BlockPos pos) {
			return this.func_200132_m() && this.func_177230_c().field_235684_aB_.isOpaque.test(this.func_230340_p_(), worldIn, pos);
		}

		/** isNormalCube */
		public boolean func_215686_e(IBlockReader worldIn, BlockPos pos) {
			return this.func_200015_d(worldIn, pos);
		}

		/** isSuffocating */
		public boolean func_229980_m_(IBlockReader worldIn, BlockPos pos) {
			return this.func_177230_c().field_235684_aB_.suffocates.test(this.func_230340_p_(), worldIn, pos);
		}

		/** isSolidSide (full face toward direction) */
		public boolean func_224755_d(IBlockReader worldIn, BlockPos pos, Direction direction) {
			// The direction is ignored and the answer is just the state's solidity. The game tests
			// whether the collision shape fills that face, so a solid but non-full block counts as
			// solid on every side here.
			return this.func_200132_m();
		}

		/** func_235785_r_: solid enough to stand in (normal cube) */
		public boolean func_235785_r_(IBlockReader worldIn, BlockPos pos) {
			return this.func_200015_d(worldIn, pos);
		}


		/** isTopSolid: the top face is solid for this entity to stand on */
		public boolean func_235719_a_(IBlockReader worldIn, BlockPos pos, net.minecraft.entity.Entity entityIn) {
			// The entity is ignored here; the game checks the top face of the collision shape for
			// that entity.
			return this.func_224755_d(worldIn, pos, Direction.UP);
		}

		/** canEntitySpawn */
		public boolean func_215688_a(IBlockReader worldIn, BlockPos pos, EntityType<?> type) {
			return this.func_177230_c().field_235684_aB_.allowsSpawn.test(this.func_230340_p_(), worldIn, pos, type);
		}

		/** Forge: explosion resistance of this state */
		public float getExplosionResistance(IBlockReader world, BlockPos pos, net.minecraft.world.Explosion explosion) {
			return this.func_177230_c().func_149638_a();
		}

		/** allowsMovement(reader, pos, pathType) */
		public boolean func_196957_g(IBlockReader worldIn, BlockPos pos, net.minecraft.pathfinding.PathType type) {
			// The path type is ignored and only the material's movement blocking counts. The game
			// tests land and air paths against the collision shape, and water paths against the
			// fluid at the position.
			return !this.material.func_76230_c();
		}

		/** getShape */
		public VoxelShape func_196954_c(IBlockReader worldIn, BlockPos pos) {
			return this.func_215700_a(worldIn, pos, ISelectionContext.func_216377_a());
		}

		/** getShape with context */
		public VoxelShape func_215700_a(IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
			return this.func_177230_c().func_220053_a(this.func_230340_p_(), worldIn, pos, context);
		}

		/** getCollisionShape */
		public VoxelShape func_196952_d(IBlockReader worldIn, BlockPos pos) {
			return this.func_177230_c().func_220071_b(this.func_230340_p_(), worldIn, pos, ISelectionContext.func_216377_a());
		}

		/** getCollisionShape with context */
		public VoxelShape func_215685_b(IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
			return this.func_177230_c().func_220071_b(this.func_230340_p_(), worldIn, pos, context);
		}

		/** getRenderShape */
		public VoxelShape func_196951_e(IBlockReader worldIn, BlockPos pos) {
			return this.func_177230_c().func_196247_c(this.func_230340_p_(), worldIn, pos);
		}

		/** getPositionRandom */
		public long func_209533_a(BlockPos pos) {
			// A hash of the position is used here, not the game's coordinate random, so random
			// offsets differ from the game's; a null position gives 0.
			return pos == null ? 0L : pos.hashCode();
		}

		/** getPushReaction */
		public PushReaction func_185905_o() {
			return this.func_177230_c().getPushReaction(this.func_230340_p_());
		}

		/** getRenderType */
		public BlockRenderType func_185901_i() {
			return this.func_177230_c().func_149645_b(this.func_230340_p_());
		}

		/** isValidPosition */
		public boolean func_196955_c(IWorldReader worldIn, BlockPos pos) {
			return this.func_177230_c().isValidPosition(this.func_230340_p_(), worldIn, pos);
		}

		/** isReplaceable */
		public boolean func_196953_a(BlockItemUseContext useContext) {
			return this.func_177230_c().func_196253_a(this.func_230340_p_(), useContext);
		}

		/** rotate */
		public BlockState func_185907_a(Rotation rotation) {
			return this.func_177230_c().func_185499_a(this.func_230340_p_(), rotation);
		}

		/** mirror */
		public BlockState func_185902_a(Mirror mirror) {
			return this.func_177230_c().func_185471_a(this.func_230340_p_(), mirror);
		}

		/** getDrops */
		public List<ItemStack> func_215693_a(LootContext.Builder builder) {
			return this.func_177230_c().func_220076_a(this.func_230340_p_(), builder);
		}

		/** onReplaced */
		public void func_196947_b(World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
			this.func_177230_c().func_196243_a(this.func_230340_p_(), worldIn, pos, newState, isMoving);
		}

		/** onBlockAdded */
		public void func_215705_a(World worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
			this.func_177230_c().func_220082_b(this.func_230340_p_(), worldIn, pos, oldState, isMoving);
		}

		/** neighborChanged */
		public void func_215697_a(World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
			this.func_177230_c().func_220069_a(this.func_230340_p_(), worldIn, pos, blockIn, fromPos, isMoving);
		}

		/** updatePostPlacement */
		public BlockState func_196956_a(Direction face, BlockState queried, IWorld worldIn, BlockPos currentPos, BlockPos offsetPos) {
			return this.func_177230_c().func_196271_a(this.func_230340_p_(), face, queried, worldIn, currentPos, offsetPos);
		}

		/** updateNeighbours: tells the six neighbours that this block changed */
		public final void func_235734_a_(IWorld worldIn, BlockPos pos, int flags) {
			this.func_235734_a_(worldIn, pos, flags, 512);
		}

		/** updateNeighbours, so deep: a neighbour whose new shape is air is destroyed (dropping its loot unless flag 32) */
		public final void func_235734_a_(IWorld worldIn, BlockPos pos, int flags, int recursionLeft) {
			// Neighbours are visited in Direction.values() order: down, up, north, south, west,
			// east. The game uses west, east, north, south, down, up, which can change the outcome
			// when updates chain.
			for (Direction direction : Direction.values()) {
				BlockPos other = pos.func_177972_a(direction);
				BlockState otherState = worldIn.func_180495_p(other);
				BlockState updated = otherState.func_196956_a(direction.func_176734_d(), this.func_230340_p_(), worldIn, other, pos);
				if (updated == otherState) continue;
				// A neighbour that is already air is never destroyed here. The game destroys
				// whenever the changed state is air, and only on the server side.
				if (updated.func_196958_f() && !otherState.func_196958_f()) {
					worldIn.func_241212_a_(other, (flags & 32) == 0, null, recursionLeft);
				} else {
					worldIn.func_241211_a_(other, updated, flags & -33, recursionLeft);
				}
			}
		}

		/** onBlockActivated */
		public ActionResultType func_227031_a_(World worldIn, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
			return this.func_177230_c().onBlockActivated(this.func_230340_p_(), worldIn, hit.func_216350_a(), player, handIn, hit);
		}

		/** onEntityCollision */
		public void func_196950_a(World worldIn, BlockPos pos, Entity entityIn) {
			this.func_177230_c().func_196262_a(this.func_230340_p_(), worldIn, pos, entityIn);
		}

		/** randomTick */
		public void func_227034_b_(ServerWorld worldIn, BlockPos pos, Random random) {
			this.func_177230_c().func_225542_b_(this.func_230340_p_(), worldIn, pos, random);
		}

		/** tick */
		public void func_227033_a_(ServerWorld worldIn, BlockPos pos, Random random) {
			this.func_177230_c().func_225534_a_(this.func_230340_p_(), worldIn, pos, random);
		}

		/** getPlayerRelativeBlockHardness */
		public float func_185903_a(PlayerEntity player, IBlockReader worldIn, BlockPos pos) {
			return this.func_177230_c().func_180647_a(this.func_230340_p_(), player, worldIn, pos);
		}

		/** getWeakPower */
		public int func_185911_a(IBlockReader blockAccess, BlockPos pos, Direction side) {
			return this.func_177230_c().func_180656_a(this.func_230340_p_(), blockAccess, pos, side);
		}

		/** getStrongPower */
		public int func_185893_b(IBlockReader blockAccess, BlockPos pos, Direction side) {
			return this.func_177230_c().func_176211_b(this.func_230340_p_(), blockAccess, pos, side);
		}

		/** canProvidePower */
		public boolean func_185897_m() {
			return this.func_177230_c().func_149744_f(this.func_230340_p_());
		}

		/** getMaterialColor */
		public MaterialColor func_235697_s_() {
			return this.func_177230_c().field_235684_aB_.mapColor.apply(this.func_230340_p_());
		}

		/** requiresTool */
		public boolean func_235783_q_() {
			return this.func_177230_c().field_235684_aB_.requiresTool;
		}

		// Forge state methods
		public boolean isToolEffective(ToolType tool) {
			// A null tool gives false here even for a block with no harvest tool. Forge compares
			// the tool with the harvest tool directly, so null matches null there.
			return tool != null && tool == this.getHarvestTool();
		}

		public boolean hasTileEntity() {
			return this.func_177230_c().hasTileEntity(this.func_230340_p_());
		}

		public TileEntity createTileEntity(IBlockReader world) {
			return this.func_177230_c().createTileEntity(this.func_230340_p_(), world);
		}

		public int getHarvestLevel() {
			return this.func_177230_c().getHarvestLevel(this.func_230340_p_());
		}

		@Nullable
		public ToolType getHarvestTool() {
			return this.func_177230_c().getHarvestTool(this.func_230340_p_());
		}

		public SoundType getSoundType() {
			return this.func_177230_c().getSoundType(this.func_230340_p_());
		}

		public SoundType getSoundType(IWorldReader world, BlockPos pos, @Nullable Entity entity) {
			return this.func_177230_c().getSoundType(this.func_230340_p_(), world, pos, entity);
		}
	}
}
