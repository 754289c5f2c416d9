// Stand-in for Minecraft 1.16.5: IItemProvider (skeleton: members added as the mod needs them).
package net.minecraft.util;

public interface IItemProvider {
}
