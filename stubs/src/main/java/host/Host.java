// Stand-in for the host's mod launcher: the game side of the start, loaded inside the game class loader.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import host.boot.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.data.DataGenerator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.profiler.EmptyProfiler;
import net.minecraft.resources.ClasspathResourceManager;
import net.minecraft.resources.DataPackRegistries;
import net.minecraft.resources.IFutureReloadListener;
import net.minecraft.resources.IResource;
import net.minecraft.resources.ResourcePackType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.ClientModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

/** Drives the mod through Forge's lifecycle as the real host does, then runs a server with one player. */
public class Host implements Game {

	private final MinecraftServer server;
	/** The player's name: its entity is the one the player list holds now (a respawn makes a new one). */
	private final String playerName;

	public Host(Path gameDir, boolean client, String playerName) throws ClassNotFoundException {
		this.playerName = playerName;
		FMLPaths.setGameDir(gameDir);
		FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		ClassLoader loader = Host.class.getClassLoader();
		List<Class<?>> modClasses = new ArrayList<>();
		Class<?> modClass = null;
		for (String name : ModScanner.scan(loader)) {
			Class<?> c = Class.forName(name, false, loader);
			if (c.isAnnotationPresent(Mod.class)) modClass = c;
			modClasses.add(c);
		}
		if (modClass == null) throw new IllegalStateException("no @Mod class found");
		log("constructing " + modClass.getName() + " (" + (client ? "client" : "dedicated server") + ")");
		ModLoader.constructMod(modClass, modClasses);
		ModLoader.fireRegistryEvents();
		ModLoader.fireEntityAttributeCreation();
		ModLoader.fireCommonSetup();
		if (client) {
			Minecraft mc = new Minecraft(gameDir.toFile());
			ClientModLoader.beforeClientSetup(mc);
			ModLoader.fireClientSetup(() -> mc);
			ClientModLoader.afterClientSetup(mc);
		} else {
			ModLoader.fireDedicatedServerSetup();
		}
		log("setup finished");
		if (playerName == null) {
			// A data run: the host starts no server.
			server = null;
			return;
		}

		server = new MinecraftServer(gameDir);
		ServerLifecycleHooks.handleServerAboutToStart(server);
		reload();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommandManager().getDispatcher()));
		// Each of the server's worlds loads before the server starts.
		for (ServerWorld world : server.getWorlds()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		ServerLifecycleHooks.handleServerStarting(server);
		ServerLifecycleHooks.handleServerStarted(server);
		log("server started");
		// As the host's network part reads a login after the worlds' tick, the server ticks once before the player logs in.
		tickServer();

		ServerWorld overworld = server.func_241755_D_();
		ServerPlayerEntity player = new ServerPlayerEntity(server, overworld, new GameProfile(UUID.nameUUIDFromBytes(playerName.getBytes()), playerName),
				new PlayerInteractionManager(overworld));
		CompoundNBT data = server.getPlayerList().func_72380_a(player);
		// As the host's player list does, the player is put back in the world it was saved in, when that world is loaded (else in the overworld).
		if (data != null && data.func_74764_b("Dimension")) {
			RegistryKey<World> dimension = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation(data.func_74779_i("Dimension")));
			ServerWorld world = server.func_71218_a(dimension);
			if (world == null) {
				log("unknown dimension " + dimension.func_240901_a_() + ", defaulting to overworld");
			} else {
				player.func_70029_a(world);
				player.field_71134_c.func_73080_a(world);
			}
		}
		new ServerPlayNetHandler(server, new NetworkManager(), player);
		// Packets the (in-process) client sends to the server come from this player.
		SimpleChannel.setClientPlayer(this::player);
		if (client) {
			// The physical client joins too, as this player: its connection, controller, copy of the world, player and player list.
			// As the host's join packet does, this comes before he is listed and added to his world, so what is sent to him then reaches it.
			new ClientPlayNetHandler(Minecraft.func_71410_x()).join(player);
		}
		server.getPlayerList().func_152605_a(player.func_146103_bH());
		server.getPlayerList().addPlayer(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		log(playerName + " joined the game");
	}

	/** AddReloadListenerEvent, then a reload of every listener the mod added, over the data on the class path. */
	private void reload() {
		AddReloadListenerEvent event = new AddReloadListenerEvent(new DataPackRegistries());
		MinecraftForge.EVENT_BUS.post(event);
		ClasspathResourceManager resources = new ClasspathResourceManager(ResourcePackType.SERVER_DATA);
		IFutureReloadListener.IStage stage = new IFutureReloadListener.IStage() {
			@Override
			public <T> CompletableFuture<T> func_216872_a(T value) {
				return CompletableFuture.completedFuture(value);
			}
		};
		for (IFutureReloadListener listener : event.getListeners()) {
			listener.func_215226_a(stage, resources, EmptyProfiler.field_219910_a, EmptyProfiler.field_219910_a, Runnable::run, Runnable::run).join();
		}
		server.func_200249_aQ().loadAll(readJson(resources, "loot_tables"));
		server.func_191949_aK().load(readJson(resources, "advancements"));
		int recipes = 0;
		for (Map.Entry<ResourceLocation, JsonObject> entry : readJson(resources, "recipes").entrySet()) {
			try {
				ResourceLocation type = new ResourceLocation(entry.getValue().get("type").getAsString());
				IRecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
				if (serializer == null) throw new IllegalArgumentException("unknown recipe type " + type);
				server.func_199529_aN().addRecipe(serializer.func_199425_a_(entry.getKey(), entry.getValue()));
				recipes++;
			} catch (RuntimeException e) {
				log("could not read recipe " + entry.getKey() + ": " + e.getMessage());
			}
		}
		log("data loaded: " + server.func_200249_aQ().func_186374_a().size() + " loot tables, "
				+ server.func_191949_aK().func_195438_b().size() + " advancements, " + recipes + " recipes");
	}

	/** Every data/<ns>/<folder>/<path>.json on the class path, by the id <ns>:<path>. */
	private static Map<ResourceLocation, JsonObject> readJson(ClasspathResourceManager resources, String folder) {
		Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
		for (ResourceLocation file : resources.func_199003_a(folder, name -> name.endsWith(".json"))) {
			String path = file.func_110623_a();
			ResourceLocation id = new ResourceLocation(file.func_110624_b(), path.substring(folder.length() + 1, path.length() - ".json".length()));
			try (IResource resource = resources.func_199002_a(file);
					Reader reader = new InputStreamReader(resource.func_199027_b(), StandardCharsets.UTF_8)) {
				out.put(id, new JsonParser().parse(reader).getAsJsonObject());
			} catch (IOException | RuntimeException e) {
				log("could not read " + file + ": " + e);
			}
		}
		return out;
	}

	/** The player entity the player list holds now. */
	private ServerPlayerEntity player() {
		return server.getPlayerList().func_152612_a(playerName);
	}

	static void log(String message) {
		System.out.println("[host] " + message);
	}

	@Override
	public synchronized String command(String line) {
		ServerPlayerEntity player = player();
		List<ITextComponent> received = player.receivedMessages();
		received.clear();
		server.getCommandManager().handleCommand(player.func_195051_bN(), line);
		StringBuilder out = new StringBuilder();
		for (ITextComponent message : received) {
			if (out.length() > 0) out.append('\n');
			out.append(message.getString());
		}
		received.clear();
		return out.toString();
	}

	/** One server tick as a dedicated server runs it: server, world and player tick events around the worlds' ticks. */
	@Override
	public synchronized void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tickServer();
			// The in-process client ticks and draws a frame in the same tick.
			if (FMLEnvironment.dist.isClient()) Minecraft.func_71410_x().func_195542_b(true);
		}
	}

	/** The server's part of a tick. */
	private void tickServer() {
		net.minecraftforge.fml.network.NetworkEvent.Context.runServerWork();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerWorld world : server.getWorlds()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
			world.tickOnce();
			for (TileEntity te : new ArrayList<>(world.field_175730_i)) {
				if (te instanceof ITickableTileEntity && !te.func_145837_r()) ((ITickableTileEntity) te).func_73660_a();
			}
			for (Entity entity : new ArrayList<>(world.allEntities())) {
				// A passenger whose mount is removed or no longer carries it gets off and ticks on its own (ServerWorld.tick).
				Entity mount = entity.func_184187_bx();
				if (mount != null && (mount.field_70128_L || !mount.func_184196_w(entity))) entity.func_184210_p();
				if (!entity.field_70128_L && !entity.func_184218_aH()) tickEntity(entity);
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, world));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** updateEntity: the entity ticks (a player between its tick events), then each passenger that still rides it rides along (updateRidden: it ticks and its mount places it). */
	private static void tickEntity(Entity entity) {
		if (entity instanceof ServerPlayerEntity) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, (ServerPlayerEntity) entity));
		if (entity.func_184218_aH()) entity.func_70098_U();
		else entity.func_70071_h_();
		if (entity instanceof ServerPlayerEntity) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, (ServerPlayerEntity) entity));
		for (Entity passenger : entity.func_184188_bt()) {
			if (passenger.field_70128_L || passenger.func_184187_bx() != entity) passenger.func_184210_p();
			else tickEntity(passenger);
		}
	}

	@Override
	public void run(String runnableClassName) {
		try {
			((Runnable) Class.forName(runnableClassName, true, Host.class.getClassLoader()).getDeclaredConstructor().newInstance()).run();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The stopping event, each player logs out (the logged-out event, its data written), every world saves its data under the save folder and unloads, then the stopped event. */
	@Override
	public synchronized void stop() {
		if (server == null) return;
		ServerLifecycleHooks.handleServerStopping(server);
		for (ServerPlayerEntity p : new ArrayList<>(server.getPlayerList().getPlayers())) server.getPlayerList().func_72367_e(p);
		server.func_213207_aT();
		for (ServerWorld world : server.getWorlds()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
		server.func_71263_m(false);
		ServerLifecycleHooks.handleServerStopped(server);
		log("server stopped, worlds saved to " + server.worldFolder());
	}

	/** GatherDataEvent for server and client data, then the generator runs every provider into output. */
	@Override
	public void runData(Path output) {
		DataGenerator generator = new DataGenerator(output, Collections.emptyList());
		ModLoader.fireGatherData(generator, new ExistingFileHelper(Collections.emptyList(), false), true, true);
		try {
			generator.func_200392_c();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		log("data written to " + output.toAbsolutePath());
	}
}
