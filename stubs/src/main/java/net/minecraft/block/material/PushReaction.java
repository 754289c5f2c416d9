// Stand-in for Minecraft 1.16.5: PushReaction (skeleton: members added as the mod needs them).
package net.minecraft.block.material;

public class PushReaction {
}
