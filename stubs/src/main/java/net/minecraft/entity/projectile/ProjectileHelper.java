// Stand-in for Minecraft 1.16.5: ProjectileHelper (ray traces for projectiles).
package net.minecraft.entity.projectile;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public final class ProjectileHelper {
	/** The nearest entity (not the shooter) whose grown box the segment from start to end crosses. */
	@Nullable
	public static EntityRayTraceResult func_221269_a(World worldIn, Entity projectile, Vector3d startVec, Vector3d endVec, AxisAlignedBB boundingBox, Predicate<Entity> filter) {
		double best = Double.MAX_VALUE;
		Entity found = null;
		Vector3d hit = null;
		for (Entity entity : worldIn.func_175674_a(projectile, boundingBox, filter)) {
			AxisAlignedBB box = entity.func_174813_aQ().func_186662_g(0.3D);
			java.util.Optional<Vector3d> at = box.func_216365_b(startVec, endVec);
			if (at.isPresent()) {
				double d = startVec.func_72436_e(at.get());
				if (d < best) {
					best = d;
					found = entity;
					hit = at.get();
				}
			}
		}
		return found == null ? null : new EntityRayTraceResult(found, hit);
	}
}
