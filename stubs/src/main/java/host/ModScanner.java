// Stand-in for the host's mod launcher: finds the mod's annotated classes (as Forge's scan of the mod file does).
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;

/** Reads the class files beside the @Mod class without loading them and names those that carry a host annotation. */
final class ModScanner {

	private static final String[] ANNOTATIONS = { "Lnet/minecraftforge/fml/common/Mod;",
			"Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;", "Lnet/minecraftforge/registries/ObjectHolder;",
			"Lnet/minecraftforge/common/capabilities/CapabilityInject;" };

	private static final String[] HOST_PACKAGES = { "net.minecraft.", "net.minecraftforge.", "com.mojang.", "mcp.",
			"software.bernie.", "mezz.jei.", "de.jcm.", "host." };

	private ModScanner() {
	}

	/** The mod's annotated classes in the folder that holds META-INF/mods.toml; the host's and the mixins are left out. */
	static List<String> scan(ClassLoader loader) {
		List<String> found = new ArrayList<>();
		Path root;
		try {
			// The root is two folders above mods.toml, the folder that holds META-INF; if no
			// mods.toml resource is found, getResource gives null and this line throws.
			root = Paths.get(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		try (Stream<Path> files = Files.walk(root)) {
			files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
				// Backslashes become slashes first, so a Windows path gives the same dotted class
				// name.
				String name = root.relativize(p).toString().replace('\\', '/');
				name = name.substring(0, name.length() - ".class".length()).replace('/', '.');
				if (!isHostClass(name) && !name.contains(".mixin.") && annotated(p)) found.add(name);
			});
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return found;
	}

	private static boolean annotated(Path classFile) {
		boolean[] hit = new boolean[1];
		try (InputStream in = Files.newInputStream(classFile)) {
			// Only class and field annotations count; method bodies, debug data and frames are
			// skipped.
			new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					if (isHostAnnotation(descriptor)) hit[0] = true;
					return null;
				}

				@Override
				public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
					return new FieldVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
							if (isHostAnnotation(desc)) hit[0] = true;
							return null;
						}
					};
				}
			}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return hit[0];
	}

	private static boolean isHostClass(String name) {
		for (String prefix : HOST_PACKAGES) {
			if (name.startsWith(prefix)) return true;
		}
		return false;
	}

	private static boolean isHostAnnotation(String descriptor) {
		for (String a : ANNOTATIONS) {
			if (a.equals(descriptor)) return true;
		}
		return false;
	}
}
