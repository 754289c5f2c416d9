// Stand-in for Minecraft 1.16.5: ILootCondition (skeleton: members added as the mod needs them).
package net.minecraft.loot.conditions;

public interface ILootCondition {
}
