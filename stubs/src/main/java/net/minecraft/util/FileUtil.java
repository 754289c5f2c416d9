// Stand-in for Minecraft 1.16.5: FileUtil (safe file names and paths).
package net.minecraft.util;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.regex.Pattern;

public class FileUtil {
	private static final Pattern RESERVED_WINDOWS = Pattern.compile(".*\\.|(?:COM|CLOCK\\$|CON|PRN|AUX|NUL|COM[1-9]|LPT[1-9])(?:\\..*)?", Pattern.CASE_INSENSITIVE);

	/** isNormalized: the path equals its normal form */
	public static boolean func_214995_a(Path path) {
		return path.normalize().equals(path);
	}

	/** isPathPortable: no element is a reserved Windows name */
	public static boolean func_214994_b(Path path) {
		for (Path p : path) {
			if (RESERVED_WINDOWS.matcher(p.toString()).matches()) return false;
		}
		return true;
	}

	/** resolveResourcePath: dir/name+ext, where name is '/'-separated and may not leave dir */
	public static Path func_214993_b(Path dir, String name, String ext) {
		String s = name + ext;
		Path p = dir;
		for (String part : s.split("/")) {
			if (part.isEmpty()) continue;
			try {
				p = p.resolve(part);
			} catch (InvalidPathException e) {
				throw new InvalidPathException(s, "Invalid path");
			}
		}
		if (!p.normalize().startsWith(dir.normalize())) throw new InvalidPathException(s, "Invalid path");
		return p;
	}
}
