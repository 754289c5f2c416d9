// Stand-in for Minecraft 1.16.5: ResourceLocation (namespace:path identifier with validation).
package net.minecraft.util;

import javax.annotation.Nullable;

public class ResourceLocation implements Comparable<ResourceLocation> {
	protected final String namespace;
	protected final String path;

	protected ResourceLocation(String[] parts) {
		this.namespace = parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0];
		this.path = parts[1];
		if (!isValidNamespace(this.namespace)) {
			throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + this.namespace + ":" + this.path);
		}
		if (!isPathValid(this.path)) {
			throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + this.namespace + ":" + this.path);
		}
	}

	public ResourceLocation(String location) {
		this(decompose(location, ':'));
	}

	public ResourceLocation(String namespace, String path) {
		this(new String[] { namespace, path });
	}

	protected static String[] decompose(String location, char separator) {
		String[] parts = new String[] { "minecraft", location };
		int i = location.indexOf(separator);
		if (i >= 0) {
			parts[1] = location.substring(i + 1);
			if (i >= 1) {
				parts[0] = location.substring(0, i);
			}
		}
		return parts;
	}

	/** create(String, char): splits at the separator. */
	public static ResourceLocation func_195828_a(String location, char separator) {
		return new ResourceLocation(decompose(location, separator));
	}

	/** tryCreate: null when the string is no valid location. */
	@Nullable
	public static ResourceLocation func_208304_a(String location) {
		try {
			return new ResourceLocation(location);
		} catch (ResourceLocationException e) {
			return null;
		}
	}

	@Nullable
	public static ResourceLocation tryCreate(String location) {
		return func_208304_a(location);
	}

	public String func_110623_a() {
		return this.path;
	}

	public String getPath() {
		return this.path;
	}

	public String func_110624_b() {
		return this.namespace;
	}

	public String getNamespace() {
		return this.namespace;
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ResourceLocation)) return false;
		ResourceLocation r = (ResourceLocation) o;
		return this.namespace.equals(r.namespace) && this.path.equals(r.path);
	}

	@Override
	public int hashCode() {
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o) {
		int i = this.path.compareTo(o.path);
		if (i == 0) {
			i = this.namespace.compareTo(o.namespace);
		}
		return i;
	}

	/** validateCharacter: the characters a whole location may hold (':' included). */
	public static boolean func_195824_a(char c) {
		return c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c == '_' || c == ':' || c == '/' || c == '.' || c == '-';
	}

	public static boolean func_240909_b_(char c) {
		return c == '_' || c == '-' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '/' || c == '.';
	}

	private static boolean isValidNamespaceChar(char c) {
		return c == '_' || c == '-' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '.';
	}

	private static boolean isPathValid(String path) {
		for (int i = 0; i < path.length(); i++) {
			if (!func_240909_b_(path.charAt(i))) return false;
		}
		return true;
	}

	private static boolean isValidNamespace(String ns) {
		for (int i = 0; i < ns.length(); i++) {
			if (!isValidNamespaceChar(ns.charAt(i))) return false;
		}
		return true;
	}
}
