// Stand-in for Minecraft 1.16.5: EntityHasProperty (skeleton: members added as the mod needs them).
package net.minecraft.loot.conditions;

public class EntityHasProperty {
}
