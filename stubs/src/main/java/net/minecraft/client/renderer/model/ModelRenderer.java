// Stand-in for Minecraft 1.16.5: ModelRenderer (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.model;

public class ModelRenderer {
}
