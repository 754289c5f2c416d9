// Stand-in for Minecraft Forge 1.16.5: CapabilityProvider (skeleton: members added as the mod needs them).
package net.minecraftforge.common.capabilities;

public class CapabilityProvider<T> {
}
