// Stand-in for Minecraft Forge 1.16.5: RenderingRegistry (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.client.registry;

public class RenderingRegistry {
}
