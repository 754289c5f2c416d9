// Stand-in for Minecraft 1.16.5: ConditionArraySerializer (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public class ConditionArraySerializer {
}
