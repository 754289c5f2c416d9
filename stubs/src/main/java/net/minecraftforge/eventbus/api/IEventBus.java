// Stand-in for Minecraft Forge 1.16.5: IEventBus (skeleton: members added as the mod needs them).
package net.minecraftforge.eventbus.api;

public class IEventBus {
}
