// Stand-in for Minecraft 1.16.5: ModelManager, the baked models by location (with a missing model for unknown ones).
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;

public class ModelManager {
	private final Map<ResourceLocation, IBakedModel> modelRegistry = new HashMap<>();
	private final IBakedModel defaultModel;

	public ModelManager() {
		AtlasTexture atlas = new AtlasTexture(AtlasTexture.field_110575_b);
		// The missing model here has no quads and takes its sprite from a newly made atlas; in the
		// game, the missing model comes from the model bake and has quads.
		this.defaultModel = new SimpleBakedModel(new ArrayList<BakedQuad>(), false, false, false, atlas.func_195424_a(ModelBakery.field_177604_a), ItemCameraTransforms.field_178357_a, ItemOverrideList.field_188022_a);
		this.modelRegistry.put(ModelBakery.field_177604_a, defaultModel);
	}

	/** getModel */
	public IBakedModel func_174953_a(ModelResourceLocation modelLocation) {
		return this.modelRegistry.getOrDefault(modelLocation, this.defaultModel);
	}

	public IBakedModel getModel(ResourceLocation modelLocation) {
		return this.modelRegistry.getOrDefault(modelLocation, this.defaultModel);
	}

	/** getMissingModel */
	public IBakedModel func_174951_a() {
		return this.defaultModel;
	}

	/** the map a model bake fills */
	public Map<ResourceLocation, IBakedModel> getModelRegistry() {
		return this.modelRegistry;
	}
}
