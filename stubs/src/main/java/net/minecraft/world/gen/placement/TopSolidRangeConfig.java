// Stand-in for Minecraft 1.16.5: TopSolidRangeConfig (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.placement;

public class TopSolidRangeConfig {
}
