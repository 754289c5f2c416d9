// Stand-in for Minecraft 1.16.5: IChestLid (a chest lid's opening angle).
package net.minecraft.tileentity;

public interface IChestLid {
	/** getLidAngle */
	float func_195480_a(float partialTicks);
}
