// Stand-in for Minecraft 1.16.5: IProfiler (named timing sections; the stand-in records nothing).
package net.minecraft.profiler;

import java.util.function.Supplier;

public interface IProfiler {
	/** startTick */
	void func_219894_a();

	/** endTick */
	void func_219897_b();

	/** startSection(name) */
	void func_76320_a(String name);

	/** startSection(supplier) */
	void func_194340_a(Supplier<String> name);

	/** endSection */
	void func_76319_b();

	/** endStartSection(name) */
	default void func_219895_b(String name) {
		this.func_76319_b();
		this.func_76320_a(name);
	}

	/** endStartSection(supplier) */
	default void func_194339_b(Supplier<String> name) {
		this.func_76319_b();
		this.func_194340_a(name);
	}

	/** func_230035_c_: count a marker */
	void func_230035_c_(String name);

	/** func_230036_c_: count a marker */
	void func_230036_c_(Supplier<String> name);
}
