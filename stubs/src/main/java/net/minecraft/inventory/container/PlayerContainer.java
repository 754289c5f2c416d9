// Stand-in for Minecraft 1.16.5: PlayerContainer (skeleton: members added as the mod needs them).
package net.minecraft.inventory.container;

public class PlayerContainer {
}
