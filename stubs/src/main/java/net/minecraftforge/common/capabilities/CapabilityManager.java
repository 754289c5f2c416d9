// Stand-in for Minecraft Forge 1.16.5: CapabilityManager (skeleton: members added as the mod needs them).
package net.minecraftforge.common.capabilities;

public class CapabilityManager {
}
