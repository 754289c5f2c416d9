// Stand-in for Minecraft 1.16.5: PlayerInventory (skeleton: members added as the mod needs them).
package net.minecraft.entity.player;

public class PlayerInventory {
}
