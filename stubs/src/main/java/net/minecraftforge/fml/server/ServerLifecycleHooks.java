// Stand-in for Minecraft Forge 1.16.5: ServerLifecycleHooks, the running server and the calls that fire the server lifecycle events.
package net.minecraftforge.fml.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.FolderName;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.server.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;

public class ServerLifecycleHooks {
	private static MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}

	private static final FolderName SERVERCONFIG = new FolderName("serverconfig");

	/** The save's serverconfig folder, made when missing. */
	private static Path getServerConfigPath(MinecraftServer server) {
		Path serverConfig = server.func_240776_a_(SERVERCONFIG);
		try {
			Files.createDirectories(serverConfig);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return serverConfig;
	}

	/** Makes server the current one, loads the SERVER configs from the save's serverconfig folder (a missing file is written with its defaults) and fires FMLServerAboutToStartEvent. */
	public static void handleServerAboutToStart(MinecraftServer server) {
		currentServer = server;
		ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, getServerConfigPath(server));
		MinecraftForge.EVENT_BUS.post(new FMLServerAboutToStartEvent(server));
	}

	public static void handleServerStarting(MinecraftServer server) {
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
	}

	public static void handleServerStarted(MinecraftServer server) {
		MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent(server));
	}

	public static void handleServerStopping(MinecraftServer server) {
		MinecraftForge.EVENT_BUS.post(new FMLServerStoppingEvent(server));
	}

	/** Fires FMLServerStoppedEvent, saves and unloads the SERVER configs, and forgets the server. */
	public static void handleServerStopped(MinecraftServer server) {
		MinecraftForge.EVENT_BUS.post(new FMLServerStoppedEvent(server));
		ConfigTracker.INSTANCE.unloadConfigs(ModConfig.Type.SERVER, getServerConfigPath(server));
		currentServer = null;
	}
}
