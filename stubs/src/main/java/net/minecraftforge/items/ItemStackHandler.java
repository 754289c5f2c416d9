// Stand-in for Minecraft Forge 1.16.5: ItemStackHandler (skeleton: members added as the mod needs them).
package net.minecraftforge.items;

public class ItemStackHandler {
}
