// Stand-in for Minecraft 1.16.5: IJumpingMount (a mount that jumps with charged power).
package net.minecraft.entity;

public interface IJumpingMount {
	void func_110206_u(int jumpPowerIn);

	boolean func_184776_b();

	void func_184775_b(int jumpPowerIn);

	void func_184777_r_();
}
