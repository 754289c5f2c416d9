// Stand-in for Minecraft Forge 1.16.5: NonNullPredicate, tests a value that is never null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullPredicate<T> {
	boolean test(T t);
}
