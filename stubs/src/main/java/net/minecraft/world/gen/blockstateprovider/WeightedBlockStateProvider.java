// Stand-in for Minecraft 1.16.5: WeightedBlockStateProvider (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.blockstateprovider;

public class WeightedBlockStateProvider {
}
