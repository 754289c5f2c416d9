// Stand-in for Minecraft 1.16.5: EnderCrystalEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.item;

public class EnderCrystalEntity {
}
