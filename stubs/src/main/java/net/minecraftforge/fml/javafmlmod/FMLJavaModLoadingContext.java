// Stand-in for Minecraft Forge 1.16.5: FMLJavaModLoadingContext (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
