// Stand-in for Minecraft 1.16.5: MathHelper (float trig, floors, clamps, lerps).
package net.minecraft.util.math;

import java.util.Random;
import java.util.UUID;

public class MathHelper {

	/** sin (radians) */
	public static float func_76126_a(float f) {
		// Calls Math.sin directly, whereas Minecraft reads a 65536-entry sine table, so results
		// here can differ slightly from the game's.
		return (float) Math.sin(f);
	}

	/** cos (radians) */
	public static float func_76134_b(float f) {
		// Calls Math.cos directly, whereas Minecraft reads the same 65536-entry sine table at a
		// shifted index, so results can differ slightly from the game's.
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

	/** abs(float) */
	public static float func_76135_e(float f) {
		return Math.abs(f);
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

	/** nextInt(random, min, max), inclusive */
	public static int func_76136_a(Random random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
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

	/** atan2 */
	public static double func_181159_b(double y, double x) {
		// Calls Math.atan2, whereas Minecraft's atan2 is its own table-based approximation, so
		// results can differ slightly from the game's.
		return Math.atan2(y, x);
	}

	public static double atan2(double y, double x) {
		return func_181159_b(y, x);
	}

	/** fastInvSqrt (float) */
	public static float func_226165_i_(float f) {
		// Computes the exact reciprocal square root, whereas Minecraft uses the bit-shift
		// approximation followed by one Newton step, so the game's value is slightly off from this
		// one.
		return (float) (1.0D / Math.sqrt(f));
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
}
