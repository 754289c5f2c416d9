// Stand-in for Minecraft 1.16.5: IHasHead, a model with a head part.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;

public interface IHasHead {
	/** getModelHead */
	ModelRenderer func_205072_a();
}
