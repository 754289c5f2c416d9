// Stand-in for Minecraft 1.16.5: ServerWorld (a server-side world: its server, players, entities by UUID, saved data, weather and time).
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraft.world.storage.MapData;

public class ServerWorld extends World implements ISeedReader {
	private final MinecraftServer server;
	private final List<ServerPlayerEntity> players = new ArrayList<ServerPlayerEntity>();
	private final Map<UUID, Entity> entitiesByUuid = new HashMap<UUID, Entity>();
	private final DimensionSavedDataManager savedData;
	private int nextMapId;
	private BlockPos spawnPoint = new BlockPos(0, 64, 0);
	private float spawnAngle;
	private int clearWeatherTime;
	private int rainTime;
	private int thunderTime;
	private boolean allPlayersSleeping;

	public ServerWorld(MinecraftServer server, RegistryKey<World> dimension, DimensionType dimensionType, long seed, @Nullable java.io.File dataFolder) {
		super(dimension, dimensionType, false, seed);
		this.server = server;
		this.savedData = new DimensionSavedDataManager(dataFolder);
		this.regionFolder = dataFolder == null ? null : new java.io.File(dataFolder.getParentFile(), "region");
		// The chunks the save holds load when first asked for.
		String[] files = this.regionFolder == null ? null : this.regionFolder.list();
		if (files != null) for (String name : files) {
			String[] parts = name.split("\\.");
			if (parts.length == 4 && parts[0].equals("c") && parts[3].equals("dat")) this.savedChunks.add(ChunkPos.func_77272_a(Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
		}
	}

	/** Where the world's chunks are saved, one file a chunk (region/c.<x>.<z>.dat), or null for a world that is not saved. */
	@Nullable
	private final java.io.File regionFolder;

	private java.io.File chunkFile(ChunkPos pos) {
		// One file a chunk here; Minecraft packs 32 by 32 chunks into each region file,
		// region/r.<x>.<z>.mca.
		return new java.io.File(this.regionFolder, "c." + pos.field_77276_a + "." + pos.field_77275_b + ".dat");
	}

	/** The vanilla constructor: the world lives in memory; saved data goes below the save's dimension folder; its time starts at its world info's (a derived world's is the overworld's, as saved). */
	public ServerWorld(MinecraftServer server, java.util.concurrent.Executor executor, net.minecraft.world.storage.SaveFormat.LevelSave levelSave, net.minecraft.world.storage.IServerWorldInfo worldInfo, RegistryKey<World> dimension, DimensionType dimensionType, net.minecraft.world.chunk.listener.IChunkStatusListener statusListener, net.minecraft.world.gen.ChunkGenerator chunkGenerator, boolean isDebug, long seed, List<net.minecraft.world.spawner.ISpecialSpawner> specialSpawners, boolean tickTime) {
		this(server, dimension, dimensionType, seed, levelSave == null ? null : new java.io.File(levelSave.func_237291_a_(dimension), "data"));
		this.gameTime = worldInfo.func_82573_f();
		this.dayTime = worldInfo.func_76073_f();
		this.chunkGenerator = chunkGenerator;
		net.minecraftforge.common.capabilities.CapabilityProvider.initWorldCapabilities(this);
	}

	private net.minecraft.world.gen.ChunkGenerator chunkGenerator;

	@Nullable
	public net.minecraft.world.gen.ChunkGenerator chunkGenerator() {
		return this.chunkGenerator;
	}

	public ServerWorld(MinecraftServer server, RegistryKey<World> dimension) {
		this(server, dimension, DimensionType.field_236004_h_, 0L, null);
	}

	private ServerChunkProvider serverChunkProvider;

	@Override
	public ServerChunkProvider func_72863_F() {
		if (this.serverChunkProvider == null) this.serverChunkProvider = new ServerChunkProvider(this);
		return this.serverChunkProvider;
	}

	/** The server's view distance, in chunks: the chunks this near a player are loaded. */
	private static final int VIEW_DISTANCE = 10;

	/** Ticks the world, then loads the chunks around each player (each new chunk posts its ChunkEvent.Load). */
	@Override
	public void tickOnce() {
		super.tickOnce();
		for (ServerPlayerEntity player : this.func_217369_A()) {
			// The view distance is fixed at 10 here, loading 21 by 21 chunks around each player
			// every tick; Minecraft takes it from the server's settings.
			int chunkX = net.minecraft.util.math.MathHelper.func_76128_c(player.func_226277_ct_()) >> 4;
			int chunkZ = net.minecraft.util.math.MathHelper.func_76128_c(player.func_226281_cx_()) >> 4;
			for (int dx = -VIEW_DISTANCE; dx <= VIEW_DISTANCE; ++dx) {
				for (int dz = -VIEW_DISTANCE; dz <= VIEW_DISTANCE; ++dz) this.func_212866_a_(chunkX + dx, chunkZ + dz);
			}
		}
	}

	@Override
	protected void onChunkCreated(net.minecraft.world.chunk.Chunk chunk) {
		this.func_72863_F().field_217237_a.addChunk(chunk);
		java.io.File file = this.regionFolder == null ? null : this.chunkFile(chunk.func_76632_l());
		if (file == null || !file.exists()) return;
		try {
			this.readChunk(chunk, CompressedStreamTools.func_244263_a(file).func_74775_l("Level"));
		} catch (java.io.IOException e) {
			org.apache.logging.log4j.LogManager.getLogger().error("Couldn't load chunk {}", chunk.func_76632_l(), e);
		}
	}

	@Override
	public ServerWorld func_201672_e() {
		return this;
	}

	@Override
	public MinecraftServer func_73046_m() {
		return this.server;
	}

	// ---- players ----
	@Override
	public List<ServerPlayerEntity> func_217369_A() {
		// A copy here, so changing it leaves the world alone; Minecraft gives the world's own
		// list.
		return new ArrayList<ServerPlayerEntity>(this.players);
	}

	public List<ServerPlayerEntity> getPlayers() {
		return func_217369_A();
	}

	public List<ServerPlayerEntity> func_217490_a(Predicate<? super ServerPlayerEntity> predicate) {
		List<ServerPlayerEntity> list = new ArrayList<ServerPlayerEntity>();
		for (ServerPlayerEntity p : this.players) if (predicate.test(p)) list.add(p);
		return list;
	}

	/** Puts a player into this world (the player list and the entity lists). */
	public void func_217446_a(ServerPlayerEntity player) {
		this.func_217376_c(player);
	}

	public void func_217447_b(ServerPlayerEntity player) {
		this.func_217446_a(player);
	}

	public void removePlayer(ServerPlayerEntity player, boolean keepData) {
		this.players.remove(player);
		this.removeEntity(player, keepData);
	}

	// ---- entities ----
	@Override
	public boolean func_217376_c(Entity entityIn) {
		if (!super.func_217376_c(entityIn)) return false;
		this.entitiesByUuid.put(entityIn.func_110124_au(), entityIn);
		if (entityIn instanceof ServerPlayerEntity && !this.players.contains(entityIn)) this.players.add((ServerPlayerEntity) entityIn);
		return true;
	}

	public boolean func_242106_g(Entity entityIn) {
		if (this.entitiesByUuid.containsKey(entityIn.func_110124_au())) return false;
		return this.func_217376_c(entityIn);
	}

	public void func_217460_e(Entity entityIn) {
		this.func_217376_c(entityIn);
	}

	@Override
	public void removeEntity(Entity entityIn, boolean keepData) {
		super.removeEntity(entityIn, keepData);
		if (this.entitiesByUuid.get(entityIn.func_110124_au()) == entityIn) this.entitiesByUuid.remove(entityIn.func_110124_au());
		if (entityIn instanceof ServerPlayerEntity) this.players.remove(entityIn);
	}

	public void func_217467_h(Entity entityIn) {
		this.removeEntity(entityIn, false);
	}

	@Nullable
	public Entity func_217461_a(UUID uniqueId) {
		Entity e = this.entitiesByUuid.get(uniqueId);
		// An entity flagged removed gives null here; Minecraft's lookup gives whatever its map
		// holds.
		return e != null && !e.field_70128_L ? e : null;
	}

	@Nullable
	public Entity getEntityByUuid(UUID uniqueId) {
		return func_217461_a(uniqueId);
	}

	public Iterable<Entity> func_241136_z_() {
		return this.allEntities();
	}

	public Stream<Entity> getEntities() {
		return this.allEntities().stream();
	}

	public List<Entity> func_217482_a(@Nullable EntityType<?> entityType, Predicate<? super Entity> predicate) {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity e : this.allEntities()) {
			if ((entityType == null || e.func_200600_R() == entityType) && predicate.test(e)) list.add(e);
		}
		return list;
	}

	// ---- spawn, time, weather ----
	public BlockPos func_241135_u_() {
		return this.spawnPoint;
	}

	public BlockPos getSpawnPoint() {
		return func_241135_u_();
	}

	public float func_242107_v() {
		return this.spawnAngle;
	}

	public void func_241124_a__(BlockPos pos, float angle) {
		this.spawnPoint = pos.func_185334_h();
		this.spawnAngle = angle;
	}

	public void func_241114_a_(long time) {
		this.func_72877_b(time);
	}

	public void func_241113_a_(int clearWeatherTime, int weatherTime, boolean rain, boolean thunder) {
		this.clearWeatherTime = clearWeatherTime;
		this.rainTime = weatherTime;
		this.thunderTime = weatherTime;
		this.raining = rain;
		this.thundering = thunder;
	}

	public int clearWeatherTime() {
		return this.clearWeatherTime;
	}

	public void func_72854_c() {
		// With only spectators online this gives true; Minecraft needs at least one sleeping
		// player, so a lone spectator gives false there.
		boolean all = !this.players.isEmpty();
		for (ServerPlayerEntity p : this.players) if (!p.func_175149_v() && !p.func_70608_bn()) all = false;
		this.allPlayersSleeping = all;
	}

	public boolean allPlayersSleeping() {
		return this.allPlayersSleeping;
	}

	// ---- saved data, maps ----
	public DimensionSavedDataManager func_217481_x() {
		return this.savedData;
	}

	public DimensionSavedDataManager getSavedData() {
		return func_217481_x();
	}

	/** Maps are kept in the overworld's saved data, so they are saved and read back with it. */
	@Nullable
	public MapData func_217406_a(String mapName) {
		return this.server.func_241755_D_().func_217481_x().func_215753_b(() -> new MapData(mapName), mapName);
	}

	public void func_217399_a(MapData mapDataIn) {
		this.server.func_241755_D_().func_217481_x().func_215757_a(mapDataIn);
	}

	/** The next id no saved map holds. */
	public int func_217395_y() {
		while (func_217406_a(MapData.func_219993_a(this.nextMapId)) != null) this.nextMapId++;
		// Ids here skip any map already saved; Minecraft counts them up in the overworld's
		// idcounts data instead.
		return this.nextMapId++;
	}

	@Override
	public long func_72905_C() {
		// The seed given at construction, 0 for the two-argument constructor; Minecraft reads it
		// from the server's world generation settings.
		return super.func_72905_C();
	}

	/** spawnParticle: sent to each player within 32 blocks; the in-process client's world adds them. Gives the number of players sent to. */
	public <T extends net.minecraft.particles.IParticleData> int func_195598_a(T type, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
		int sent = 0;
		for (ServerPlayerEntity player : this.players) {
			if (player.func_70092_e(posX, posY, posZ) > 1024.0D) continue;
			++sent;
			net.minecraft.client.world.ClientWorld client = this.clientWorldOf(player);
			if (client == null) continue;
			if (particleCount == 0) {
				client.func_195590_a(type, false, posX, posY, posZ, xOffset * speed, yOffset * speed, zOffset * speed);
			}
			for (int i = 0; i < particleCount; ++i) {
				client.func_195590_a(type, false, posX + this.field_73012_v.nextGaussian() * xOffset, posY + this.field_73012_v.nextGaussian() * yOffset, posZ + this.field_73012_v.nextGaussian() * zOffset,
						this.field_73012_v.nextGaussian() * speed, this.field_73012_v.nextGaussian() * speed, this.field_73012_v.nextGaussian() * speed);
			}
		}
		return sent;
	}

	/** setEntityState: sent to the clients; the in-process client's copy of the entity (where it has one) handles it */
	@Override
	public void func_72960_a(Entity entityIn, byte state) {
		for (ServerPlayerEntity player : this.players) {
			net.minecraft.client.world.ClientWorld client = this.clientWorldOf(player);
			Entity copy = client == null ? null : client.func_73045_a(entityIn.func_145782_y());
			if (copy != null) copy.func_70103_a(state);
		}
	}

	/** The in-process client's world, where that client plays as this player in this dimension (what the player's connection would carry goes there). */
	@Nullable
	private net.minecraft.client.world.ClientWorld clientWorldOf(ServerPlayerEntity player) {
		if (net.minecraftforge.fml.loading.FMLEnvironment.dist != net.minecraftforge.api.distmarker.Dist.CLIENT) return null;
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x();
		if (mc.field_71441_e == null || mc.field_71439_g == null || !player.func_110124_au().equals(mc.field_71439_g.func_110124_au())) return null;
		return mc.field_71441_e.func_234923_W_().equals(this.func_234923_W_()) ? mc.field_71441_e : null;
	}

	private net.minecraft.world.gen.feature.template.TemplateManager templateManager;

	public net.minecraft.world.gen.feature.template.TemplateManager func_184163_y() {
		// Each world gets its own manager with no folder, so it neither reads nor saves files;
		// Minecraft's worlds share the server's.
		if (this.templateManager == null) this.templateManager = new net.minecraft.world.gen.feature.template.TemplateManager();
		return this.templateManager;
	}

	/**
	 * Its lookups here always give the invalid start; Minecraft's search the structure references
	 * of the chunks.
	 */
	private final net.minecraft.world.gen.feature.structure.StructureManager structureManager = new net.minecraft.world.gen.feature.structure.StructureManager(this);

	public net.minecraft.world.gen.feature.structure.StructureManager func_241112_a_() {
		return this.structureManager;
	}

	/** Saves each loaded chunk (a chunk left empty loses its file) and the world's saved data. */
	public void save(boolean flush) {
		if (this.regionFolder != null) {
			for (Map.Entry<ChunkPos, CompoundNBT> chunk : this.writeChunks().entrySet()) {
				java.io.File file = this.chunkFile(chunk.getKey());
				try {
					if (chunk.getValue() == null) file.delete();
					else {
						CompoundNBT root = new CompoundNBT();
						root.func_218657_a("Level", chunk.getValue());
						this.regionFolder.mkdirs();
						CompressedStreamTools.func_244264_a(root, file);
					}
				} catch (java.io.IOException e) {
					org.apache.logging.log4j.LogManager.getLogger().error("Couldn't save chunk {}", chunk.getKey(), e);
				}
			}
		}
		this.savedData.func_212775_b();
	}

	/** The server's difficulty (the host keeps it in the server's world info, which every world reads). */
	@Override
	public net.minecraft.world.Difficulty func_175659_aa() {
		return this.server == null ? super.func_175659_aa() : this.server.difficulty();
	}

	@Override
	public String toString() {
		return "ServerWorld[" + this.func_234923_W_().func_240901_a_() + "]";
	}
}
