// Stand-in for Minecraft 1.16.5: BipedRenderer (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.entity;

public class BipedRenderer<T, U> {
}
