// Stand-in for Minecraft Forge 1.16.5: GatherDataEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.event.lifecycle;

public class GatherDataEvent {
}
