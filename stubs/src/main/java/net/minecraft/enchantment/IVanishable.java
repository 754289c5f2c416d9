// Stand-in for Minecraft 1.16.5: IVanishable (an item curse of vanishing may go on).
package net.minecraft.enchantment;

public interface IVanishable {
}
