package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand;
import com.evravan.nightmarecraft.world.data.PersistentData;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.Util;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Dimension;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkStatus;
import net.minecraft.world.chunk.listener.IChunkStatusListener;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.DerivedWorldInfo;
import net.minecraft.world.storage.IServerConfiguration;
import net.minecraft.world.storage.SaveFormat;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * Dimensions made while the server runs (deathmatch arenas, the zombie apocalypse world):
 * starting one on demand, moving a player into it and stopping the empty deathmatch ones.
 */
public class DynamicDimensionHelper {

	/**
	 * The server's save folder access (MinecraftServer.field_71310_m, anvilConverterForAnvilFile),
	 * read by reflection since the server keeps it private.
	 */
	public static final Function<MinecraftServer, SaveFormat.LevelSave> ANVIL_CONVERTER_FOR_ANVIL_FILE_FIELD =
			server -> ObfuscationReflectionHelper.getPrivateValue(MinecraftServer.class, server, "field_71310_m");

	/**
	 * The loaded world for the key, or a new one made from the dimension the factory builds: its
	 * world info derives from the overworld's, it joins the server's worlds and gets its
	 * WorldEvent.Load. Returns null (and logs) when it cannot be made.
	 */
	@Nullable
	public static ServerWorld getOrCreateWorld(MinecraftServer server, RegistryKey<World> worldKey,
			BiFunction<MinecraftServer, RegistryKey<World>, Dimension> dimensionFactory) {
		Map<RegistryKey<World>, ServerWorld> worlds = server.forgeGetWorldMap();
		ServerWorld existing = worlds.get(worldKey);
		if (existing != null) return existing;

		try {
			ServerWorld overworld = server.func_241755_D_();
			Dimension dimension = dimensionFactory.apply(server, worldKey);
			IServerConfiguration config = server.func_240793_aU_();
			DerivedWorldInfo info = new DerivedWorldInfo(config, config.func_230407_G_());
			ServerWorld world = new ServerWorld(server, Util.func_215072_e(), ANVIL_CONVERTER_FOR_ANVIL_FILE_FIELD.apply(server), info,
					worldKey, dimension.func_236063_b_(), NO_CHUNK_PROGRESS, dimension.func_236064_c_(), false,
					overworld.func_72905_C(), ImmutableList.of(), false);
			worlds.put(worldKey, world);
			server.markWorldsDirty();
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
			return world;
		} catch (RuntimeException e) {
			NightmareCraft.LOGGER.error("Could not create dimension " + worldKey.func_240901_a_(), e);
			return null;
		}
	}

	/** Moves the player into the world at pos, keeping where it looks. */
	public static void sendPlayerToDimension(ServerPlayerEntity player, ServerWorld world, Vector3d pos) {
		if (player == null || world == null || pos == null) return;
		ServerHelper.teleport(player, world, pos, player.field_70177_z, player.field_70125_A);
	}

	/**
	 * Stops every loaded deathmatch world that has no players left: it gets its WorldEvent.Unload
	 * and leaves the server's worlds (unsaved: arenas restart from their template). The next
	 * getOrCreateWorld starts it again.
	 */
	public static void stopEmptyDeathmatchWorlds() {
		MinecraftServer server = ServerHelper.getServer();
		if (server == null) return;
		Map<RegistryKey<World>, ServerWorld> worlds = server.forgeGetWorldMap();
		boolean changed = false;
		for (RegistryKey<World> key : DeathmatchMapPrepCommand.DEATHMATCH_WORLDS.values()) {
			ServerWorld world = worlds.get(key);
			if (world == null || !world.func_217369_A().isEmpty()) continue;
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
			try {
				world.close();
			} catch (IOException e) {
				NightmareCraft.LOGGER.error("Could not close dimension " + key.func_240901_a_(), e);
			}
			worlds.remove(key);
			PersistentData.getDefaultInstance().removeDimension(key);
			changed = true;
		}
		if (changed) server.markWorldsDirty();
	}

	/** Chunk loading progress is not shown for these worlds. */
	private static final IChunkStatusListener NO_CHUNK_PROGRESS = new IChunkStatusListener() {
		@Override
		public void func_219509_a(ChunkPos center) {
		}

		@Override
		public void func_219508_a(ChunkPos chunkPosition, @Nullable ChunkStatus newStatus) {
		}

		@Override
		public void func_219510_b() {
		}
	};
}
