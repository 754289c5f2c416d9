// Stand-in for Minecraft Forge 1.16.5: FOVUpdateEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.client.event;

public class FOVUpdateEvent {
}
