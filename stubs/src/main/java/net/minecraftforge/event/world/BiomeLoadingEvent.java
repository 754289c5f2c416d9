// Stand-in for Minecraft Forge 1.16.5: BiomeLoadingEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.world;

public class BiomeLoadingEvent {
}
