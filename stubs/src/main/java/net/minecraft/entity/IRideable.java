// Stand-in for Minecraft 1.16.5: IRideable (a mount that can be boosted).
package net.minecraft.entity;

public interface IRideable {
	boolean func_184762_da();
}
