// Stand-in for Minecraft 1.16.5: IVanishable (skeleton: members added as the mod needs them).
package net.minecraft.enchantment;

public interface IVanishable {
}
