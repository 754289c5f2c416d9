/*
 * Saves a block box as a world patch through the world_patcher command and inspects the files it
 * leaves in the save's generated_patches folder. The first test requires the split file and the
 * patches.json index naming the patch; the second reads the split back and counts its blocks. Each
 * test uses its own patch name, so the two share no patch files.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.world.storage.FolderName;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class WorldPatcherCommandTest {

	@Test
	void saveWritesThePatchUnderTheSave() {
		Game game = GameStart.game();
		String reply = game.command("/nightmarecraft world_patcher save 0 60 0 2 62 2 wp_test_patch true");
		// The reply is only checked for ending with the last progress line.
		assertTrue(reply.endsWith("All splits processed!"), reply);
		game.run(PatchWritten.class.getName());
	}

	/** Runs inside the game. */
	public static class PatchWritten implements Runnable {
		@Override
		public void run() {
			Path patches = ServerLifecycleHooks.getCurrentServer().func_240776_a_(new FolderName("generated_patches"));
			// The split file carries the patch name with suffix _1, inside a folder of the same
			// name.
			assertTrue(Files.isRegularFile(patches.resolve("wp_test_patch").resolve("wp_test_patch_1.nbt")));
			try {
				assertTrue(new String(Files.readAllBytes(patches.resolve("patches.json"))).contains("wp_test_patch"));
			} catch (IOException e) {
				// run() cannot throw the checked IOException, so it is wrapped unchecked and still
				// fails the test.
				throw new UncheckedIOException(e);
			}
		}
	}

	@Test
	void theSavedPatchTakesTheBlocksOfBothCorners() {
		// Corners are inclusive: 0..2, 60..62 and 0..2 give three values on each axis, 3 * 3 * 3 =
		// 27 blocks; exclusive ends would give 2 * 2 * 2 = 8.
		GameStart.game().command("/nightmarecraft world_patcher save 0 60 0 2 62 2 wp_corner_patch true");
		GameStart.game().run(CornersTaken.class.getName());
	}

	/** Runs inside the game. */
	public static class CornersTaken implements Runnable {
		@Override
		public void run() {
			Path patch = ServerLifecycleHooks.getCurrentServer().func_240776_a_(new FolderName("generated_patches")).resolve("wp_corner_patch");
			try {
				CompoundNBT nbt = CompressedStreamTools.func_244263_a(patch.resolve("wp_corner_patch_1.nbt").toFile());
				assertEquals(27, nbt.func_150295_c("blocks", Constants.NBT.TAG_COMPOUND).size(), "3 x 3 x 3 blocks");
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
