// Stand-in for Minecraft 1.16.5: TNTMinecartRenderer (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.entity;

public class TNTMinecartRenderer {
}
