/*
 * Generic function interface taking three arguments and returning a value.
 */
package com.evravan.nightmarecraft.missions;

public interface TriFunction<P1, P2, P3, O> {
    O apply(P1 p1, P2 p2, P3 p3);
}
