// Stand-in for Minecraft Forge 1.16.5: NonNullSupplier, supplies a value that is never null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
	T get();
}
