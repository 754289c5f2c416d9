// Stand-in for Minecraft 1.16.5: Placement (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.placement;

public class Placement {
}
