// Stand-in for Minecraft 1.16.5: EatGrassGoal (skeleton: members added as the mod needs them).
package net.minecraft.entity.ai.goal;

public class EatGrassGoal {
}
