// Stand-in for Minecraft Forge 1.16.5: TriPredicate, a predicate of three arguments.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface TriPredicate<T, U, V> {
	boolean test(T t, U u, V v);
}
