// Stand-in for Minecraft 1.16.5: Enchantment (skeleton: members added as the mod needs them).
package net.minecraft.enchantment;

public class Enchantment {
	public static class Rarity {
	}
}
