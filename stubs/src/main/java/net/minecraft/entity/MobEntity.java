// Stand-in for Minecraft 1.16.5: MobEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity;

public class MobEntity {
}
