// Stand-in for Minecraft Forge 1.16.5: FMLEnvironment (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
}
