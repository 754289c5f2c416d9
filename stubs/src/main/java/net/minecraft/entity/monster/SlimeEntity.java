// Stand-in for Minecraft 1.16.5: SlimeEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.monster;

public class SlimeEntity {
}
