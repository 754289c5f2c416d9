// Stand-in for Minecraft Forge 1.16.5: IForgeItemStack (skeleton: members added as the mod needs them).
package net.minecraftforge.common.extensions;

public interface IForgeItemStack {
}
