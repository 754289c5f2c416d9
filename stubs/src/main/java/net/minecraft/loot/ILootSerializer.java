// Stand-in for Minecraft 1.16.5: ILootSerializer (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public interface ILootSerializer<T> {
}
