// Stand-in for Minecraft Forge 1.16.5: ModelBakeEvent, after models are baked: the model registry can be read and replaced (mod bus).
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.Event;

public class ModelBakeEvent extends Event {
	private final ModelManager modelManager;
	private final Map<ResourceLocation, IBakedModel> modelRegistry;
	private final ModelLoader modelLoader;

	public ModelBakeEvent(ModelManager modelManager, Map<ResourceLocation, IBakedModel> modelRegistry, ModelLoader modelLoader) {
		this.modelManager = modelManager;
		this.modelRegistry = modelRegistry;
		this.modelLoader = modelLoader;
	}

	public ModelManager getModelManager() {
		return modelManager;
	}

	public Map<ResourceLocation, IBakedModel> getModelRegistry() {
		return modelRegistry;
	}

	public ModelLoader getModelLoader() {
		return modelLoader;
	}
}
