// Stand-in for Minecraft 1.16.5: RandomPositionGenerator (skeleton: members added as the mod needs them).
package net.minecraft.entity.ai;

public class RandomPositionGenerator {
}
