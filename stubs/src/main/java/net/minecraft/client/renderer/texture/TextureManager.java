// Stand-in for Minecraft 1.16.5: TextureManager (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
