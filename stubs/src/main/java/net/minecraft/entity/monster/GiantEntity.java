// Stand-in for Minecraft 1.16.5: GiantEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.monster;

public class GiantEntity {
}
