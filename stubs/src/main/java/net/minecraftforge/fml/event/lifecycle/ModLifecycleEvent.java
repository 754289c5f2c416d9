// Stand-in for Minecraft Forge 1.16.5: ModLifecycleEvent, a mod-bus loading stage; work enqueued here runs right after the stage's listeners.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.Event;

public class ModLifecycleEvent extends Event {
	private static final List<Runnable> QUEUE = new ArrayList<>();

	public ModLifecycleEvent() {
	}

	public CompletableFuture<Void> enqueueWork(Runnable work) {
		final CompletableFuture<Void> f = new CompletableFuture<>();
		synchronized (QUEUE) {
			QUEUE.add(() -> {
				try {
					work.run();
					f.complete(null);
				} catch (RuntimeException e) {
					f.completeExceptionally(e);
					throw e;
				}
			});
		}
		return f;
	}

	public <T> CompletableFuture<T> enqueueWork(Supplier<T> work) {
		final CompletableFuture<T> f = new CompletableFuture<>();
		synchronized (QUEUE) {
			QUEUE.add(() -> {
				try {
					f.complete(work.get());
				} catch (RuntimeException e) {
					f.completeExceptionally(e);
					throw e;
				}
			});
		}
		return f;
	}

	/** Runs and clears the enqueued work, in order (ModLoader calls this after each stage). */
	public static void runEnqueuedWork() {
		List<Runnable> work;
		synchronized (QUEUE) {
			work = new ArrayList<>(QUEUE);
			QUEUE.clear();
		}
		for (Runnable r : work) {
			r.run();
		}
	}
}
