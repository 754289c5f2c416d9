// Stand-in for Minecraft 1.16.5: Tessellator (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer;

public class Tessellator {
}
