// Stand-in for Minecraft Forge 1.16.5: ProjectileImpactEvent, fired when a projectile hits something; canceling makes it pass through.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ProjectileImpactEvent extends EntityEvent {
	private final RayTraceResult ray;

	public ProjectileImpactEvent(Entity entity, RayTraceResult ray) {
		super(entity);
		this.ray = ray;
	}

	public RayTraceResult getRayTraceResult() {
		return ray;
	}

	@Cancelable
	public static class Arrow extends ProjectileImpactEvent {
		private final AbstractArrowEntity arrow;

		public Arrow(AbstractArrowEntity arrow, RayTraceResult ray) {
			super(arrow, ray);
			this.arrow = arrow;
		}

		public AbstractArrowEntity getArrow() {
			return arrow;
		}
	}
}
