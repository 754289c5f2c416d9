// Stand-in for Minecraft 1.16.5: SimpleResource (a resource over an open stream).
package net.minecraft.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

/**
 * Unlike vanilla, it has no metadata stream, so no .mcmeta is read.
 */
public class SimpleResource implements IResource {
	private final String packName;
	private final ResourceLocation location;
	private final InputStream inputStream;

	public SimpleResource(String packName, ResourceLocation location, InputStream inputStream) {
		this.packName = packName;
		this.location = location;
		this.inputStream = inputStream;
	}

	@Override
	public ResourceLocation func_199029_a() {
		return this.location;
	}

	@Override
	public InputStream func_199027_b() {
		return this.inputStream;
	}

	@Override
	public String func_199026_d() {
		return this.packName;
	}

	@Override
	public void close() throws IOException {
		this.inputStream.close();
	}
}
