package com.evravan.nightmarecraft.entities.helpers.laser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.network.server.PacketLaserParticles;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Point-sampled rays for lasers, beams and sweeps: the points of a segment, whether a block
 * blocks them, which living entities they pass through, and a laser that damages those entities
 * and shows itself to the clients.
 */
public class RayTraceHelper {

	/** Length of a laser fired along a direction rather than at a point. */
	public static final double LASER_MAX_DIST = 30.0D;

	/**
	 * Points from start to end, both included, `precision` points per block. With stopAtBlock the
	 * list ends at the first point inside a block that blocks movement (that point included).
	 */
	public static List<Vector3d> getRayTracePoints(World world, Vector3d start, Vector3d end, double precision, boolean stopAtBlock) {
		List<Vector3d> points = new ArrayList<>();
		double dist = start.func_72438_d(end);
		int steps = Math.max(1, (int) Math.ceil(dist * Math.max(precision, 1.0E-3D)));
		Vector3d step = end.func_178788_d(start).func_186678_a(1.0D / steps);
		Vector3d current = start;
		for (int i = 0; i <= steps; i++) {
			points.add(current);
			if (stopAtBlock && isBlocking(world, current)) {
				break;
			}
			current = current.func_178787_e(step);
		}
		return points;
	}

	/** True if any point lies inside a block that blocks movement. */
	public static boolean isBlockBlocking(World world, List<Vector3d> points) {
		for (Vector3d point : points) {
			if (isBlocking(world, point)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isBlocking(World world, Vector3d point) {
		return world.func_180495_p(new BlockPos(point)).func_185904_a().func_76230_c();
	}

	/**
	 * The living entities, other than caster, whose box holds one of the points, each once, in the
	 * order the ray reaches them. A non-null onHit is called for each; only those it accepts are
	 * returned.
	 */
	public static List<LivingEntity> hitEntityInRay(LivingEntity caster, List<Vector3d> points, Predicate<LivingEntity> onHit) {
		List<LivingEntity> result = new ArrayList<>();
		if (points.isEmpty()) return result;
		World world = caster.field_70170_p;
		AxisAlignedBB area = boxAround(points).func_186662_g(2.0D);
		List<LivingEntity> candidates = world.func_217357_a(LivingEntity.class, area);
		List<LivingEntity> seen = new ArrayList<>();
		for (Vector3d point : points) {
			for (LivingEntity e : candidates) {
				if (e == caster || seen.contains(e)) continue;
				if (e.func_174813_aQ().func_72318_a(point)) {
					seen.add(e);
					if (onHit == null || onHit.test(e)) {
						result.add(e);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Fires a laser from start to end: every living entity it passes (accepted by canHit) takes
	 * damage from shooter and is left with hurtResistance ticks of invulnerability, so a laser
	 * held on it keeps hurting. With showParticles the clients of the dimension draw the beam
	 * from data and color. Returns the entities hit.
	 */
	public static List<LivingEntity> fireLaser(LivingEntity shooter, Vector3d start, Vector3d end, double precision, boolean stopAtBlock, double damage,
			boolean showParticles, int hurtResistance, LaserParticlesData data, Vector3d color, Predicate<LivingEntity> canHit) {
		World world = shooter.field_70170_p;
		List<Vector3d> points = getRayTracePoints(world, start, end, precision, stopAtBlock);
		List<LivingEntity> hit = hitEntityInRay(shooter, points, canHit);
		if (!world.field_72995_K) {
			for (LivingEntity e : hit) {
				e.field_70172_ad = 0;
				e.func_70097_a(DamageSource.func_76358_a(shooter), (float) damage);
				e.field_70172_ad = hurtResistance;
			}
			if (showParticles) {
				Vector3d last = points.get(points.size() - 1);
				int pr = Math.max(1, (int) Math.round(precision));
				PacketLaserParticles packet = data == null ? new PacketLaserParticles(start, last, color, pr)
						: new PacketLaserParticles(start, last, color, pr, data.spaceout, data.nb, data.size);
				EntityHelper.sendPacket(world, packet);
			}
		}
		return hit;
	}

	private static AxisAlignedBB boxAround(List<Vector3d> points) {
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, minZ = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
		for (Vector3d p : points) {
			minX = Math.min(minX, p.field_72450_a);
			minY = Math.min(minY, p.field_72448_b);
			minZ = Math.min(minZ, p.field_72449_c);
			maxX = Math.max(maxX, p.field_72450_a);
			maxY = Math.max(maxY, p.field_72448_b);
			maxZ = Math.max(maxZ, p.field_72449_c);
		}
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}
}
