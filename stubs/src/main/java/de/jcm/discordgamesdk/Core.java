// Stand-in for the Discord Game SDK (de.jcm): Core, the SDK core: no native library is loaded and nothing is sent; it keeps its activity, log hook and callback count.
package de.jcm.discordgamesdk;

import java.io.File;
import java.util.function.BiConsumer;

public class Core implements AutoCloseable {
	private static File nativeLibrary;

	private final CreateParams params;
	private final ActivityManager activityManager = new ActivityManager();
	private BiConsumer<LogLevel, String> logHook;
	private LogLevel minLogLevel;
	private int callbackRuns;
	private boolean open = true;

	/** init: remembers the library file (no native code is loaded here) */
	public static void init(File nativeLibrary) {
		if (nativeLibrary == null || !nativeLibrary.isFile()) {
			throw new IllegalArgumentException("Discord SDK library not found: " + nativeLibrary);
		}
		Core.nativeLibrary = nativeLibrary;
	}

	public Core(CreateParams params) {
		if (nativeLibrary == null) {
			throw new IllegalStateException("Core.init was not called");
		}
		this.params = params;
	}

	public void setLogHook(LogLevel minLevel, BiConsumer<LogLevel, String> logHook) {
		this.minLogLevel = minLevel;
		this.logHook = logHook;
	}

	public ActivityManager activityManager() {
		return activityManager;
	}

	public void runCallbacks() {
		if (!open) {
			throw new IllegalStateException("Core is closed");
		}
		callbackRuns++;
	}

	public int getCallbackRuns() {
		return callbackRuns;
	}

	public boolean isOpen() {
		return open;
	}

	@Override
	public void close() {
		open = false;
	}
}
