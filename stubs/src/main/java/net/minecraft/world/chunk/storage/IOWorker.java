// Stand-in for Minecraft 1.16.5: IOWorker (reads and writes chunk NBT in a region folder (one compressed file per chunk in the stand-in)).
package net.minecraft.world.chunk.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.math.ChunkPos;

public class IOWorker implements AutoCloseable {
	private final File regionDir;

	public IOWorker(File regionDir, boolean sync, String name) {
		this.regionDir = regionDir;
	}

	private File fileOf(ChunkPos pos) {
		return new File(this.regionDir, "c." + pos.field_77276_a + "." + pos.field_77275_b + ".nbt");
	}

	@Nullable
	public CompoundNBT func_227090_a_(ChunkPos chunkPos) throws IOException {
		File f = this.fileOf(chunkPos);
		if (!f.exists()) return null;
		FileInputStream in = new FileInputStream(f);
		try {
			return CompressedStreamTools.func_74796_a(in);
		} finally {
			in.close();
		}
	}

	/**
	 * Writes finish at once on the calling thread into one file per chunk; Minecraft queues them
	 * on a background worker into shared region files.
	 */
	public CompletableFuture<Void> func_227093_a_(ChunkPos chunkPos, CompoundNBT chunkData) {
		try {
			this.regionDir.mkdirs();
			FileOutputStream out = new FileOutputStream(this.fileOf(chunkPos));
			try {
				CompressedStreamTools.func_74799_a(chunkData, out);
			} finally {
				out.close();
			}
			return CompletableFuture.completedFuture(null);
		} catch (IOException e) {
			CompletableFuture<Void> f = new CompletableFuture<Void>();
			f.completeExceptionally(e);
			return f;
		}
	}

	@Override
	public void close() throws IOException {
	}
}
