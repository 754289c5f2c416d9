// Stand-in for Minecraft 1.16.5: EmptyProfiler (the profiler that does nothing).
package net.minecraft.profiler;

import java.util.function.Supplier;

public class EmptyProfiler implements IProfiler {
	public static final EmptyProfiler field_219910_a = new EmptyProfiler();

	private EmptyProfiler() {
	}

	@Override
	public void func_219894_a() {
	}

	@Override
	public void func_219897_b() {
	}

	@Override
	public void func_76320_a(String name) {
	}

	@Override
	public void func_194340_a(Supplier<String> name) {
	}

	@Override
	public void func_76319_b() {
	}

	@Override
	public void func_230035_c_(String name) {
	}

	@Override
	public void func_230036_c_(Supplier<String> name) {
	}
}
