// Stand-in for Minecraft Forge 1.16.5: EntityLeaveWorldEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity;

public class EntityLeaveWorldEvent {
}
