// Stand-in for Minecraft 1.16.5: World (in memory: block states, tile entities, entities, dimension, time, game rules, random; no ticking simulation).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkStatus;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/**
 * Holds a world in memory: block states in a map keyed by position, tile entities and entities in
 * insertion-ordered maps, and chunks made on first lookup, with time, weather and difficulty kept
 * as plain fields. Block writes go through func_241211_a_, which keeps per-section non-air counts,
 * tile entities and neighbour notices in step. writeChunks and readChunk turn chunks into and back
 * from compounds shaped like the game's saves. Nothing advances on its own: time and due block
 * ticks move only when tickOnce is called.
 */
public abstract class World extends CapabilityProvider<World> implements IWorld, AutoCloseable {
	public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("overworld"));
	public static final RegistryKey<World> field_234919_h_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("the_nether"));
	public static final RegistryKey<World> field_234920_i_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("the_end"));
	public static final RegistryKey<World> OVERWORLD = field_234918_g_;
	public static final RegistryKey<World> THE_NETHER = field_234919_h_;
	public static final RegistryKey<World> THE_END = field_234920_i_;

	public final Random field_73012_v = new Random();
	public final Random rand = field_73012_v;
	public final boolean field_72995_K;
	public final boolean isRemote;
	private final RegistryKey<World> dimension;
	private final DimensionType dimensionType;
	private final long seed;
	protected long gameTime;
	protected long dayTime;
	protected boolean raining;
	protected boolean thundering;
	protected final GameRules gameRules = new GameRules();
	protected final Map<BlockPos, BlockState> blocks = new HashMap<BlockPos, BlockState>();
	protected final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<BlockPos, TileEntity>();
	protected final Map<Integer, Entity> entitiesById = new LinkedHashMap<Integer, Entity>();
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
	/** How many non-air blocks each 16x16x16 section holds, keyed by the section's coordinates. */
	private final Map<BlockPos, Integer> sectionBlockCounts = new HashMap<BlockPos, Integer>();
	public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
	public final List<TileEntity> field_175730_i = new ArrayList<TileEntity>();
	private final Map<BlockPos, Integer> breakProgress = new HashMap<BlockPos, Integer>();
	private Difficulty difficulty = Difficulty.NORMAL;
	private final net.minecraft.world.chunk.AbstractChunkProvider chunkProvider = new net.minecraft.world.chunk.AbstractChunkProvider() {
		@Override
		public IChunk func_212849_a_(int chunkX, int chunkZ, ChunkStatus requiredStatus, boolean load) {
			return World.this.func_212866_a_(chunkX, chunkZ);
		}

		@Override
		public World func_212864_k_() {
			return World.this;
		}
	};

	protected World(RegistryKey<World> dimension, DimensionType dimensionType, boolean isRemote, long seed) {
		super(World.class);
		this.dimension = dimension;
		this.dimensionType = dimensionType;
		this.field_72995_K = isRemote;
		this.isRemote = isRemote;
		this.seed = seed;
		this.gatherCapabilities();
	}

	protected World(boolean isRemote) {
		this(field_234918_g_, DimensionType.field_236004_h_, isRemote, 0L);
	}

	// ---- identity ----
	public RegistryKey<World> func_234923_W_() {
		return this.dimension;
	}

	public RegistryKey<World> getDimensionKey() {
		return func_234923_W_();
	}

	@Override
	public DimensionType func_230315_m_() {
		return this.dimensionType;
	}

	public DimensionType getDimensionType() {
		return func_230315_m_();
	}

	public long func_72905_C() {
		return this.seed;
	}

	@Override
	public boolean func_201670_d() {
		return this.field_72995_K;
	}

	public boolean isRemote() {
		return func_201670_d();
	}

	@Override
	public Random func_201674_k() {
		return this.field_73012_v;
	}

	@Nullable
	public MinecraftServer func_73046_m() {
		return null;
	}

	@Nullable
	public MinecraftServer getServer() {
		return func_73046_m();
	}

	public GameRules func_82736_K() {
		return this.gameRules;
	}

	public GameRules getGameRules() {
		return func_82736_K();
	}

	// ---- time, weather, difficulty ----
	private final net.minecraft.world.storage.IWorldInfo worldInfo = new net.minecraft.world.storage.IWorldInfo() {
		@Override
		public long func_82573_f() {
			return World.this.gameTime;
		}

		@Override
		public long func_76073_f() {
			return World.this.dayTime;
		}

		@Override
		public boolean func_76061_m() {
			return World.this.thundering;
		}

		@Override
		public boolean func_76059_o() {
			return World.this.raining;
		}
	};

	public net.minecraft.world.storage.IWorldInfo func_72912_H() {
		return this.worldInfo;
	}

	public net.minecraft.world.storage.IWorldInfo getWorldInfo() {
		return func_72912_H();
	}

	public void func_175646_b(BlockPos pos, @Nullable TileEntity unusedTileEntity) {
		this.func_175726_f(pos).func_76630_e();
	}

	public void markChunkDirty(BlockPos pos, @Nullable TileEntity unusedTileEntity) {
		func_175646_b(pos, unusedTileEntity);
	}

	public long func_82737_E() {
		return this.gameTime;
	}

	public long getGameTime() {
		return func_82737_E();
	}

	public void func_82738_a(long time) {
		this.gameTime = time;
	}

	@Override
	public long func_241851_ab() {
		return this.dayTime;
	}

	public long getDayTime() {
		return this.dayTime;
	}

	public void func_72877_b(long time) {
		this.dayTime = time;
	}

	public boolean func_72935_r() {
		// Unlike the game's World, which counts it as day while the sky's darkening is under 4 and
		// the dimension has no fixed time, this stub only checks the day time against a fixed
		// window; for example, 13000 gives night.
		long t = this.dayTime % 24000L;
		return t < 12542L || t > 23460L;
	}

	public boolean isDaytime() {
		return func_72935_r();
	}

	public boolean func_226690_K_() {
		return !this.func_72935_r();
	}

	public boolean func_72896_J() {
		return this.raining;
	}

	public boolean func_72911_I() {
		return this.thundering;
	}

	public void func_72894_k(float strength) {
		// Only whether the strength passes 0.2 is kept, so the game's gradual fade of the rain
		// strength is lost; the thunder setter below likewise keeps only whether 0.9 is passed.
		this.raining = strength > 0.2F;
	}

	public void func_147442_i(float strength) {
		this.thundering = strength > 0.9F;
	}

	public boolean func_175727_C(BlockPos pos) {
		return this.raining && this.func_175710_j(pos);
	}

	@Override
	public DifficultyInstance func_175649_E(BlockPos pos) {
		// The game's World weighs the chunk's inhabited time and the moon phase here; this stub
		// always passes 0 and 0, so only the difficulty and the day time count.
		return new DifficultyInstance(this.func_175659_aa(), this.dayTime, 0L, 0.0F);
	}

	@Override
	public Difficulty func_175659_aa() {
		return this.difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	/** Advances game time by one tick, and day time while the daylight cycle rule is on, and ticks the entities in the world. */
	public void tickOnce() {
		++this.gameTime;
		if (this.func_82736_K().func_223586_b(GameRules.field_223607_j)) ++this.dayTime;
		if (this instanceof net.minecraft.world.server.ServerWorld) this.blockTicks.runDue((net.minecraft.world.server.ServerWorld) this);
		for (Entity e : new ArrayList<Entity>(this.entitiesById.values())) {
			if (e.field_70128_L) this.removeEntity(e, false);
		}
	}

	/** Block ticks scheduled for a game time, run as the server world ticks. */
	private final ScheduledTicks<net.minecraft.block.Block> blockTicks = new ScheduledTicks<>();
	/** Fluid ticks: kept, not run (the stand-in does not flow fluids). */
	private final ScheduledTicks<net.minecraft.fluid.Fluid> fluidTicks = new ScheduledTicks<>();

	@Override
	public ITickList<net.minecraft.block.Block> func_205220_G_() {
		return this.blockTicks;
	}

	@Override
	public ITickList<net.minecraft.fluid.Fluid> func_205219_F_() {
		return this.fluidTicks;
	}

	private final class ScheduledTicks<T> implements ITickList<T> {
		private final Map<BlockPos, Map<T, Long>> due = new LinkedHashMap<>();

		@Override
		public boolean func_205359_a(BlockPos pos, T itemIn) {
			return this.due.getOrDefault(pos, Collections.emptyMap()).containsKey(itemIn);
		}

		@Override
		public void func_205362_a(BlockPos pos, T itemIn, int scheduledTime, TickPriority priority) {
			this.due.computeIfAbsent(pos.func_185334_h(), p -> new LinkedHashMap<>()).putIfAbsent(itemIn, World.this.gameTime + scheduledTime);
		}

		@Override
		public boolean func_205361_b(BlockPos pos, T obj) {
			return this.func_205359_a(pos, obj);
		}

		/** Runs each block tick that is due, where the block is still there. */
		void runDue(net.minecraft.world.server.ServerWorld world) {
			List<Map.Entry<BlockPos, T>> run = new ArrayList<>();
			for (Map.Entry<BlockPos, Map<T, Long>> entry : this.due.entrySet()) {
				for (java.util.Iterator<Map.Entry<T, Long>> it = entry.getValue().entrySet().iterator(); it.hasNext();) {
					Map.Entry<T, Long> tick = it.next();
					if (tick.getValue() > World.this.gameTime) continue;
					run.add(new java.util.AbstractMap.SimpleEntry<>(entry.getKey(), tick.getKey()));
					it.remove();
				}
			}
			this.due.values().removeIf(Map::isEmpty);
			for (Map.Entry<BlockPos, T> tick : run) {
				BlockState state = world.func_180495_p(tick.getKey());
				if (state.func_177230_c() == tick.getValue()) state.func_227033_a_(world, tick.getKey(), world.field_73012_v);
			}
		}
	}

	// ---- blocks ----
	public static boolean func_189509_E(BlockPos pos) {
		return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
	}

	public static boolean isOutsideBuildHeight(BlockPos pos) {
		return func_189509_E(pos);
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		this.loadSavedChunk(pos);
		BlockState state = this.blocks.get(pos);
		// The game's World gives void air above or below the build height; this stub gives plain
		// air for any position that holds no stored state.
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}

	/** canSeeSky: nothing but air stands above the position. */
	@Override
	public boolean func_226660_f_(BlockPos pos) {
		for (int y = pos.func_177956_o() + 1; y < 256; y++) {
			if (!this.func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_196958_f()) return false;
		}
		return true;
	}

	/**
	 * getLightFor: block light is not simulated (0). Sky light, in a world with a sky, is 15 where the sky is seen;
	 * elsewhere it falls by one for each block it has to pass, through blocks that are not opaque, from the nearest
	 * place that sees the sky (0 when none is within 15 blocks, as under a closed roof).
	 */
	@Override
	public int func_226658_a_(LightType type, BlockPos pos) {
		// Block light is always 0 in this stub, unlike the game's light engine, which spreads
		// light from glowing blocks.
		if (type != LightType.SKY) return 0;
		if (!this.dimensionType.func_218272_d()) return 0;
		if (this.func_226660_f_(pos)) return 15;
		Map<Long, Integer> tops = new HashMap<Long, Integer>();
		java.util.Set<BlockPos> seen = new java.util.HashSet<BlockPos>();
		List<BlockPos> ring = new ArrayList<BlockPos>();
		ring.add(pos.func_185334_h());
		seen.add(pos.func_185334_h());
		for (int light = 14; light > 0 && !ring.isEmpty(); --light) {
			List<BlockPos> next = new ArrayList<BlockPos>();
			for (BlockPos p : ring) {
				for (net.minecraft.util.Direction d : net.minecraft.util.Direction.values()) {
					BlockPos q = p.func_177972_a(d);
					if (func_189509_E(q) || !seen.add(q) || this.func_180495_p(q).func_200015_d(this, q)) continue;
					long column = ((long) q.func_177958_n() << 32) ^ (q.func_177952_p() & 4294967295L);
					Integer top = tops.get(column);
					if (top == null) tops.put(column, top = this.func_201676_a(null, q.func_177958_n(), q.func_177952_p()));
					if (q.func_177956_o() >= top) return light;
					next.add(q);
				}
			}
			ring = next;
		}
		return 0;
	}

	@Override
	public FluidState func_204610_c(BlockPos pos) {
		return this.func_180495_p(pos).func_204520_s();
	}

	/** Forge: while set, each block a set changes is recorded (its state before) in capturedBlockSnapshots. */
	public boolean captureBlockSnapshots = false;
	public ArrayList<net.minecraftforge.common.util.BlockSnapshot> capturedBlockSnapshots = new ArrayList<net.minecraftforge.common.util.BlockSnapshot>();

	@Override
	public boolean func_241211_a_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		if (func_189509_E(pos)) return false;
		BlockPos key = pos.func_185334_h();
		this.loadSavedChunk(key);
		BlockState old = this.func_180495_p(key);
		// The same state again changes nothing: false, as the host's chunk gives no old state back.
		if (old == state) return false;
		if (this.captureBlockSnapshots && !this.field_72995_K) this.capturedBlockSnapshots.add(net.minecraftforge.common.util.BlockSnapshot.create(this.func_234923_W_(), this, key, old, state));
		if (state == Blocks.field_150350_a.func_176223_P()) this.blocks.remove(key);
		else this.blocks.put(key, state);
		if (old.func_196958_f() != state.func_196958_f()) {
			this.sectionBlockCounts.merge(new BlockPos(key.func_177958_n() >> 4, key.func_177956_o() >> 4, key.func_177952_p() >> 4), state.func_196958_f() ? -1 : 1, Integer::sum);
		}
		if (old.func_177230_c() != state.func_177230_c() && this.tileEntities.containsKey(key)) {
			TileEntity te = this.tileEntities.get(key);
			if (!state.hasTileEntity()) this.func_175713_t(key);
			else if (te != null) te.func_145836_u();
		}
		if (state.hasTileEntity() && !this.tileEntities.containsKey(key)) {
			TileEntity te = state.createTileEntity(this);
			if (te != null) this.func_175690_a(key, te);
		}
		if (!this.field_72995_K) state.func_215705_a(this, key, old, (flags & 64) != 0);
		if ((flags & 1) != 0) this.func_230547_a_(key, old.func_177230_c());
		// The neighbours see the new shape (the other half of a bed or door goes with this one).
		if ((flags & 16) == 0 && recursionLeft > 0) state.func_235734_a_(this, key, flags & -2, recursionLeft - 1);
		return true;
	}

	public boolean func_175656_a(BlockPos pos, BlockState state) {
		return this.func_180501_a(pos, state, 3);
	}

	public boolean setBlockState(BlockPos pos, BlockState state) {
		return func_175656_a(pos, state);
	}

	@Override
	public boolean func_217377_a(BlockPos pos, boolean isMoving) {
		return this.func_180501_a(pos, this.func_204610_c(pos).func_206883_i(), 3 | (isMoving ? 64 : 0));
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return func_217377_a(pos, isMoving);
	}

	@Override
	public boolean func_241212_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
		BlockState state = this.func_180495_p(pos);
		if (state.func_196958_f()) return false;
		if (dropBlock) net.minecraft.block.Block.func_220054_a(state, this, pos, this.func_175625_s(pos), entity, net.minecraft.item.ItemStack.field_190927_a);
		return this.func_241211_a_(pos, this.func_204610_c(pos).func_206883_i(), 3, recursionLeft);
	}

	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/** notifyNeighborsOfStateChange: each of the six neighbours hears that the block at pos changed */
	public void func_195593_d(BlockPos pos, net.minecraft.block.Block blockIn) {
		for (net.minecraft.util.Direction d : new net.minecraft.util.Direction[] {net.minecraft.util.Direction.WEST, net.minecraft.util.Direction.EAST, net.minecraft.util.Direction.DOWN, net.minecraft.util.Direction.UP, net.minecraft.util.Direction.NORTH, net.minecraft.util.Direction.SOUTH}) {
			BlockPos neighbour = pos.func_177972_a(d);
			if (!this.field_72995_K) this.func_180495_p(neighbour).func_215697_a(this, neighbour, blockIn, pos, false);
		}
	}

	@Override
	public void func_230547_a_(BlockPos pos, net.minecraft.block.Block block) {
		this.func_195593_d(pos, block);
	}

	public void func_175715_c(int breakerId, BlockPos pos, int progress) {
		if (progress < 0 || progress >= 10) this.breakProgress.remove(pos);
		else this.breakProgress.put(pos.func_185334_h(), progress);
	}

	public void func_175641_c(BlockPos pos, net.minecraft.block.Block blockIn, int eventID, int eventParam) {
		TileEntity te = this.func_175625_s(pos);
		if (te != null) te.func_145842_c(eventID, eventParam);
	}

	/** getStrongPower: the strong power the block at pos gives toward the given side */
	public int func_175627_a(BlockPos pos, net.minecraft.util.Direction direction) {
		return this.func_180495_p(pos).func_185893_b(this, pos, direction);
	}

	/** getStrongPower: the most strong power that reaches the block at pos from its neighbours */
	public int func_175676_y(BlockPos pos) {
		int power = 0;
		for (net.minecraft.util.Direction d : net.minecraft.util.Direction.values()) {
			power = Math.max(power, this.func_175627_a(pos.func_177972_a(d), d));
			if (power >= 15) return power;
		}
		return power;
	}

	/** getRedstonePower: the block's weak power toward facing; a normal cube also passes on the strong power it receives (Forge's shouldCheckWeakPower) */
	public int func_175651_c(BlockPos pos, net.minecraft.util.Direction facing) {
		BlockState state = this.func_180495_p(pos);
		int power = state.func_185911_a(this, pos, facing);
		return state.func_215686_e(this, pos) ? Math.max(power, this.func_175676_y(pos)) : power;
	}

	/** isBlockPowered: a neighbour gives it power */
	public boolean func_175640_z(BlockPos pos) {
		for (net.minecraft.util.Direction d : net.minecraft.util.Direction.values()) {
			if (this.func_175651_c(pos.func_177972_a(d), d) > 0) return true;
		}
		return false;
	}

	/** getRedstonePowerFromNeighbors */
	public int func_175687_A(BlockPos pos) {
		int power = 0;
		for (net.minecraft.util.Direction d : net.minecraft.util.Direction.values()) {
			power = Math.max(power, this.func_175651_c(pos.func_177972_a(d), d));
			if (power >= 15) return 15;
		}
		return power;
	}

	public boolean func_175677_d(BlockPos pos, net.minecraft.util.Direction side) {
		return this.func_180495_p(pos).func_224755_d(this, pos, side);
	}

	/** Whether the section at these section coordinates holds no block but air. */
	public boolean isSectionEmpty(int sectionX, int sectionY, int sectionZ) {
		return this.sectionBlockCounts.getOrDefault(new BlockPos(sectionX, sectionY, sectionZ), 0) <= 0;
	}

	public Map<BlockPos, BlockState> storedBlocks() {
		return Collections.unmodifiableMap(this.blocks);
	}

	@Override
	public int func_201676_a(net.minecraft.world.gen.Heightmap.Type heightmapType, int x, int z) {
		for (int y = 255; y >= 0; --y) {
			if (!this.func_180495_p(new BlockPos(x, y, z)).func_196958_f()) return y + 1;
		}
		return 0;
	}

	public BlockPos func_217383_a(int x, int y, int z, int mask) {
		return new BlockPos(x + this.field_73012_v.nextInt(16), y + this.field_73012_v.nextInt(mask + 1), z + this.field_73012_v.nextInt(16));
	}

	// ---- tile entities ----
	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos) {
		if (func_189509_E(pos)) return null;
		this.loadSavedChunk(pos);
		return this.tileEntities.get(pos);
	}

	public void func_175690_a(BlockPos pos, @Nullable TileEntity tileEntityIn) {
		if (func_189509_E(pos) || tileEntityIn == null) return;
		BlockPos key = pos.func_185334_h();
		this.loadSavedChunk(key);
		TileEntity old = this.tileEntities.put(key, tileEntityIn);
		if (old != null && old != tileEntityIn) {
			old.func_145843_s();
			this.field_147482_g.remove(old);
			this.field_175730_i.remove(old);
		}
		tileEntityIn.func_226984_a_(this, key);
		tileEntityIn.func_145829_t();
		if (!this.field_147482_g.contains(tileEntityIn)) this.field_147482_g.add(tileEntityIn);
		if (tileEntityIn instanceof net.minecraft.tileentity.ITickableTileEntity && !this.field_175730_i.contains(tileEntityIn)) this.field_175730_i.add(tileEntityIn);
		tileEntityIn.onLoad();
	}

	public void setTileEntity(BlockPos pos, @Nullable TileEntity tileEntityIn) {
		func_175690_a(pos, tileEntityIn);
	}

	public boolean func_175700_a(TileEntity tile) {
		if (tile.func_145831_w() == null) tile.func_226984_a_(this, tile.func_174877_v());
		this.func_175690_a(tile.func_174877_v(), tile);
		return true;
	}

	public void func_175713_t(BlockPos pos) {
		TileEntity te = this.tileEntities.remove(pos);
		if (te != null) {
			te.func_145843_s();
			this.field_147482_g.remove(te);
			this.field_175730_i.remove(te);
		}
	}

	public void removeTileEntity(BlockPos pos) {
		func_175713_t(pos);
	}

	// ---- entities ----
	@Override
	public boolean func_217376_c(Entity entityIn) {
		if (entityIn == null || entityIn.field_70128_L) return false;
		if (entityIn.field_70170_p != this) entityIn.func_70029_a(this);
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinWorldEvent(entityIn, this))) return false;
		this.entitiesById.put(entityIn.func_145782_y(), entityIn);
		this.func_175726_f(entityIn.func_233580_cy_()).func_76612_a(entityIn);
		entityIn.onAddedToWorld();
		return true;
	}

	/** Takes an entity out of this world (it is marked removed unless keepData). */
	public void removeEntity(Entity entityIn, boolean keepData) {
		if (this.entitiesById.remove(entityIn.func_145782_y()) != null) {
			net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityLeaveWorldEvent(entityIn, this));
			for (Chunk chunk : this.chunks.values()) chunk.func_76622_b(entityIn);
			entityIn.onRemovedFromWorld();
		}
	}

	@Nullable
	public Entity func_73045_a(int id) {
		Entity e = this.entitiesById.get(id);
		if (e != null && e.field_70128_L) {
			this.entitiesById.remove(id);
			return null;
		}
		return e;
	}

	@Nullable
	public Entity getEntityByID(int id) {
		return func_73045_a(id);
	}

	/** Every live entity in the world (players included). */
	public List<Entity> allEntities() {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity e : this.entitiesById.values()) if (!e.field_70128_L) list.add(e);
		return list;
	}

	@Override
	public List<Entity> func_175674_a(@Nullable Entity entityIn, AxisAlignedBB boundingBox, @Nullable Predicate<? super Entity> predicate) {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity e : this.allEntities()) {
			if (e == entityIn) continue;
			AxisAlignedBB box = e.func_174813_aQ();
			if (box != null && box.func_72326_a(boundingBox) && (predicate == null || predicate.test(e))) list.add(e);
		}
		return list;
	}

	public List<Entity> getEntitiesInAABBexcluding(@Nullable Entity entityIn, AxisAlignedBB boundingBox, @Nullable Predicate<? super Entity> predicate) {
		return func_175674_a(entityIn, boundingBox, predicate);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter) {
		List<T> list = new ArrayList<T>();
		for (Entity e : this.allEntities()) {
			if (!clazz.isInstance(e)) continue;
			AxisAlignedBB box = e.func_174813_aQ();
			if (box != null && box.func_72326_a(aabb) && (filter == null || filter.test((T) e))) list.add((T) e);
		}
		return list;
	}

	public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter) {
		return func_175647_a(clazz, aabb, filter);
	}

	public double getMaxEntityRadius() {
		// The game's Forge World keeps a radius that increaseMaxEntityRadius can raise; this stub
		// always answers 2.0, and the method below returns its argument without storing it.
		return 2.0D;
	}

	public double increaseMaxEntityRadius(double value) {
		return value;
	}

	/** setEntityState: a server world sends it to the clients; here it goes nowhere */
	public void func_72960_a(Entity entityIn, byte state) {
	}

	public void setEntityState(Entity entityIn, byte state) {
		func_72960_a(entityIn, state);
	}

	// ---- explosions, effects ----
	public Explosion func_217385_a(@Nullable Entity entityIn, double xIn, double yIn, double zIn, float explosionRadius, Explosion.Mode modeIn) {
		return this.func_230546_a_(entityIn, null, null, xIn, yIn, zIn, explosionRadius, false, modeIn);
	}

	public Explosion createExplosion(@Nullable Entity entityIn, double xIn, double yIn, double zIn, float explosionRadius, Explosion.Mode modeIn) {
		return func_217385_a(entityIn, xIn, yIn, zIn, explosionRadius, modeIn);
	}

	public Explosion func_217398_a(@Nullable Entity entityIn, double xIn, double yIn, double zIn, float explosionRadius, boolean causesFire, Explosion.Mode modeIn) {
		return this.func_230546_a_(entityIn, null, null, xIn, yIn, zIn, explosionRadius, causesFire, modeIn);
	}

	public Explosion func_230546_a_(@Nullable Entity exploder, @Nullable net.minecraft.util.DamageSource damageSource, @Nullable ExplosionContext context, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
		Explosion explosion = new Explosion(this, exploder, damageSource, context, x, y, z, size, causesFire, mode);
		if (net.minecraftforge.event.ForgeEventFactory.onExplosionStart(this, explosion)) return explosion;
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return explosion;
	}

	public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, net.minecraft.util.SoundEvent soundIn, net.minecraft.util.SoundCategory category, float volume, float pitch) {
	}

	public void func_217384_a(@Nullable PlayerEntity playerIn, Entity entityIn, net.minecraft.util.SoundEvent eventIn, net.minecraft.util.SoundCategory categoryIn, float volume, float pitch) {
	}

	public void func_195590_a(net.minecraft.particles.IParticleData particleData, boolean forceAlwaysRender, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	public void func_195589_b(net.minecraft.particles.IParticleData particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	// ---- chunks, biomes ----
	public Chunk func_175726_f(BlockPos pos) {
		return this.func_212866_a_(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	/** Called once for each chunk the world makes, before its ChunkEvent.Load. */
	protected void onChunkCreated(Chunk chunk) {
	}

	/** Chunks the save holds that are not loaded yet (by ChunkPos key): a block read or set there loads its chunk first, as the host's world does. */
	protected final java.util.Set<Long> savedChunks = new java.util.HashSet<Long>();

	private void loadSavedChunk(BlockPos pos) {
		if (!this.savedChunks.isEmpty() && this.savedChunks.contains(ChunkPos.func_77272_a(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4))) this.func_212866_a_(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	/** A chunk as the host's ChunkSerializer saves it: its blocks other than air (local position and palette index, in pairs), tile entities and entities by their write, and its capabilities (Forge). */
	private static final class SavedChunk {
		@Nullable
		CompoundNBT caps;
		final Map<BlockState, Integer> palette = new LinkedHashMap<BlockState, Integer>();
		final List<Integer> blocks = new ArrayList<Integer>();
		final ListNBT tileEntities = new ListNBT();
		final ListNBT entities = new ListNBT();

		@Nullable
		CompoundNBT write(ChunkPos pos) {
			if (this.blocks.isEmpty() && this.tileEntities.isEmpty() && this.entities.isEmpty() && this.caps == null) return null;
			CompoundNBT level = new CompoundNBT();
			level.func_74768_a("xPos", pos.field_77276_a);
			level.func_74768_a("zPos", pos.field_77275_b);
			ListNBT states = new ListNBT();
			for (BlockState state : this.palette.keySet()) states.add(NBTUtil.func_190009_a(state));
			level.func_218657_a("Palette", states);
			level.func_197646_b("Blocks", this.blocks);
			level.func_218657_a("TileEntities", this.tileEntities);
			level.func_218657_a("Entities", this.entities);
			if (this.caps != null) level.func_218657_a("ForgeCaps", this.caps);
			return level;
		}
	}

	/** Each loaded chunk, and each chunk holding anything, in the save's form (null: it holds nothing): blocks, tile entities and entities other than players. */
	protected Map<ChunkPos, CompoundNBT> writeChunks() {
		Map<Long, SavedChunk> saved = new HashMap<Long, SavedChunk>();
		for (Map.Entry<Long, Chunk> chunk : this.chunks.entrySet()) {
			SavedChunk loaded = new SavedChunk();
			loaded.caps = chunk.getValue().writeCapsToNBT();
			saved.put(chunk.getKey(), loaded);
		}
		for (Map.Entry<BlockPos, BlockState> entry : this.blocks.entrySet()) {
			BlockPos p = entry.getKey();
			SavedChunk chunk = saved.computeIfAbsent(ChunkPos.func_77272_a(p.func_177958_n() >> 4, p.func_177952_p() >> 4), k -> new SavedChunk());
			Integer id = chunk.palette.get(entry.getValue());
			if (id == null) chunk.palette.put(entry.getValue(), id = chunk.palette.size());
			chunk.blocks.add(p.func_177956_o() << 8 | (p.func_177952_p() & 15) << 4 | (p.func_177958_n() & 15));
			chunk.blocks.add(id);
		}
		for (TileEntity te : this.tileEntities.values()) {
			BlockPos p = te.func_174877_v();
			saved.computeIfAbsent(ChunkPos.func_77272_a(p.func_177958_n() >> 4, p.func_177952_p() >> 4), k -> new SavedChunk()).tileEntities.add(te.func_189515_b(new CompoundNBT()));
		}
		for (Entity e : this.allEntities()) {
			CompoundNBT nbt = new CompoundNBT();
			if (e instanceof PlayerEntity || !e.func_200600_R().func_200720_b() || !e.func_70039_c(nbt)) continue;
			BlockPos p = e.func_233580_cy_();
			saved.computeIfAbsent(ChunkPos.func_77272_a(p.func_177958_n() >> 4, p.func_177952_p() >> 4), k -> new SavedChunk()).entities.add(nbt);
		}
		Map<ChunkPos, CompoundNBT> out = new HashMap<ChunkPos, CompoundNBT>();
		for (Map.Entry<Long, SavedChunk> entry : saved.entrySet()) {
			ChunkPos pos = new ChunkPos(entry.getKey());
			out.put(pos, entry.getValue().write(pos));
		}
		return out;
	}

	/** Reads a saved chunk back as the host loads one: its capabilities and blocks, then its tile entities (read with their block state), then its entities, added to the world through their type. */
	protected void readChunk(Chunk chunk, CompoundNBT level) {
		if (level.func_150297_b("ForgeCaps", 10)) chunk.readCapsFromNBT(level.func_74775_l("ForgeCaps"));
		int x0 = chunk.func_76632_l().field_77276_a << 4, z0 = chunk.func_76632_l().field_77275_b << 4;
		ListNBT states = level.func_150295_c("Palette", 10);
		int[] blocks = level.func_74759_k("Blocks");
		for (int i = 0; i + 1 < blocks.length; i += 2) {
			BlockPos pos = new BlockPos(x0 + (blocks[i] & 15), blocks[i] >> 8, z0 + (blocks[i] >> 4 & 15));
			BlockState state = NBTUtil.func_190008_d(states.func_150305_b(blocks[i + 1]));
			if (this.blocks.put(pos, state) == null && !state.func_196958_f()) this.sectionBlockCounts.merge(new BlockPos(pos.func_177958_n() >> 4, pos.func_177956_o() >> 4, pos.func_177952_p() >> 4), 1, Integer::sum);
		}
		ListNBT tileEntities = level.func_150295_c("TileEntities", 10);
		for (int i = 0; i < tileEntities.size(); i++) {
			CompoundNBT nbt = tileEntities.func_150305_b(i);
			BlockPos pos = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
			this.func_175690_a(pos, TileEntity.func_235657_b_(this.func_180495_p(pos), nbt));
		}
		ListNBT entities = level.func_150295_c("Entities", 10);
		for (int i = 0; i < entities.size(); i++) net.minecraft.entity.EntityType.func_220335_a(entities.func_150305_b(i), this, e -> this.func_217376_c(e) ? e : null);
	}

	public Chunk getChunkAt(BlockPos pos) {
		return func_175726_f(pos);
	}

	@Override
	public Chunk func_212866_a_(int chunkX, int chunkZ) {
		long key = ((long) chunkX & 4294967295L) | (((long) chunkZ & 4294967295L) << 32);
		Chunk chunk = this.chunks.get(key);
		if (chunk == null) {
			this.savedChunks.remove(key);
			chunk = new Chunk(this, new net.minecraft.util.math.ChunkPos(chunkX, chunkZ));
			this.chunks.put(key, chunk);
			this.onChunkCreated(chunk);
			// Posted once the chunk is in the world, so a handler that reads or changes it finds this chunk.
			net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.world.ChunkEvent.Load(chunk, this));
		}
		return chunk;
	}

	@Override
	public net.minecraft.world.chunk.AbstractChunkProvider func_72863_F() {
		return this.chunkProvider;
	}

	public net.minecraft.world.chunk.AbstractChunkProvider getChunkProvider() {
		return func_72863_F();
	}

	@Override
	@Nullable
	public IChunk func_217353_a(int x, int z, ChunkStatus requiredStatus, boolean nonnull) {
		return this.func_212866_a_(x, z);
	}

	@Override
	public Biome func_226691_t_(BlockPos pos) {
		// Every position gets the same default biome, unlike the game's World, which looks the
		// biome up through its biome manager.
		return net.minecraft.world.biome.Biomes.defaultBiome();
	}

	// ---- profiler, recipes, border, sounds ----
	public net.minecraft.profiler.IProfiler func_217381_Z() {
		// Always the empty profiler, where the game's World uses the profiler it was given, so
		// nothing is recorded.
		return net.minecraft.profiler.EmptyProfiler.field_219910_a;
	}

	public net.minecraft.profiler.IProfiler getProfiler() {
		return func_217381_Z();
	}

	public net.minecraft.item.crafting.RecipeManager func_199532_z() {
		MinecraftServer server = this.func_73046_m();
		return server != null ? server.func_199529_aN() : this.localRecipes;
	}

	private final net.minecraft.item.crafting.RecipeManager localRecipes = new net.minecraft.item.crafting.RecipeManager();

	private final net.minecraft.world.border.WorldBorder worldBorder = new net.minecraft.world.border.WorldBorder();

	public net.minecraft.world.border.WorldBorder func_175723_af() {
		return this.worldBorder;
	}

	public void func_184134_a(double x, double y, double z, net.minecraft.util.SoundEvent soundIn, net.minecraft.util.SoundCategory category, float volume, float pitch, boolean distanceDelay) {
	}

	public static boolean func_217405_b(int y) {
		return y < -20000000 || y >= 20000000;
	}

	public boolean func_175707_a(BlockPos from, BlockPos to) {
		// Always true, unlike the game's World, which checks that the chunks between the two
		// corners are loaded.
		return true;
	}

	@Override
	public <T extends Entity> List<T> func_225316_b(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter) {
		return this.func_175647_a(clazz, aabb, filter);
	}

	@Nullable
	public <T extends net.minecraft.entity.LivingEntity> T func_225318_b(Class<? extends T> entityClass, net.minecraft.entity.EntityPredicate predicate, @Nullable net.minecraft.entity.LivingEntity target, double x, double y, double z, AxisAlignedBB boundingBox) {
		T best = null;
		double bestDist = -1.0D;
		for (T e : this.func_175647_a(entityClass, boundingBox, null)) {
			if (!predicate.func_221015_a(target, e)) continue;
			double d = e.func_70092_e(x, y, z);
			if (bestDist == -1.0D || d < bestDist) {
				bestDist = d;
				best = e;
			}
		}
		return best;
	}

	public <T extends net.minecraft.entity.LivingEntity> List<T> func_217374_a(Class<? extends T> entityClass, net.minecraft.entity.EntityPredicate predicate, net.minecraft.entity.LivingEntity target, AxisAlignedBB boundingBox) {
		List<T> list = new ArrayList<T>();
		for (T e : this.func_175647_a(entityClass, boundingBox, null)) if (predicate.func_221015_a(target, e)) list.add(e);
		return list;
	}

	public boolean func_226663_a_(BlockState state, BlockPos pos, net.minecraft.util.math.shapes.ISelectionContext context) {
		return true;
	}

	@Override
	public void close() throws java.io.IOException {
	}

	@Override
	public String toString() {
		return "World[" + this.dimension.func_240901_a_() + "]";
	}
}
