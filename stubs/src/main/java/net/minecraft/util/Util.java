// Stand-in for Minecraft 1.16.5: Util (clock, nil UUID, make helpers, OS hooks).
package net.minecraft.util;

import java.net.URI;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class Util {
	/** DUMMY_UUID */
	public static final UUID field_240973_b_ = new UUID(0L, 0L);
	private static final ExecutorService SERVER_EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "Worker-Main");
		t.setDaemon(true);
		return t;
	});

	/** milliTime */
	public static long func_211177_b() {
		return System.nanoTime() / 1000000L;
	}

	/** getServerExecutor */
	public static Executor func_215072_e() {
		return SERVER_EXECUTOR;
	}

	/** make(object, initializer) */
	public static <T> T func_200696_a(T object, Consumer<T> consumer) {
		consumer.accept(object);
		return object;
	}

	/** makeTranslationKey: type.namespace.path ("/" becomes "."), or type.unregistered_sadface */
	public static String func_200697_a(String type, @Nullable ResourceLocation id) {
		return id == null ? type + ".unregistered_sadface" : type + '.' + id.func_110624_b() + '.' + id.func_110623_a().replace('/', '.');
	}

	/** getOSType */
	public static Util.OS func_110647_a() {
		String s = System.getProperty("os.name", "").toLowerCase(java.util.Locale.ROOT);
		if (s.contains("win")) return OS.WINDOWS;
		if (s.contains("mac")) return OS.OSX;
		if (s.contains("solaris") || s.contains("sunos")) return OS.SOLARIS;
		if (s.contains("linux") || s.contains("unix")) return OS.LINUX;
		return OS.UNKNOWN;
	}

	/** The links the game asked the system to open, in order (the stand-in opens none). */
	public static final java.util.List<String> OPENED_LINKS = new java.util.ArrayList<>();

	/** the operating system; opening links and files is not done by the stand-in */
	public enum OS {
		LINUX,
		SOLARIS,
		WINDOWS,
		OSX,
		UNKNOWN;

		/** openURI(URI) */
		public void func_195642_a(URI uri) {
			OPENED_LINKS.add(uri.toString());
		}

		/** openURI(String) */
		public void func_195640_a(String uri) {
			OPENED_LINKS.add(uri);
		}
	}
}
