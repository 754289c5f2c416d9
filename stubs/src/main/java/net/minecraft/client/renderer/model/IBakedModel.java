// Stand-in for Minecraft 1.16.5: IBakedModel (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.model;

public interface IBakedModel {
}
