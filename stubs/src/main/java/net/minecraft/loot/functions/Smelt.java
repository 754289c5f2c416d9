// Stand-in for Minecraft 1.16.5: Smelt (skeleton: members added as the mod needs them).
package net.minecraft.loot.functions;

public class Smelt {
}
