/*
 * Checks LookupTable's degree-based sine and cosine against known values within 0.001, on both
 * sides of zero and at a full turn.
 */
package com.evravan.nightmarecraft.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LookupTableTest {

	@Test
	void sineAndCosineFollowTheCircleOnBothSidesOfZero() {
		assertEquals(0.5, LookupTable.sin(30), 1e-3);
		assertEquals(-0.5, LookupTable.sin(-30), 1e-3);
		assertEquals(1.0, LookupTable.cos(0), 1e-3);
		assertEquals(-1.0, LookupTable.cos(180), 1e-3);
		assertEquals(0.0, LookupTable.sin(360), 1e-3);
	}
}
