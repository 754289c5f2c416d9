// Stand-in for Minecraft Forge 1.16.5: NonNullFunction, maps a value that is never null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullFunction<T, R> {
	R apply(T t);
}
