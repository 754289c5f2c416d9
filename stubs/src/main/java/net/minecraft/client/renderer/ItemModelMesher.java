// Stand-in for Minecraft 1.16.5: ItemModelMesher, finds the model of an item (through the model manager).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelManager;

public class ItemModelMesher {
	private final ModelManager modelManager;

	public ItemModelMesher(ModelManager modelManager) {
		this.modelManager = modelManager;
	}

	/** getModelManager */
	public ModelManager func_178083_a() {
		return this.modelManager;
	}

	/** getMissing / default model */
	public IBakedModel getMissingModel() {
		return this.modelManager.func_174951_a();
	}
}
