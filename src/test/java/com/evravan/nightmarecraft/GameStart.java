package com.evravan.nightmarecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import com.mojang.authlib.GameProfile;

import host.boot.Game;
import host.boot.Launcher;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * The game the tests share: one start per test JVM, through the launcher, with player Dev. Tests named *ClientTest run
 * in a JVM of their own and start the physical client; the others start a dedicated server.
 */
public final class GameStart {

	private GameStart() {
	}

	public static Game game() {
		return start(false);
	}

	public static Game client() {
		return start(true);
	}

	/** Ticks the game until done holds, for at most the given ticks; whether it holds. */
	public static boolean tickUntil(Game game, int ticks, BooleanSupplier done) {
		for (int i = 0; i < ticks && !done.getAsBoolean(); i++) game.tick(1);
		return done.getAsBoolean();
	}

	/** Inside the game: player_alpha logs in at that place, facing that way, as another client would (his client is not in this process). */
	public static ServerPlayerEntity joinAlpha(ServerWorld world, double x, double y, double z, float yaw) {
		MinecraftServer server = world.func_73046_m();
		ServerPlayerEntity alpha = new ServerPlayerEntity(server, world, new GameProfile(UUID.nameUUIDFromBytes("player_alpha".getBytes()), "player_alpha"), new PlayerInteractionManager(world));
		alpha.func_70012_b(x, y, z, yaw, 0.0F);
		new ServerPlayNetHandler(server, new NetworkManager(), alpha);
		server.func_184103_al().func_72355_a(null, alpha);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(alpha));
		return alpha;
	}

	/** Writes a world's saved world data (nmc_per_world.dat in its data folder), holding only that map type. */
	public static void writeMapType(File dataFolder, String mapType) {
		CompoundNBT worldData = new CompoundNBT();
		worldData.func_74778_a("nmc_map_type", mapType);
		writeSaved(new File(dataFolder, "nmc_per_world.dat"), "data", worldData);
	}

	/** Writes a save's file as the host does: that data under that key of a compressed root. */
	public static void writeSaved(File file, String key, CompoundNBT data) {
		file.getParentFile().mkdirs();
		CompoundNBT root = new CompoundNBT();
		root.func_218657_a(key, data);
		try {
			CompressedStreamTools.func_244264_a(root, file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Game start(boolean client) {
		try {
			return Launcher.start(Files.createTempDirectory("nmc-game"), client, "Dev");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
