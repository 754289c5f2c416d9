// Stand-in for Minecraft 1.16.5: MathHelper (float trig, floors, clamps, lerps).
package net.minecraft.util.math;

import java.util.Random;
import java.util.UUID;

public class MathHelper {
	public static final float field_180189_a = (float) Math.sqrt(2.0D);
	public static final float SQRT_2 = field_180189_a;

	/** sin (radians) */
	public static float func_76126_a(float f) {
		return (float) Math.sin(f);
	}

	/** cos (radians) */
	public static float func_76134_b(float f) {
		return (float) Math.cos(f);
	}

	public static float sin(float f) {
		return func_76126_a(f);
	}

	public static float cos(float f) {
		return func_76134_b(f);
	}

	/** sqrt(float) */
	public static float func_76129_c(float f) {
		return (float) Math.sqrt(f);
	}

	/** sqrt(double) */
	public static float func_76133_a(double d) {
		return (float) Math.sqrt(d);
	}

	public static float sqrt(float f) {
		return func_76129_c(f);
	}

	public static float sqrt(double d) {
		return func_76133_a(d);
	}

	/** floor(float) */
	public static int func_76141_d(float f) {
		int i = (int) f;
		return f < (float) i ? i - 1 : i;
	}

	/** floor(double) */
	public static int func_76128_c(double d) {
		int i = (int) d;
		return d < (double) i ? i - 1 : i;
	}

	public static int floor(double d) {
		return func_76128_c(d);
	}

	/** lfloor */
	public static long func_76124_d(double d) {
		long i = (long) d;
		return d < (double) i ? i - 1L : i;
	}

	/** abs(float) */
	public static float func_76135_e(float f) {
		return Math.abs(f);
	}

	/** abs(int) */
	public static int func_76130_a(int i) {
		return Math.abs(i);
	}

	/** ceil(float) */
	public static int func_76123_f(float f) {
		int i = (int) f;
		return f > (float) i ? i + 1 : i;
	}

	/** ceil(double) */
	public static int func_76143_f(double d) {
		int i = (int) d;
		return d > (double) i ? i + 1 : i;
	}

	public static int ceil(double d) {
		return func_76143_f(d);
	}

	/** clamp(int) */
	public static int func_76125_a(int v, int min, int max) {
		return v < min ? min : (v > max ? max : v);
	}

	/** clamp(float) */
	public static float func_76131_a(float v, float min, float max) {
		return v < min ? min : (v > max ? max : v);
	}

	/** clamp(double) */
	public static double func_151237_a(double v, double min, double max) {
		return v < min ? min : (v > max ? max : v);
	}

	public static int clamp(int v, int min, int max) {
		return func_76125_a(v, min, max);
	}

	public static float clamp(float v, float min, float max) {
		return func_76131_a(v, min, max);
	}

	public static double clamp(double v, double min, double max) {
		return func_151237_a(v, min, max);
	}

	/** clampedLerp */
	public static double func_151238_b(double lower, double upper, double slide) {
		if (slide < 0.0D) return lower;
		return slide > 1.0D ? upper : func_219803_d(slide, lower, upper);
	}

	/** absMax */
	public static double func_76132_a(double a, double b) {
		return Math.max(Math.abs(a), Math.abs(b));
	}

	/** intFloorDiv */
	public static int func_76137_a(int x, int y) {
		return Math.floorDiv(x, y);
	}

	/** nextInt(random, min, max), inclusive */
	public static int func_76136_a(Random random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	/** nextFloat(random, min, max) */
	public static float func_151240_a(Random random, float min, float max) {
		return min >= max ? min : random.nextFloat() * (max - min) + min;
	}

	/** nextDouble(random, min, max) */
	public static double func_82716_a(Random random, double min, double max) {
		return min >= max ? min : random.nextDouble() * (max - min) + min;
	}

	/** average */
	public static double func_76127_a(long[] values) {
		long sum = 0L;
		for (long l : values) sum += l;
		return (double) sum / (double) values.length;
	}

	/** epsilonEquals(float) */
	public static boolean func_180185_a(float a, float b) {
		return Math.abs(b - a) < 1.0E-5F;
	}

	/** epsilonEquals(double) */
	public static boolean func_219806_b(double a, double b) {
		return Math.abs(b - a) < (double) 1.0E-5F;
	}

	/** normalizeAngle(int) */
	public static int func_180184_b(int x, int y) {
		return Math.floorMod(x, y);
	}

	/** positiveModulo(float) */
	public static float func_188207_b(float x, float y) {
		return (x % y + y) % y;
	}

	/** positiveModulo(double) */
	public static double func_191273_b(double x, double y) {
		return (x % y + y) % y;
	}

	/** wrapDegrees(int) */
	public static int func_188209_b(int angle) {
		int i = angle % 360;
		if (i >= 180) i -= 360;
		if (i < -180) i += 360;
		return i;
	}

	/** wrapDegrees(float) */
	public static float func_76142_g(float value) {
		float f = value % 360.0F;
		if (f >= 180.0F) f -= 360.0F;
		if (f < -180.0F) f += 360.0F;
		return f;
	}

	/** wrapDegrees(double) */
	public static double func_76138_g(double value) {
		double d = value % 360.0D;
		if (d >= 180.0D) d -= 360.0D;
		if (d < -180.0D) d += 360.0D;
		return d;
	}

	public static float wrapDegrees(float value) {
		return func_76142_g(value);
	}

	public static double wrapDegrees(double value) {
		return func_76138_g(value);
	}

	/** degreesDifference */
	public static float func_203302_c(float a, float b) {
		return func_76142_g(b - a);
	}

	/** degreesDifferenceAbs */
	public static float func_203301_d(float a, float b) {
		return Math.abs(func_203302_c(a, b));
	}

	/** func_219800_b: approachDegrees to within a limit */
	public static float func_219800_b(float current, float target, float maxDelta) {
		float f = func_203302_c(current, target);
		return func_219801_c(current, current + f, maxDelta);
	}

	/** approach */
	public static float func_219801_c(float current, float target, float maxDelta) {
		maxDelta = Math.abs(maxDelta);
		return current < target ? func_76131_a(current + maxDelta, current, target) : func_76131_a(current - maxDelta, target, current);
	}

	/** getInt(String, int) */
	public static int func_82715_a(String s, int fallback) {
		try {
			return Integer.parseInt(s);
		} catch (Throwable t) {
			return fallback;
		}
	}

	/** smallestEncompassingPowerOfTwo */
	public static int func_151236_b(int value) {
		int i = value - 1;
		i |= i >> 1;
		i |= i >> 2;
		i |= i >> 4;
		i |= i >> 8;
		i |= i >> 16;
		return i + 1;
	}

	/** isPowerOfTwo */
	public static boolean func_151235_d(int value) {
		return value != 0 && (value & value - 1) == 0;
	}

	/** log2DeBruijn */
	public static int func_151241_e(int value) {
		int p = func_151235_d(value) ? value : func_151236_b(value);
		return Integer.numberOfTrailingZeros(p);
	}

	/** log2 */
	public static int func_151239_c(int value) {
		return func_151241_e(value) - (func_151235_d(value) ? 0 : 1);
	}

	/** rgb(float) */
	public static int func_180183_b(float r, float g, float b) {
		return func_180181_b(func_76141_d(r * 255.0F), func_76141_d(g * 255.0F), func_76141_d(b * 255.0F));
	}

	/** rgb(int) */
	public static int func_180181_b(int r, int g, int b) {
		return ((r << 8) + g << 8) + b;
	}

	/** frac(float) */
	public static float func_226164_h_(float f) {
		return f - (float) func_76141_d(f);
	}

	/** frac(double) */
	public static double func_181162_h(double d) {
		return d - (double) func_76124_d(d);
	}

	/** getPositionRandom / getCoordinateRandom */
	public static long func_180187_c(int x, int y, int z) {
		long l = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
		l = l * l * 42317861L + l * 11L;
		return l >> 16;
	}

	/** getRandomUUID(random) */
	public static UUID func_180182_a(Random rand) {
		long a = rand.nextLong() & -61441L | 16384L;
		long b = rand.nextLong() & 4611686018427387903L | Long.MIN_VALUE;
		return new UUID(a, b);
	}

	/** getRandomUUID */
	public static UUID func_188210_a() {
		return func_180182_a(new Random());
	}

	/** pct / inverse lerp */
	public static double func_233020_c_(double value, double start, double end) {
		return (value - start) / (end - start);
	}

	/** atan2 */
	public static double func_181159_b(double y, double x) {
		return Math.atan2(y, x);
	}

	public static double atan2(double y, double x) {
		return func_181159_b(y, x);
	}

	/** fastInvSqrt (float) */
	public static float func_226165_i_(float f) {
		return (float) (1.0D / Math.sqrt(f));
	}

	/** fastInvSqrt (double) */
	public static double func_181161_i(double d) {
		return 1.0D / Math.sqrt(d);
	}

	/** fastInvCubeRoot */
	public static float func_226166_j_(float f) {
		return (float) (1.0D / Math.cbrt(f));
	}

	/** hsvToRGB */
	public static int func_181758_c(float hue, float saturation, float value) {
		int c = java.awt.Color.HSBtoRGB(hue, saturation, value);
		return c & 0xFFFFFF;
	}

	/** hash */
	public static int func_188208_f(int value) {
		int i = value ^ value >>> 16;
		i = i * -2048144789;
		i = i ^ i >>> 13;
		i = i * -1028477387;
		return i ^ i >>> 16;
	}

	/** lerp(float) */
	public static float func_219799_g(float pct, float start, float end) {
		return start + pct * (end - start);
	}

	/** lerp(double) */
	public static double func_219803_d(double pct, double start, double end) {
		return start + pct * (end - start);
	}

	public static float lerp(float pct, float start, float end) {
		return func_219799_g(pct, start, end);
	}

	public static double lerp(double pct, double start, double end) {
		return func_219803_d(pct, start, end);
	}

	/** lerp2 */
	public static double func_219804_b(double x, double y, double a, double b, double c, double d) {
		return func_219803_d(y, func_219803_d(x, a, b), func_219803_d(x, c, d));
	}

	/** interpolateAngle */
	public static float func_219805_h(float pct, float start, float end) {
		return start + pct * func_76142_g(end - start);
	}

	/** signum */
	public static int func_219802_k(double d) {
		return d == 0.0D ? 0 : (d > 0.0D ? 1 : -1);
	}

	/** squareFloat */
	public static float func_233022_g_(float f) {
		return f * f;
	}

	/** lerp with int */
	public static int func_233021_e_(float pct, int start, int end) {
		return start + func_76141_d(pct * (float) (end - start));
	}
}
