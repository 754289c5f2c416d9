// Stand-in for Minecraft Forge 1.16.5: ObfuscationReflectionHelper (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.common;

public class ObfuscationReflectionHelper {
}
