// Stand-in for Minecraft 1.16.5: HeldItemLayer (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.entity.layers;

public class HeldItemLayer<T, U> {
}
