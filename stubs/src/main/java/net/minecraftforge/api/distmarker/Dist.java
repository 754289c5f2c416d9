// Stand-in for Minecraft Forge 1.16.5: Dist (skeleton: members added as the mod needs them).
package net.minecraftforge.api.distmarker;

public class Dist {
}
