// Stand-in for Minecraft 1.16.5: Slot (skeleton: members added as the mod needs them).
package net.minecraft.inventory.container;

public class Slot {
}
