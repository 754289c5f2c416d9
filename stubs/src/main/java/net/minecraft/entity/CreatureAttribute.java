// Stand-in for Minecraft 1.16.5: CreatureAttribute (skeleton: members added as the mod needs them).
package net.minecraft.entity;

public class CreatureAttribute {
}
