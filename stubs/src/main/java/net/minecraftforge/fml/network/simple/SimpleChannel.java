// Stand-in for Minecraft Forge 1.16.5: SimpleChannel (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.network.simple;

public class SimpleChannel {
}
