// Stand-in for Minecraft 1.16.5: LimitCount (skeleton: members added as the mod needs them).
package net.minecraft.loot.functions;

public class LimitCount {
}
