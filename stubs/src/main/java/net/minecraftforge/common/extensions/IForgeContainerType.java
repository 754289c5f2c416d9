// Stand-in for Minecraft Forge 1.16.5: IForgeContainerType (skeleton: members added as the mod needs them).
package net.minecraftforge.common.extensions;

public class IForgeContainerType {
}
