// Stand-in for Minecraft 1.16.5: ReloadListener, a reload listener that prepares data off-thread and then applies it.
package net.minecraft.client.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IFutureReloadListener;
import net.minecraft.resources.IResourceManager;

public abstract class ReloadListener<T> implements IFutureReloadListener {
	@Override
	public final CompletableFuture<Void> func_215226_a(IFutureReloadListener.IStage stage, IResourceManager resourceManager, IProfiler preparationsProfiler, IProfiler reloadProfiler, Executor backgroundExecutor, Executor gameExecutor) {
		return CompletableFuture.supplyAsync(() -> this.prepare(resourceManager, preparationsProfiler), backgroundExecutor).thenCompose(stage::func_216872_a).thenAcceptAsync(prepared -> this.apply(prepared, resourceManager, reloadProfiler), gameExecutor);
	}

	/** prepare (func_212854_a_) */
	protected abstract T prepare(IResourceManager resourceManagerIn, IProfiler profilerIn);

	/**
	 * This is only a pass-through, because func_215226_a calls prepare directly; overriding it
	 * changes nothing in a reload, unlike the host, where this is the method a reload calls.
	 */
	protected T func_212854_a_(IResourceManager resourceManagerIn, IProfiler profilerIn) {
		return prepare(resourceManagerIn, profilerIn);
	}

	/** apply (func_212853_a_) */
	protected abstract void apply(T objectIn, IResourceManager resourceManagerIn, IProfiler profilerIn);

	protected void func_212853_a_(T objectIn, IResourceManager resourceManagerIn, IProfiler profilerIn) {
		apply(objectIn, resourceManagerIn, profilerIn);
	}
}
