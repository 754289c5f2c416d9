// Stand-in for Minecraft 1.16.5: ChunkHolder (holds a loaded chunk and the futures for its loading levels (already complete in the stand-in)).
package net.minecraft.world.server;

import java.util.concurrent.CompletableFuture;

import com.mojang.datafixers.util.Either;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.chunk.Chunk;

public class ChunkHolder {
	public static final Either<Chunk, ChunkHolder.IChunkLoadingError> field_219308_c = Either.right(ChunkHolder.IChunkLoadingError.field_219055_b);
	public static final CompletableFuture<Either<Chunk, ChunkHolder.IChunkLoadingError>> field_219309_d = CompletableFuture.completedFuture(field_219308_c);
	private final ChunkPos pos;
	private final CompletableFuture<Either<Chunk, ChunkHolder.IChunkLoadingError>> loaded;

	public ChunkHolder(ChunkPos pos, Chunk chunk) {
		this.pos = pos;
		this.loaded = CompletableFuture.completedFuture(Either.<Chunk, ChunkHolder.IChunkLoadingError>left(chunk));
	}

	/**
	 * All three futures are the one finished with the chunk; Minecraft keeps one per level,
	 * completing each only when the chunk reaches it.
	 */
	public CompletableFuture<Either<Chunk, ChunkHolder.IChunkLoadingError>> func_219296_a() {
		return this.loaded;
	}

	public CompletableFuture<Either<Chunk, ChunkHolder.IChunkLoadingError>> func_219297_b() {
		return this.loaded;
	}

	public CompletableFuture<Either<Chunk, ChunkHolder.IChunkLoadingError>> func_223492_c() {
		return this.loaded;
	}

	public ChunkPos func_219277_h() {
		return this.pos;
	}

	public interface IChunkLoadingError {
		ChunkHolder.IChunkLoadingError field_219055_b = new ChunkHolder.IChunkLoadingError() {
			@Override
			public String toString() {
				return "UNLOADED";
			}
		};
	}
}
