// Stand-in for Minecraft Forge 1.16.5: ModelBuilder, a model being written: its parent and textures, serialised to JSON.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourcePackType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
	protected ModelFile parent;
	protected final Map<String, String> textures = new LinkedHashMap<>();
	protected final ExistingFileHelper existingFileHelper;

	protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
		super(outputLocation);
		this.existingFileHelper = existingFileHelper;
	}

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}

	@Override
	protected boolean exists() {
		return true;
	}

	public T parent(ModelFile parent) {
		parent.assertExistence();
		this.parent = parent;
		return self();
	}

	public T texture(String key, String texture) {
		if (texture.charAt(0) == '#') {
			this.textures.put(key, texture);
			return self();
		}
		// In this stub, a texture string without a namespace becomes a minecraft location. Forge's
		// ModelBuilder instead resolves it in the model's own namespace.
		return texture(key, new ResourceLocation(texture));
	}

	public T texture(String key, ResourceLocation texture) {
		if (!existingFileHelper.exists(texture, ResourcePackType.CLIENT_RESOURCES, ".png", "textures")) {
			throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
		}
		this.textures.put(key, texture.toString());
		return self();
	}

	public JsonObject toJson() {
		JsonObject root = new JsonObject();
		if (this.parent != null) {
			root.addProperty("parent", serializeLoc(this.parent.getLocation()));
		}
		if (!this.textures.isEmpty()) {
			JsonObject textures = new JsonObject();
			for (Map.Entry<String, String> e : this.textures.entrySet()) {
				textures.addProperty(e.getKey(), serializeLocOrKey(e.getValue()));
			}
			root.add("textures", textures);
		}
		return root;
	}

	private static String serializeLocOrKey(String tex) {
		return tex.charAt(0) == '#' ? tex : serializeLoc(new ResourceLocation(tex));
	}

	static String serializeLoc(ResourceLocation loc) {
		return "minecraft".equals(loc.func_110624_b()) ? loc.func_110623_a() : loc.toString();
	}
}
