// Stand-in for Minecraft Forge 1.16.5: ItemTossEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.item;

public class ItemTossEvent {
}
