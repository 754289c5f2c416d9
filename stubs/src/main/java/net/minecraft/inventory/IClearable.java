// Stand-in for Minecraft 1.16.5: IClearable (something that can be emptied).
package net.minecraft.inventory;

public interface IClearable {
	/** clear */
	void func_174888_l();
}
