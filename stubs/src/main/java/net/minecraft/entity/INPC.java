// Stand-in for Minecraft 1.16.5: INPC (marker of non-player characters).
package net.minecraft.entity;

public interface INPC {
}
