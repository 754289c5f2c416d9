// Stand-in for Minecraft Forge 1.16.5: ExtensionPoint (skeleton: members added as the mod needs them).
package net.minecraftforge.fml;

public class ExtensionPoint {
}
