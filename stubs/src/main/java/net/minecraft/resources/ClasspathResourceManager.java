// Stand-in for Minecraft 1.16.5: the stand-in's resource manager: one pack, the class path (folders and jars), for assets or data.
package net.minecraft.resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.util.ResourceLocation;

/**
 * Unlike vanilla's reloadable manager, it holds no list of packs, and the whole class path stands
 * in for a single pack.
 */
public class ClasspathResourceManager implements IReloadableResourceManager {
	private final ResourcePackType type;
	private final ClassLoader loader;
	private final List<IFutureReloadListener> listeners = new ArrayList<IFutureReloadListener>();

	public ClasspathResourceManager(ResourcePackType type) {
		this(type, Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : ClasspathResourceManager.class.getClassLoader());
	}

	public ClasspathResourceManager(ResourcePackType type, ClassLoader loader) {
		this.type = type;
		this.loader = loader;
	}

	private String pathOf(ResourceLocation rl) {
		return this.type.func_198956_a() + "/" + rl.func_110624_b() + "/" + rl.func_110623_a();
	}

	@Override
	public Set<String> func_199001_a() {
		Set<String> out = new TreeSet<String>();
		for (String entry : listUnder(this.type.func_198956_a() + "/")) {
			int i = entry.indexOf('/');
			if (i > 0) out.add(entry.substring(0, i));
		}
		return out;
	}

	@Override
	public IResource func_199002_a(ResourceLocation location) throws IOException {
		// The first match in class-loader order wins, and the pack name is always "classpath",
		// whereas vanilla lets the top-priority pack win.
		InputStream in = this.loader.getResourceAsStream(pathOf(location));
		if (in == null) throw new FileNotFoundException(location.toString());
		return new SimpleResource("classpath", location, in);
	}

	@Override
	public boolean func_219533_b(ResourceLocation location) {
		return this.loader.getResource(pathOf(location)) != null;
	}

	@Override
	public List<IResource> func_199004_b(ResourceLocation location) throws IOException {
		List<IResource> list = new ArrayList<IResource>();
		Enumeration<URL> urls = this.loader.getResources(pathOf(location));
		while (urls.hasMoreElements()) {
			list.add(new SimpleResource("classpath", location, urls.nextElement().openStream()));
		}
		if (list.isEmpty()) throw new FileNotFoundException(location.toString());
		return list;
	}

	@Override
	public Collection<ResourceLocation> func_199003_a(String path, Predicate<String> filter) {
		Set<ResourceLocation> out = new LinkedHashSet<ResourceLocation>();
		for (String ns : func_199001_a()) {
			String prefix = this.type.func_198956_a() + "/" + ns + "/";
			for (String entry : listUnder(prefix + path + "/")) {
				String rel = path + "/" + entry;
				String name = rel.substring(rel.lastIndexOf('/') + 1);
				if (!rel.endsWith("/") && filter.test(name)) {
					ResourceLocation rl = ResourceLocation.func_208304_a(ns + ":" + rel);
					if (rl != null) out.add(rl);
				}
			}
		}
		return out;
	}

	/** every file (relative path) below a folder on the class path */
	private List<String> listUnder(String folder) {
		List<String> out = new ArrayList<String>();
		try {
			Enumeration<URL> roots = this.loader.getResources(folder.endsWith("/") ? folder.substring(0, folder.length() - 1) : folder);
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if ("file".equals(url.getProtocol())) {
					File dir = new File(url.toURI());
					walk(dir, "", out);
				} else if ("jar".equals(url.getProtocol())) {
					URLConnection c = url.openConnection();
					if (c instanceof JarURLConnection) {
						JarFile jar = ((JarURLConnection) c).getJarFile();
						Enumeration<JarEntry> en = jar.entries();
						while (en.hasMoreElements()) {
							String n = en.nextElement().getName();
							if (n.startsWith(folder) && n.length() > folder.length()) out.add(n.substring(folder.length()));
						}
					}
				}
			}
		} catch (Exception ignored) {
		}
		Collections.sort(out);
		return out;
	}

	private static void walk(File dir, String rel, List<String> out) {
		File[] files = dir.listFiles();
		if (files == null) return;
		for (File f : files) {
			String r = rel + f.getName();
			if (f.isDirectory()) {
				out.add(r + "/");
				walk(f, r + "/", out);
			} else {
				out.add(r);
			}
		}
	}

	@Override
	public void func_219534_a(IFutureReloadListener listener) {
		// Listeners are only collected here, and nothing in this class runs them, unlike vanilla,
		// whose reload calls each one.
		this.listeners.add(listener);
	}

	/** the listeners added so far */
	public List<IFutureReloadListener> getListeners() {
		return Collections.unmodifiableList(this.listeners);
	}
}
