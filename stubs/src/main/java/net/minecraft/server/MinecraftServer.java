// Stand-in for Minecraft 1.16.5: MinecraftServer (its worlds by dimension, player list, command manager, boss bars; runs nothing on its own).
package net.minecraft.server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ICommandSource;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Unlike the game's MinecraftServer, which is abstract and loads its worlds from the save's
 * dimension settings, this class makes the overworld, nether and end itself when built, and keeps
 * only the difficulty and the two times in level.dat.
 */
public class MinecraftServer implements ICommandSource, AutoCloseable {
	private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<RegistryKey<World>, ServerWorld>();
	private final PlayerList playerList;
	private final CustomServerBossInfoManager customBossEvents = new CustomServerBossInfoManager();
	private Commands commandManager;
	@Nullable
	private final File worldFolder;
	private final long seed;
	private boolean singlePlayer;
	private final net.minecraft.world.storage.SaveFormat.LevelSave field_71310_m;
	private final net.minecraft.world.storage.IServerConfiguration serverConfiguration;
	private boolean running = true;
	private int tickCounter;

	public MinecraftServer(@Nullable File worldFolder, long seed) {
		this.worldFolder = worldFolder;
		this.seed = seed;
		java.nio.file.Path saveDir = (worldFolder == null ? new File("world") : worldFolder).toPath();
		this.field_71310_m = new net.minecraft.world.storage.SaveFormat.LevelSave(saveDir);
		this.serverConfiguration = new net.minecraft.world.storage.IServerConfiguration() {
			private final net.minecraft.world.storage.IServerWorldInfo info = new net.minecraft.world.storage.IServerWorldInfo() {
				@Override
				public long func_82573_f() {
					return MinecraftServer.this.func_241755_D_().func_82737_E();
				}

				@Override
				public long func_76073_f() {
					return MinecraftServer.this.func_241755_D_().func_72820_D();
				}

				@Override
				public String func_76065_j() {
					return MinecraftServer.this.field_71310_m.func_237282_a_();
				}
			};

			@Override
			public net.minecraft.world.storage.IServerWorldInfo func_230407_G_() {
				return this.info;
			}
		};
		this.playerList = new PlayerList(this, 20);
		net.minecraft.world.biome.Biomes.loadAll();
		this.createWorld(World.field_234918_g_, DimensionType.field_236004_h_);
		this.createWorld(World.field_234919_h_, DimensionType.field_236005_i_);
		this.createWorld(World.field_234920_i_, DimensionType.field_236006_j_);
		File levelDat = this.levelDat();
		if (levelDat != null && levelDat.exists()) {
			try {
				net.minecraft.nbt.CompoundNBT data = net.minecraft.nbt.CompressedStreamTools.func_244263_a(levelDat).func_74775_l("Data");
				this.difficulty = net.minecraft.world.Difficulty.func_151523_a(data.func_74771_c("Difficulty"));
				// the nether and the end read their time from the overworld's world info in the host
				for (ServerWorld world : this.worlds.values()) {
					world.func_82738_a(data.func_74763_f("Time"));
					world.func_72877_b(data.func_74763_f("DayTime"));
				}
			} catch (java.io.IOException e) {
				org.apache.logging.log4j.LogManager.getLogger().error("Couldn't read {}", levelDat, e);
			}
		}
	}

	/** The server's world info (level.dat in the world folder): here its difficulty and the overworld's game and day time. */
	@Nullable
	private File levelDat() {
		return this.worldFolder == null ? null : new File(this.worldFolder, "level.dat");
	}

	/** A server whose world folder is gameDir/saves/world (saved data is written there). */
	public MinecraftServer(java.nio.file.Path gameDir) {
		this(gameDir.resolve("saves").resolve("world").toFile(), 0L);
	}

	public MinecraftServer() {
		this(null, 0L);
	}

	/** Makes (or returns) the world for a dimension key; saved data goes below the world folder when there is one. */
	public ServerWorld createWorld(RegistryKey<World> key, DimensionType type) {
		ServerWorld world = this.worlds.get(key);
		if (world == null) {
			File data = this.worldFolder == null ? null : new File(DimensionType.func_236031_a_(key, this.worldFolder), "data");
			world = new ServerWorld(this, key, type, this.seed, data);
			net.minecraftforge.common.capabilities.CapabilityProvider.initWorldCapabilities(world);
			this.worlds.put(key, world);
		}
		return world;
	}

	public ServerWorld func_241755_D_() {
		return this.worlds.get(World.field_234918_g_);
	}

	public ServerWorld getOverworld() {
		return func_241755_D_();
	}

	@Nullable
	public ServerWorld func_71218_a(RegistryKey<World> dimension) {
		return this.worlds.get(dimension);
	}

	@Nullable
	public ServerWorld getWorld(RegistryKey<World> dimension) {
		return func_71218_a(dimension);
	}

	/** getWorlds: a snapshot, as Forge's world list, so a world may start or stop while the worlds are walked */
	public Iterable<ServerWorld> func_212370_w() {
		return new java.util.ArrayList<ServerWorld>(this.worlds.values());
	}

	public Iterable<ServerWorld> getWorlds() {
		return func_212370_w();
	}

	public java.util.Set<RegistryKey<World>> func_240770_D_() {
		return this.worlds.keySet();
	}

	public Map<RegistryKey<World>, ServerWorld> forgeGetWorldMap() {
		return this.worlds;
	}

	/**
	 * Empty here; Forge's version marks its cached world array for rebuilding, and this class
	 * caches no world list.
	 */
	public void markWorldsDirty() {
	}

	public net.minecraft.world.storage.IServerConfiguration func_240793_aU_() {
		return this.serverConfiguration;
	}

	public java.nio.file.Path func_240776_a_(net.minecraft.world.storage.FolderName folderName) {
		return this.field_71310_m.func_237285_a_(folderName);
	}

	public PlayerList func_184103_al() {
		return this.playerList;
	}

	public PlayerList getPlayerList() {
		return func_184103_al();
	}

	public CustomServerBossInfoManager func_201300_aS() {
		return this.customBossEvents;
	}

	public Commands func_195571_aL() {
		if (this.commandManager == null) this.commandManager = new Commands();
		return this.commandManager;
	}

	public Commands getCommandManager() {
		return func_195571_aL();
	}

	public CommandSource func_195573_aM() {
		ServerWorld overworld = this.func_241755_D_();
		return new CommandSource(this, overworld == null ? Vector3d.field_186680_a : Vector3d.func_237491_b_(overworld.func_241135_u_()), overworld, 4, "Server", new StringTextComponent("Server"), this, null);
	}

	public CommandSource getCommandSource() {
		return func_195573_aM();
	}

	public int func_211833_a(GameProfile profile) {
		// Every operator, and everyone on a single-player server, gets level 4 here; the game
		// gives an operator the level in his op entry or the server's configured op level.
		return this.playerList.canSendCommands(profile) ? 4 : 0;
	}

	private final net.minecraft.item.crafting.RecipeManager recipeManager = new net.minecraft.item.crafting.RecipeManager();
	private final net.minecraft.resources.ResourcePackList resourcePacks = new net.minecraft.resources.ResourcePackList();

	public net.minecraft.item.crafting.RecipeManager func_199529_aN() {
		return this.recipeManager;
	}

	public net.minecraft.item.crafting.RecipeManager getRecipeManager() {
		return func_199529_aN();
	}

	private final net.minecraft.advancements.AdvancementManager advancementManager = new net.minecraft.advancements.AdvancementManager();

	public net.minecraft.advancements.AdvancementManager func_191949_aK() {
		return this.advancementManager;
	}

	public net.minecraft.advancements.AdvancementManager getAdvancementManager() {
		return func_191949_aK();
	}

	public net.minecraft.loot.LootTableManager func_200249_aQ() {
		// Every server shares this one instance here, while the game takes each server's loot
		// tables from its loaded data packs.
		return net.minecraft.loot.LootTableManager.INSTANCE;
	}

	public net.minecraft.loot.LootTableManager getLootTableManager() {
		return func_200249_aQ();
	}

	public net.minecraft.resources.ResourcePackList func_195561_aH() {
		return this.resourcePacks;
	}

	private net.minecraft.util.registry.DynamicRegistries.Impl registries;

	/** The server's registries: the vanilla biomes and dimension types the stand-in knows. */
	public synchronized net.minecraft.util.registry.DynamicRegistries func_244267_aX() {
		if (this.registries == null) {
			this.registries = net.minecraft.util.registry.DynamicRegistries.func_239770_b_();
			net.minecraft.util.registry.MutableRegistry<net.minecraft.world.biome.Biome> biomes = this.registries.func_243612_b(net.minecraft.util.registry.Registry.field_239720_u_);
			net.minecraft.world.biome.Biomes.loaded().forEach(biomes::func_218381_a);
			net.minecraft.util.registry.MutableRegistry<DimensionType> types = this.registries.func_243612_b(net.minecraft.util.registry.Registry.field_239698_ad_);
			types.func_218381_a(DimensionType.field_235999_c_, DimensionType.field_236004_h_);
			types.func_218381_a(DimensionType.field_236000_d_, DimensionType.field_236005_i_);
			types.func_218381_a(DimensionType.field_236001_e_, DimensionType.field_236006_j_);
		}
		return this.registries;
	}

	public net.minecraft.world.GameRules func_200252_aR() {
		// Game rules come from the overworld here; the game keeps one set in the server's
		// configuration.
		return this.func_241755_D_().func_82736_K();
	}

	public void func_147139_a(net.minecraft.world.Difficulty difficulty, boolean forceUpdate) {
		this.setDifficultyForAllWorlds(difficulty, forceUpdate);
	}

	/** setDifficultyForAllWorlds: each player's client is sent the new difficulty */
	public void setDifficultyForAllWorlds(net.minecraft.world.Difficulty difficulty, boolean forceUpdate) {
		// forceUpdate is ignored: the game changes the difficulty only when forced or not locked,
		// and makes it hard on a hardcore world, while here any difficulty is always taken.
		this.difficulty = difficulty;
		for (net.minecraft.entity.player.ServerPlayerEntity player : this.playerList.func_181057_v()) {
			if (player.field_71135_a != null) player.field_71135_a.func_147359_a(new net.minecraft.network.play.server.SServerDifficultyPacket(difficulty));
		}
	}

	private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.NORMAL;

	/** The difficulty every world of the server has. */
	public net.minecraft.world.Difficulty difficulty() {
		return this.difficulty;
	}

	public boolean func_71264_H() {
		return this.singlePlayer;
	}

	public void setSinglePlayer(boolean singlePlayer) {
		this.singlePlayer = singlePlayer;
	}

	public boolean func_71262_S() {
		return !this.singlePlayer;
	}

	public boolean func_71278_l() {
		return this.running;
	}

	public void func_71263_m(boolean waitForServer) {
		// waitForServer is ignored; when it is true the game's server also waits for its thread to
		// end.
		this.running = false;
	}

	public int func_71259_af() {
		return this.tickCounter;
	}

	/** One server tick: posts the server, world and player tick events around moving every world's time on (entities and tile entities are ticked by the host). */
	public void tick() {
		net.minecraftforge.eventbus.api.IEventBus bus = net.minecraftforge.common.MinecraftForge.EVENT_BUS;
		bus.post(new net.minecraftforge.event.TickEvent.ServerTickEvent(net.minecraftforge.event.TickEvent.Phase.START));
		++this.tickCounter;
		for (ServerWorld world : new java.util.ArrayList<ServerWorld>(this.worlds.values())) {
			bus.post(new net.minecraftforge.event.TickEvent.WorldTickEvent(net.minecraftforge.fml.LogicalSide.SERVER, net.minecraftforge.event.TickEvent.Phase.START, world));
			world.tickOnce();
			bus.post(new net.minecraftforge.event.TickEvent.WorldTickEvent(net.minecraftforge.fml.LogicalSide.SERVER, net.minecraftforge.event.TickEvent.Phase.END, world));
		}
		for (net.minecraft.entity.player.ServerPlayerEntity player : new java.util.ArrayList<net.minecraft.entity.player.ServerPlayerEntity>(this.playerList.func_181057_v())) {
			// Both phases are posted back to back with no player update between them; in the game
			// Forge posts them around the player's own entity tick.
			bus.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.fml.LogicalSide.SERVER, net.minecraftforge.event.TickEvent.Phase.START, player));
			bus.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.fml.LogicalSide.SERVER, net.minecraftforge.event.TickEvent.Phase.END, player));
		}
		bus.post(new net.minecraftforge.event.TickEvent.ServerTickEvent(net.minecraftforge.event.TickEvent.Phase.END));
	}

	@Nullable
	public File worldFolder() {
		return this.worldFolder;
	}

	/** saveAllWorlds: each world's chunks and saved data, and the server's world info (level.dat) */
	public void func_213207_aT() {
		for (ServerWorld world : this.worlds.values()) world.save(true);
		File levelDat = this.levelDat();
		if (levelDat == null) return;
		// Only these three keys are written, so a level.dat saved here holds none of the game's
		// other world info.
		net.minecraft.nbt.CompoundNBT data = new net.minecraft.nbt.CompoundNBT();
		data.func_74774_a("Difficulty", (byte) this.difficulty.func_151525_a());
		data.func_74772_a("Time", this.func_241755_D_().func_82737_E());
		data.func_74772_a("DayTime", this.func_241755_D_().func_72820_D());
		net.minecraft.nbt.CompoundNBT root = new net.minecraft.nbt.CompoundNBT();
		root.func_218657_a("Data", data);
		levelDat.getParentFile().mkdirs();
		try {
			net.minecraft.nbt.CompressedStreamTools.func_244264_a(root, levelDat);
		} catch (java.io.IOException e) {
			org.apache.logging.log4j.LogManager.getLogger().error("Couldn't save {}", levelDat, e);
		}
	}

	// ---- ICommandSource ----
	@Override
	public void func_145747_a(ITextComponent component, UUID senderUUID) {
	}

	@Override
	public boolean func_195039_a() {
		return true;
	}

	@Override
	public boolean func_195040_b() {
		return true;
	}

	@Override
	public void close() {
		this.func_213207_aT();
	}
}
