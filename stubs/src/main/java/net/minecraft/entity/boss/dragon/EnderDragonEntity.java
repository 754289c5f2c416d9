// Stand-in for Minecraft 1.16.5: EnderDragonEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.boss.dragon;

public class EnderDragonEntity {
}
