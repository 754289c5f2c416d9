// Stand-in for the host's mod launcher: the game side of the start, loaded inside the game class loader.
package host;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import host.boot.Game;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

/** Drives the mod through Forge's lifecycle as the real host does, then serves typed commands. */
public class Host implements Game {

	private final boolean client;

	public Host(Path gameDir, boolean client, String playerName) throws ClassNotFoundException {
		this.client = client;
		FMLPaths.setGameDir(gameDir);
		FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		ClassLoader loader = Host.class.getClassLoader();
		List<Class<?>> modClasses = new ArrayList<>();
		Class<?> modClass = null;
		for (String name : ModScanner.scan(loader)) {
			Class<?> c = Class.forName(name, false, loader);
			if (c.isAnnotationPresent(net.minecraftforge.fml.common.Mod.class)) modClass = c;
			modClasses.add(c);
		}
		if (modClass == null) throw new IllegalStateException("no @Mod class found");
		log("constructing " + modClass.getName());
		ModLoader.constructMod(modClass, modClasses);
		ModLoader.fireRegistryEvents();
		ModLoader.fireEntityAttributeCreation();
		ModLoader.fireCommonSetup();
		if (client) ModLoader.fireClientSetup(net.minecraft.client.Minecraft::getInstance);
		else ModLoader.fireDedicatedServerSetup();
		log("setup finished");
	}

	static void log(String message) {
		System.out.println("[host] " + message);
	}

	@Override
	public String command(String line) {
		throw new UnsupportedOperationException("the server is not started yet");
	}

	@Override
	public void tick(int ticks) {
	}

	@Override
	public void run(String runnableClassName) {
		try {
			((Runnable) Class.forName(runnableClassName, true, Host.class.getClassLoader()).getDeclaredConstructor().newInstance()).run();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void runData(Path output) {
		throw new UnsupportedOperationException("data mode is not written yet");
	}
}
