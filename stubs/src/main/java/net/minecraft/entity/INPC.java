// Stand-in for Minecraft 1.16.5: INPC (skeleton: members added as the mod needs them).
package net.minecraft.entity;

public interface INPC {
}
