// Stand-in for Minecraft Forge 1.16.5: ForgeEventFactory (skeleton: members added as the mod needs them).
package net.minecraftforge.event;

public class ForgeEventFactory {
}
