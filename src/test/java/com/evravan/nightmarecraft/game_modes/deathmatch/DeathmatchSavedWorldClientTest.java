package com.evravan.nightmarecraft.game_modes.deathmatch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.world.data.MapType;
import com.mojang.blaze3d.matrix.MatrixStack;

import host.boot.Game;
import host.boot.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

/**
 * J52: Dev joins a saved deathmatch world. The map type the mod sends him as he joins is on his client from the start, so
 * his Tab list is the deathmatch scoreboard. It starts the game in a JVM of its own, from that save.
 */
class DeathmatchSavedWorldClientTest {

	@Test
	void devJoiningASavedDeathmatchWorldHasItsMapTypeOnHisClient() throws IOException {
		Path gameDir = Files.createTempDirectory("nmc-game");
		File data = gameDir.resolve("saves/world/data").toFile();
		data.mkdirs();
		CompoundNBT worldData = new CompoundNBT();
		worldData.func_74778_a("nmc_map_type", "DEATHMATCH");
		CompoundNBT root = new CompoundNBT();
		root.func_218657_a("data", worldData);
		CompressedStreamTools.func_244264_a(root, new File(data, "nmc_per_world.dat"));

		Game game = Launcher.start(gameDir, true, "Dev");
		game.tick(1);
		game.run(Joined.class.getName());
	}

	public static class Joined implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			assertEquals(MapType.DEATHMATCH, ClientHelper.getMapType(), "the map type on Dev's client after his join");
			RenderGameOverlayEvent parent = new RenderGameOverlayEvent(new MatrixStack(), 0f, mc.func_228018_at_());
			int before = mc.field_71466_p.getDrawCalls();
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(new MatrixStack(), parent, ElementType.PLAYER_LIST));
			assertEquals(1 + 4, mc.field_71466_p.getDrawCalls() - before, "the Tab list is the deathmatch scoreboard: its header, then Dev's name and three scores");
		}
	}
}
