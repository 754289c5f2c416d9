// Stand-in for Minecraft 1.16.5: CatEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.passive;

public class CatEntity {
}
