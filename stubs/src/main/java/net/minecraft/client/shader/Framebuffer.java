// Stand-in for Minecraft 1.16.5: Framebuffer (skeleton: members added as the mod needs them).
package net.minecraft.client.shader;

public class Framebuffer {
}
