// Stand-in for the host's mod launcher: the class loader that passes game and mod classes through the mixin transformer.
package host.boot;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class GameClassLoader extends ClassLoader {

	static volatile GameClassLoader current;

	private static final String[] GAME_PACKAGES = { "net.minecraft.", "net.minecraftforge.", "com.mojang.", "mcp.",
			"software.bernie.", "mezz.jei.", "de.jcm.", "com.evravan.", "host." };

	private final IMixinTransformer transformer;

	static {
		registerAsParallelCapable();
	}

	public GameClassLoader(ClassLoader parent, IMixinTransformer transformer) {
		super(parent);
		this.transformer = transformer;
	}

	private static boolean isGameClass(String name) {
		// Classes in host.boot stay with the parent, so Game and this loader's statics are one
		// copy shared by the launcher and the game.
		if (name.startsWith("host.boot.")) return false;
		for (String prefix : GAME_PACKAGES) {
			if (name.startsWith(prefix)) return true;
		}
		return false;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!isGameClass(name)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				byte[] bytes = read(name);
				// Every game class goes through the transformer before it is defined, even one
				// that no mixin targets.
				bytes = transformer.transformClassBytes(name, name, bytes);
				c = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) resolveClass(c);
			return c;
		}
	}

	private byte[] read(String name) throws ClassNotFoundException {
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
			return out.toByteArray();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}
}
