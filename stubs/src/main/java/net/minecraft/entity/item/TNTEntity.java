// Stand-in for Minecraft 1.16.5: TNTEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.item;

public class TNTEntity {
}
