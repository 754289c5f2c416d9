// Stand-in for the host's mod launcher: starts the mod as Forge would, in server, client or data mode.
package host.boot;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Usage: Launcher [--gameDir run] [--client] [--player Dev] [--data OUTPUT_DIR]
 * Server mode reads typed commands from standard input, one a line, and prints what the player is sent.
 */
public final class Launcher {

	private static final String CONFIG = "nightmarecraft.mixins.json";

	private static Game game;

	private Launcher() {
	}

	/**
	 * Starts the game once per process (mixins apply once); later calls get the same game. With no player name
	 * (a data run) no server is started.
	 */
	public static synchronized Game start(Path gameDir, boolean client, String playerName) {
		if (game != null) return game;
		MixinBootstrap.init();
		MixinService.showLog = true;
		MixinEnvironment.getDefaultEnvironment().setSide(client ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
		Mixins.addConfiguration(CONFIG);
		GameClassLoader loader = new GameClassLoader(Launcher.class.getClassLoader(), MixinService.transformerFactory.createTransformer());
		GameClassLoader.current = loader;
		Thread.currentThread().setContextClassLoader(loader);
		try {
			game = (Game) Class.forName("host.Host", true, loader)
					.getConstructor(Path.class, boolean.class, String.class)
					.newInstance(gameDir, client, playerName);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("the game did not start", e.getCause() != null ? e.getCause() : e);
		}
		System.out.println("[host] mixins applied so far: " + appliedMixins().size());
		return game;
	}

	/** The class names of the config's mixins merged into their targets so far (a mixin merges when its target class loads). */
	public static java.util.Set<String> appliedMixins() {
		java.util.Set<String> merged = new java.util.TreeSet<>();
		try (java.io.Reader reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(CONFIG), StandardCharsets.UTF_8)) {
			com.google.gson.JsonObject config = new com.google.gson.JsonParser().parse(reader).getAsJsonObject();
			for (String list : new String[] { "mixins", "client", "server" }) {
				if (!config.has(list)) continue;
				for (com.google.gson.JsonElement name : config.getAsJsonArray(list)) {
					String mixin = config.get("package").getAsString() + "." + name.getAsString();
					// sponge-mixin records a merge on the mixin's own class info
					if (!Mixins.getMixinsForClass(mixin).isEmpty()) merged.add(mixin);
				}
			}
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		return merged;
	}

	public static void main(String[] args) throws Exception {
		Path gameDir = Paths.get("run");
		boolean client = false;
		String player = "Dev";
		Path data = null;
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
			case "--gameDir": gameDir = Paths.get(args[++i]); break;
			case "--client": client = true; break;
			case "--player": player = args[++i]; break;
			case "--data": data = Paths.get(args[++i]); break;
			default: throw new IllegalArgumentException("unknown option " + args[i]);
			}
		}
		Game g = start(gameDir, client, data != null ? null : player);
		if (data != null) {
			g.runData(data);
			System.exit(0);
		}
		// The server ticks 20 times a second, as a dedicated server does; commands run between ticks.
		java.util.concurrent.ScheduledExecutorService ticker = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "Server thread");
			t.setDaemon(true);
			t.setContextClassLoader(GameClassLoader.current);
			return t;
		});
		// A tick that throws stops the ticking, as it would crash the host's server; the error is printed, not lost.
		ticker.scheduleAtFixedRate(() -> {
			try {
				g.tick(1);
			} catch (RuntimeException | Error e) {
				e.printStackTrace();
				throw e;
			}
		}, 50, 50, java.util.concurrent.TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().isEmpty()) continue;
			System.out.println(g.command(line.trim()));
		}
		// End of input stops the server as a dedicated server stops: it saves before the process ends.
		ticker.shutdown();
		ticker.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
		g.stop();
		System.exit(0);
	}
}
