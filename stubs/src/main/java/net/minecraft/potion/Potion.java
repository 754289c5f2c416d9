// Stand-in for Minecraft 1.16.5: Potion (skeleton: members added as the mod needs them).
package net.minecraft.potion;

public class Potion {
}
