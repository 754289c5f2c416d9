// Stand-in for Minecraft 1.16.5: JsonReloadListener, reads every JSON file under a folder of the loaded packs.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public abstract class JsonReloadListener extends ReloadListener<Map<ResourceLocation, JsonElement>> {
	private static final int JSON_EXTENSION_LENGTH = ".json".length();
	/** gson */
	private final Gson field_223379_c;
	/** folder */
	private final String field_223380_d;

	public JsonReloadListener(Gson gson, String folder) {
		this.field_223379_c = gson;
		this.field_223380_d = folder;
	}

	/** prepare: file "folder/a/b.json" of namespace ns becomes ns:a/b */
	@Override
	protected Map<ResourceLocation, JsonElement> prepare(IResourceManager resourceManagerIn, IProfiler profilerIn) {
		Map<ResourceLocation, JsonElement> map = new HashMap<>();
		int folderLength = this.field_223380_d.length() + 1;
		for (ResourceLocation file : resourceManagerIn.func_199003_a(this.field_223380_d, name -> name.endsWith(".json"))) {
			String path = file.func_110623_a();
			ResourceLocation id = new ResourceLocation(file.func_110624_b(), path.substring(folderLength, path.length() - JSON_EXTENSION_LENGTH));
			try (IResource resource = resourceManagerIn.func_199002_a(file); Reader reader = new InputStreamReader(resource.func_199027_b(), StandardCharsets.UTF_8)) {
				JsonElement element = this.field_223379_c.fromJson(reader, JsonElement.class);
				if (element != null) {
					if (map.put(id, element) != null) {
						throw new IllegalStateException("Duplicate data file ignored with ID " + id);
					}
				}
			} catch (IOException | RuntimeException e) {
				// a file that cannot be read or parsed is skipped, as the host does
			}
		}
		return map;
	}
}
