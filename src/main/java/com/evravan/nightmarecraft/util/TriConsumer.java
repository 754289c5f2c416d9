package com.evravan.nightmarecraft.util;

/**
 * Similar to {@link java.util.function.BiConsumer} but this also contains a third argument.
 *
 * @see java.util.function.BiConsumer
 */
@FunctionalInterface
public interface TriConsumer<A, B, C>
{
	/**
	 * Having a single abstract method lets lambdas with three arguments implement this interface.
	 */
	void accept(A a, B b, C c);
}
