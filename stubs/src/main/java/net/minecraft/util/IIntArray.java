// Stand-in for Minecraft 1.16.5: IIntArray (indexed ints a container syncs).
package net.minecraft.util;

public interface IIntArray {
	/** get */
	int func_221476_a(int index);

	/** set */
	void func_221477_a(int index, int value);

	/** size */
	int func_221478_a();
}
