/*
 * Approximates sine and cosine of angles in degrees from 36000 precomputed entries, one per
 * hundredth of a degree.
 */
package com.evravan.nightmarecraft.util;

public class LookupTable
{
    private final static int precision = 100;
    private final static int modulus = precision * 360;
    private final static double[] sin = new double[modulus];
    static {
        for (int i = 0; i < sin.length; ++i) sin[i] = Math.sin(i * Math.PI / (modulus/2d));
    }
    private static double sinLookup(int n) {
        return (n >=0) ? sin[n % modulus] : -sin[-n % modulus];
    }
    public static double sin(double x) {
        // For example, sin(30) looks up index 3000, giving 0.5.
        return sinLookup((int)(x * precision + 0.5d));
    }

    public static double cos(double x) {
        return sinLookup((int)((x + 90) * precision + 0.5d));
    }
}
