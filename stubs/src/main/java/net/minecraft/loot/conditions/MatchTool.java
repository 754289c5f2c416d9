// Stand-in for Minecraft 1.16.5: MatchTool (skeleton: members added as the mod needs them).
package net.minecraft.loot.conditions;

public class MatchTool {
}
