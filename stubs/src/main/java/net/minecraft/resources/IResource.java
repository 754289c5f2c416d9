// Stand-in for Minecraft 1.16.5: IResource (one file of a resource or data pack).
package net.minecraft.resources;

import java.io.Closeable;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public interface IResource extends Closeable {
	/** getLocation */
	ResourceLocation func_199029_a();

	/** getInputStream */
	InputStream func_199027_b();

	/** getPackName */
	String func_199026_d();
}
