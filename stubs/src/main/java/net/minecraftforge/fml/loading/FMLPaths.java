// Stand-in for Minecraft Forge 1.16.5: FMLPaths (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.loading;

public class FMLPaths {
}
