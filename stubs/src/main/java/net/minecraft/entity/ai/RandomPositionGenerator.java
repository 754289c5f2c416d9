// Stand-in for Minecraft 1.16.5: RandomPositionGenerator (picks random reachable positions around a creature).
package net.minecraft.entity.ai;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Every overload runs one search of ten random offsets, ignoring air and angle arguments, and
 * keeps the best-weighted spot within home range; unlike Minecraft, no walkability or path-node
 * check is made.
 */
public class RandomPositionGenerator {
	@Nullable
	public static Vector3d func_75463_a(CreatureEntity entity, int xz, int y) {
		return findRandomTarget(entity, xz, y, null, 10);
	}

	@Nullable
	public static Vector3d getLandPos(CreatureEntity creature, int xz, int y) {
		return func_191377_b(creature, xz, y);
	}

	@Nullable
	public static Vector3d func_191377_b(CreatureEntity entity, int xz, int y) {
		return findRandomTarget(entity, xz, y, null, 10);
	}

	@Nullable
	public static Vector3d func_75464_a(CreatureEntity entity, int xz, int y, Vector3d targetVec) {
		Vector3d dir = targetVec.func_178788_d(entity.func_213303_ch());
		return findRandomTarget(entity, xz, y, dir, 10);
	}

	@Nullable
	public static Vector3d func_75461_b(CreatureEntity entity, int xz, int y, Vector3d targetVec) {
		Vector3d dir = entity.func_213303_ch().func_178788_d(targetVec);
		return findRandomTarget(entity, xz, y, dir, 10);
	}

	@Nullable
	public static Vector3d func_226338_a_(CreatureEntity entity, int xz, int y, int airY, Vector3d direction, double angle) {
		return findRandomTarget(entity, xz, y, direction, 10);
	}

	@Nullable
	public static Vector3d func_226340_a_(CreatureEntity entity, int xz, int y, Vector3d direction, float angle, int maxAirY, int minAirY) {
		return findRandomTarget(entity, xz, y, direction, 10);
	}

	@Nullable
	private static Vector3d findRandomTarget(CreatureEntity entity, int xz, int y, @Nullable Vector3d direction, int tries) {
		Random random = entity.func_70681_au();
		BlockPos base = entity.func_233580_cy_();
		Vector3d best = null;
		float bestWeight = Float.NEGATIVE_INFINITY;
		for (int i = 0; i < tries; ++i) {
			int dx = random.nextInt(2 * xz + 1) - xz;
			int dy = random.nextInt(2 * y + 1) - y;
			int dz = random.nextInt(2 * xz + 1) - xz;
			if (direction != null && dx * direction.field_72450_a + dz * direction.field_72449_c < 0.0D) {
				dx = -dx;
				dz = -dz;
			}
			BlockPos pos = base.func_177982_a(dx, dy, dz);
			if (!entity.func_213389_a(pos)) continue;
			float w = entity.func_180484_a(pos);
			if (w > bestWeight) {
				bestWeight = w;
				best = Vector3d.func_237492_c_(pos);
			}
		}
		return best;
	}
}
