// Stand-in for Minecraft Forge 1.16.5: ForgeRegistryEntry (skeleton: members added as the mod needs them).
package net.minecraftforge.registries;

public class ForgeRegistryEntry<T> {
}
