// Stand-in for Minecraft 1.16.5: LayerRenderer (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.entity.layers;

public class LayerRenderer<T, U> {
}
