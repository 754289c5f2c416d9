// Stand-in for Minecraft 1.16.5: Enchantments (skeleton: members added as the mod needs them).
package net.minecraft.enchantment;

public class Enchantments {
}
