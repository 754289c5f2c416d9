// Stand-in for Minecraft 1.16.5: EnchantmentData (skeleton: members added as the mod needs them).
package net.minecraft.enchantment;

public class EnchantmentData {
}
