// Stand-in for Minecraft 1.16.5: ProjectileHelper (ray traces for projectiles).
package net.minecraft.entity.projectile;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public final class ProjectileHelper {
	/** What a projectile meets on the path of its motion this tick: the first block not air, else the nearest entity the filter lets through before it, else a miss at the path's end. */
	public static RayTraceResult hitOnPath(Entity projectile, Predicate<Entity> filter) {
		Vector3d start = projectile.func_213303_ch();
		Vector3d motion = projectile.func_213322_ci();
		Vector3d end = start.func_178787_e(motion);
		RayTraceResult block = projectile.field_70170_p.func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, projectile));
		if (block.func_216346_c() != RayTraceResult.Type.MISS) end = block.func_216347_e();
		EntityRayTraceResult entity = func_221269_a(projectile.field_70170_p, projectile, start, end, projectile.func_174813_aQ().func_216361_a(motion).func_186662_g(1.0D), filter);
		return entity != null ? entity : block;
	}

	/** Forge's getWeaponHoldingHand: the main hand if its item is one the predicate takes, else the off hand. */
	public static Hand getWeaponHoldingHand(LivingEntity livingEntity, Predicate<Item> itemPredicate) {
		return itemPredicate.test(livingEntity.func_184614_ca().func_77973_b()) ? Hand.MAIN_HAND : Hand.OFF_HAND;
	}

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
