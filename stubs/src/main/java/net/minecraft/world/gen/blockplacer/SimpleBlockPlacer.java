// Stand-in for Minecraft 1.16.5: SimpleBlockPlacer (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.blockplacer;

public class SimpleBlockPlacer {
}
