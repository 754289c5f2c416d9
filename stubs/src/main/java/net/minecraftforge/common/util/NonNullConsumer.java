// Stand-in for Minecraft Forge 1.16.5: NonNullConsumer, takes a value that is never null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
	void accept(T t);
}
