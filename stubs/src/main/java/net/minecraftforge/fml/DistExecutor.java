// Stand-in for Minecraft Forge 1.16.5: DistExecutor, runs code only on the side FMLEnvironment.dist names.
package net.minecraftforge.fml;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class DistExecutor {
	/** A class whose method references may be handed to the safe* calls. */
	public interface SafeReferent {
	}

	public interface SafeRunnable extends SafeReferent, Runnable {
	}

	public interface SafeCallable<T> extends SafeReferent, Callable<T> {
	}

	public interface SafeSupplier<T> extends SafeReferent, Supplier<T> {
	}

	private DistExecutor() {
	}

	/**
	 * This stub checks nothing about the supplied referent; Forge, outside production, also
	 * rejects a lambda body where a method reference is required.
	 */
	public static void safeRunWhenOn(Dist dist, Supplier<SafeRunnable> toRun) {
		if (FMLEnvironment.dist == dist) {
			toRun.get().run();
		}
	}

	public static <T> T safeCallWhenOn(Dist dist, Supplier<SafeCallable<T>> toRun) {
		if (FMLEnvironment.dist != dist) {
			return null;
		}
		try {
			return toRun.get().call();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
		if (FMLEnvironment.dist == dist) {
			toRun.get().run();
		}
	}

	public static <T> T unsafeCallWhenOn(Dist dist, Supplier<Callable<T>> toRun) {
		if (FMLEnvironment.dist != dist) {
			return null;
		}
		try {
			return toRun.get().call();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static <T> T safeRunForDist(Supplier<SafeSupplier<T>> clientTarget, Supplier<SafeSupplier<T>> serverTarget) {
		return (FMLEnvironment.dist == Dist.CLIENT ? clientTarget : serverTarget).get().get();
	}

	public static <T> T unsafeRunForDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget) {
		return (FMLEnvironment.dist == Dist.CLIENT ? clientTarget : serverTarget).get().get();
	}
}
