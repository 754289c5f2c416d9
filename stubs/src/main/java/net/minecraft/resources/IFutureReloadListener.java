// Stand-in for Minecraft 1.16.5: IFutureReloadListener (a listener run when packs (re)load).
package net.minecraft.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.profiler.IProfiler;

public interface IFutureReloadListener {
	/** reload */
	CompletableFuture<Void> func_215226_a(IFutureReloadListener.IStage stage, IResourceManager resourceManager, IProfiler preparationsProfiler, IProfiler reloadProfiler,
			Executor backgroundExecutor, Executor gameExecutor);

	/** getSimpleName */
	default String func_225594_i_() {
		return this.getClass().getSimpleName();
	}

	interface IStage {
		/** markCompleteAwaitingOthers */
		<T> CompletableFuture<T> func_216872_a(T value);
	}
}
