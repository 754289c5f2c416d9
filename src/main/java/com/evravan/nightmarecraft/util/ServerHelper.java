package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.network.client.S2CClearChatPacket;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.PersistentData;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.Dimension;
import net.minecraft.world.DimensionType;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.server.TicketType;
import net.minecraft.world.storage.SaveFormat;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;

import org.apache.commons.io.FileUtils;

/**
 * <h1>ServerHelper</h1>
 */
public class ServerHelper
{
	//=========================================================================================================================
	// :: Static Attributes
	private static boolean serverSide = false;
	/**
	 * Set only by initStarting. getPlayers checks it for null, but getPlayer, getWorld and the
	 * dimension helpers use it directly, so they need initStarting to have run first.
	 */
	private static MinecraftServer server;
	public static ServerWorld overworld;
	public static ServerWorld nether;
	public static ServerWorld end;
	/**
	 * Worlds keyed by dimension location. initStarted rebuilds it, and getWorld adds any world it
	 * finds later by scanning the server.
	 */
	private static final Map<ResourceLocation, ServerWorld> worlds = new HashMap<>();
	/**
	 * Every world tick event overwrites this with the ticking world's game time.
	 */
	private static long overworldTime = 0;
	private static long lastTickNs = System.nanoTime();
	
	/**
	 * Players flagged to keep their inventory on death. <br><br>
	 * <b>Applies to all dimensions.</b>
	 */
	private static final Set<UUID> preventItemDropOnDeath = new HashSet<>();
	
	/**
	 * 20 ticks per second, so one tick is 0.05 s.
	 */
	public static final double TICK_DURATION = 1.0 / 20.0; // duration of one tick in seconds
	/**
	 * The same tick length in milliseconds: 50 ms.
	 */
	public static final double TICK_DURATION_MS = 1000.0 / 20.0; // duration of one tick in milliseconds
	
	// :: Debugging tools
	private static int debugCount = 0;
	private static long debugTimer = 0;
	
	//=========================================================================================================================
	// :: Attribute retrieval functions
	
	public static void initStarting(MinecraftServer server)
	{
		serverSide = true;
		ServerHelper.server = server;
	}
	
	/**
	 * Clears state left over from an earlier server run. The world map is filled before the
	 * dimension lookups below so that they hit the cache.
	 */
	public static void initStarted()
	{
		preventItemDropOnDeath.clear();
		worlds.clear();
		for (ServerWorld world: server.func_212370_w())
		{
			worlds.put(Helpers.getWorldKey(world), world);
			
			MissionsController.resetWorldSceneEntities(world);
		}
		
		// Any of these can be null if the server has no such dimension. getWorld logs that case as
		// an error.
		overworld = getWorld(Helpers.OVERWORLD_DIM);
		nether = getWorld(Helpers.NETHER_DIM);
		end = getWorld(Helpers.END_DIM);
		
		// :: Setup the AntiGrief Regions
		final MapType mapType = Helpers.getMapType(overworld);
		
		// Map types other than LOBBY and SURVIVAL get no anti-grief regions.
		if (mapType.equals(MapType.LOBBY))
		{
			AntiGriefSavedData.addLobbyRegions();
		}
		else if (mapType.equals(MapType.SURVIVAL))
		{
			AntiGriefSavedData.addSurvivalRegions();
		}
	}
	
	/**
	 * This is a live view of the map, not a copy, so worlds that getWorld adds later also appear
	 * here.
	 */
	public static Collection<ServerWorld> getAllWorlds()
	{
		return worlds.values();
	}
	
	//=========================================================================================================================
	// :: Game Functions
	
	public static void clearChatBox(Collection<ServerPlayerEntity> players)
	{
		players.forEach(ServerHelper::clearChatBox);
	}
	
	public static void clearChatBox(ServerPlayerEntity player)
	{
		PacketUtil.sendToClient(player, new S2CClearChatPacket());
	}
	
	/**
	 * The timestamp taken here is the base for getLastTickDeltaNs. The debug count is logged and
	 * reset once per world tick.
	 */
	public static void tick(TickEvent.WorldTickEvent event)
	{
		overworldTime = event.world.func_82737_E();
		lastTickNs = System.nanoTime();
		
		// :: Debugging
		if (debugCount > 0)
		{
			NightmareCraft.LOGGER.info("Debug count: {}", debugCount);
			debugCount = 0;
		}
	}
	
	//=========================================================================================================================
	// :: Utility
	
	public static boolean isServerSide()
	{
		return serverSide;
	}
	
	public static MinecraftServer getServer()
	{
		return server;
	}

	@SuppressWarnings("DuplicatedCode")
	public static Collection<ServerWorld> getWorlds()
	{
		return worlds.values();
	}
	
	/**
	 * Returns null when no loaded world matches. A missing key is not cached, so every such call
	 * rescans and logs again.
	 */
	public static ServerWorld getWorld(ResourceLocation dimResLoc)
	{
		if (!worlds.containsKey(dimResLoc))
		{
			boolean found = false;
			
			for (ServerWorld world : server.func_212370_w())
			{
				final ResourceLocation thisDimResLoc = Helpers.getWorldKey(world);
				
				if (thisDimResLoc.equals(dimResLoc))
				{
					worlds.put(thisDimResLoc, world);
					found = true;
					break;
				}
			}
			
			if (!found)
			{
				NightmareCraft.LOGGER.error("Attempted to retrieve a dimension that does not exist! \"{}\"",
						dimResLoc);
			}
		}
		
		return worlds.get(dimResLoc);
	}
	
	/**
	 * This tracks the time in the Overworld so it is accurate no matter what dimension you use in-game.
	 *
	 * @return The current game time
	 */
	public static long getGameTime()
	{
		return overworldTime;
	}
	
	/**
	 * Returns a list of all the players on the server. Wrapper for
	 * {@link MinecraftServer#getPlayerList()} {@link PlayerList#getPlayers()}.
	 *
	 * @return a list of players
	 */
	public static List<ServerPlayerEntity> getPlayers()
	{
		// Safe to call before the server starts; it then returns an empty list.
		return server == null
				? Collections.emptyList()
				: server.func_184103_al().func_181057_v();
	}
	
	/**
	 * Gets the player with the associated UUID.
	 *
	 * @param uuid the {@link UUID} to search for
	 * @return The {@link ServerPlayerEntity} associated with the supplied UUID or null
	 */
	@Nullable
	public static ServerPlayerEntity getPlayer(UUID uuid)
	{
		return server.func_184103_al().func_177451_a(uuid);
	}
	
	/**
	 * Teleports all {@link ServerPlayerEntity} instances contained in the supplied list to the supplied coordinates.
	 *
	 * @param players the List of players to teleport
	 * @param worldIn the {@link World} to teleport the players to
	 * @param x       the X position to teleport the players to
	 * @param y       the Y position to teleport the players to
	 * @param z       the Z position to teleport the players to
	 * @param yaw     the yaw to apply to the players
	 * @param pitch   the pitch to apply to the players
	 */
	public static void teleport(Collection<ServerPlayerEntity> players, ServerWorld worldIn, double x, double y,
			double z, float yaw, float pitch)
	{
		for (ServerPlayerEntity player : players)
		{
			teleport(player, worldIn, x, y, z, yaw, pitch);
		}
	}
	
	public static void teleport(Entity entityIn, ServerWorld worldIn, Vector3d pos, float yaw, float pitch)
	{
		teleport(entityIn, worldIn, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, yaw, pitch);
	}
	
	/**
	 * Handles the teleportation and cross-dimensional travel of an {@link Entity}.
	 *
	 * @param x     the position to teleport the supplied entity to
	 * @param y     the position to teleport the supplied entity to
	 * @param z     the position to teleport the supplied entity to
	 * @param yaw   the yaw to apply to the entity
	 * @param pitch the pitch to apply to the entity
	 */
	public static void teleport(Entity entityIn, ServerWorld worldIn, double x, double y, double z, float yaw,
			float pitch)
	{
		//Allow cancellation of the teleport event
		EntityTeleportEvent.TeleportCommand event = ForgeEventFactory.onEntityTeleportCommand(entityIn, x, y, z);
		// A cancelled event aborts the whole teleport. Listeners may also change the target, so
		// the coordinates are read back from the event.
		if (event.isCanceled()) return;
		x = event.getTargetX(); y = event.getTargetY(); z = event.getTargetZ();
		
		if (entityIn instanceof ServerPlayerEntity)
		{
			final ServerPlayerEntity player = (ServerPlayerEntity) entityIn;
			
			// Puts a radius-1 ticket, keyed by the player's entity id, on the destination chunk so
			// that it is loaded for the arrival.
			final ChunkPos chunkpos = new ChunkPos(new BlockPos(x, y, z));
			worldIn.func_72863_F().func_217228_a(TicketType.field_223185_g, chunkpos, 1, player.func_145782_y());
			player.func_184210_p();
			
			if (player.func_70608_bn()) player.func_225652_a_(true, true);
			// Within the same world only the position is sent. Otherwise the player moves to the
			// other world.
			if (worldIn == player.field_70170_p) player.field_71135_a.func_147364_a(x, y, z, yaw, pitch);
			else player.func_200619_a(worldIn, x, y, z, yaw, pitch);
			
			player.func_70034_d(yaw);
		}
		 else
		{
			// Non-player rotations are normalised. Pitch is also clamped, for example 120 becomes
			// 90.
			float f1 = MathHelper.func_76142_g(yaw);
			float f = MathHelper.func_76142_g(pitch);
			f = MathHelper.func_76131_a(f, -90.0F, 90.0F);
			
			if (worldIn == entityIn.field_70170_p)
			{
				entityIn.func_70012_b(x, y, z, f1, f);
				entityIn.func_70034_d(f1);
			}
			 else
			{
				// A non-player crossing worlds is replaced by a new instance of the same type. If
				// the type yields no instance, this returns early and the motion reset below is
				// skipped.
				entityIn.func_213319_R();
				Entity entity = entityIn;
				entityIn = entityIn.func_200600_R().func_200721_a(worldIn);
				
				if (entityIn == null) return;
				
				// State is copied from the old entity before positioning, so that the copy cannot
				// replace the new position and rotation.
				entityIn.func_180432_n(entity);
				
				entityIn.func_70012_b(x, y, z, f1, f);
				entityIn.func_70034_d(f1);
				
				// The entity is added to the target world only after its state is fully set.
				worldIn.func_217460_e(entityIn);
				entity.field_70128_L = true;
			}
		}
		
		// Clear vertical motion and put the entity on the ground unless it is elytra flying
		if (!(entityIn instanceof LivingEntity) || !((LivingEntity) entityIn).func_184613_cA())
		{
			entityIn.func_213317_d(entityIn.func_213322_ci().func_216372_d(1.0, 0.0, 1.0));
			entityIn.func_230245_c_(true);
		}
		
		// Mobs drop their current navigation so they do not keep pathing from where they were
		// before the teleport.
		if (entityIn instanceof MobEntity) ((MobEntity) entityIn).func_70661_as().func_75499_g();
		
	}

	/**
	 * The template folder sits beside the destination folder. It is copied only when the world key
	 * is not loaded yet. A failed copy is only logged, and the dimension is still started.
	 */
	public static ServerWorld createWorldFromTemplate(RegistryKey<World> worldKey, String dimFolderName)
	{
		Map<RegistryKey<World>, ServerWorld> map = server.forgeGetWorldMap();
		if (!map.containsKey(worldKey)) {
			SaveFormat.LevelSave levelSave = DynamicDimensionHelper.ANVIL_CONVERTER_FOR_ANVIL_FILE_FIELD.apply(server);

			File destinationFolder = levelSave.func_237291_a_(worldKey);
			File sourceFolder = new File(destinationFolder.getParentFile(), dimFolderName);

			try {
				// Template files overwrite files with the same name already in the destination.
				FileUtils.copyDirectory(sourceFolder, destinationFolder);
			}
			catch (Exception e) {
				NightmareCraft.LOGGER.error(e);
			}
			PersistentData.getDefaultInstance().addDimension(worldKey);
		}
		return getOrStartDimension(worldKey);
	}

	public static ServerWorld getOrStartDimension(RegistryKey<World> worldKey) {
		// Every dimension started here uses the type from getDimensionType and a
		// DummyChunkGenerator.
		return DynamicDimensionHelper.getOrCreateWorld(server, worldKey, (svr, dimension) ->
				new Dimension(() -> getDimensionType(svr),
						 new DummyChunkGenerator(svr)));
	}

	public static DimensionType getDimensionType(MinecraftServer server) {
		return server.func_244267_aX().func_243612_b(Registry.field_239698_ad_).func_243576_d(DimensionType.field_235999_c_);
	}
	
	/**
	 * Returns the player who owns {@link ItemStack} instance, or null if:
	 * - the {@link ItemStack} belongs to no player
	 * - the server is not available
	 *
	 * @param stack The stack to locate an owner for
	 * @return the owner of the {@link ItemStack}
	 */
	public static ServerPlayerEntity getOwnerOfItemStack(ItemStack stack)
	{
		// If several players' inventories contain the stack, the first in the player list is
		// returned.
		for (ServerPlayerEntity player : getPlayers())
		{
			if (player.field_71071_by.func_70431_c(stack))
			{
				return player;
			}
		}
		
		return null;
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	
	public static long getLastTickNs()
	{
		return lastTickNs;
	}
	
	/**
	 * For example, if the last world tick was 30 ms ago, this returns about 30,000,000.
	 */
	public static long getLastTickDeltaNs()
	{
		return System.nanoTime() - lastTickNs;
	}
	
	public static void incrementDebugCount()
	{
		++debugCount;
	}
	
	public static void startDebugTimer()
	{
		debugTimer = System.nanoTime();
	}
	
	public static double getDebugTimeMs()
	{
		// Converts nanoseconds to milliseconds, so 2,500,000 ns gives 2.5 ms.
		return (System.nanoTime() - debugTimer) / 1000000.0;
	}
	
	public static double getDebugTimeMsAndPrint()
	{
		return getDebugTimeMsAndPrint(false);
	}

	/**
	 * Resets the timer to 0, so a later call without startDebugTimer measures from 0. With the
	 * flag set, only times over 25 ms, half a tick, are logged.
	 */
	public static double getDebugTimeMsAndPrint(boolean printOnlyIfLong)
	{
		final double timePassedMs = getDebugTimeMs();
		debugTimer = 0;
		if (!printOnlyIfLong || timePassedMs > 25.0d)
		{
			NightmareCraft.LOGGER.info("Debug timed passed: {}ms", timePassedMs);
		}
		return timePassedMs;
	}

	public static void setFrozenSpectator()
	{
		setFrozenSpectator(getPlayers());
	}

	public static void setFrozenSpectator(Collection<ServerPlayerEntity> players)
	{
		players.forEach(ServerHelper::setFrozenSpectator);
	}

	/**
	 * The game mode is only set when it differs from spectator.
	 */
	public static void setFrozenSpectator(ServerPlayerEntity player)
	{
		MovementController.setPlayerFrozen(player, true, true);
		if (!player.field_71134_c.func_73081_b().equals(GameType.SPECTATOR))
		{
			player.field_71134_c.func_73076_a(GameType.SPECTATOR);
		}
	}

	public static void setUnfrozenSurvival()
	{
		setUnfrozenSurvival(getPlayers());
	}

	public static void setUnfrozenSurvival(Collection<ServerPlayerEntity> players)
	{
		players.forEach(ServerHelper::setUnfrozenSurvival);
	}

	/**
	 * The game mode is only set when it differs from survival.
	 */
	public static void setUnfrozenSurvival(ServerPlayerEntity player)
	{
		MovementController.setPlayerFrozen(player, false, false);
		if (!player.field_71134_c.func_73081_b().equals(GameType.SURVIVAL))
		{
			player.field_71134_c.func_73076_a(GameType.SURVIVAL);
		}
	}

	/**
	 * Keyed by player UUID and valid in every dimension. initStarted empties the set.
	 */
	public static boolean playerKeepsInventoryOnDeath(UUID uuid)
	{
		return preventItemDropOnDeath.contains(uuid);
	}
}
