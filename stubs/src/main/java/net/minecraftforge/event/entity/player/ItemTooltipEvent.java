// Stand-in for Minecraft Forge 1.16.5: ItemTooltipEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.player;

public class ItemTooltipEvent {
}
