// Stand-in for Minecraft Forge 1.16.5: IItemHandler (skeleton: members added as the mod needs them).
package net.minecraftforge.items;

public class IItemHandler {
}
