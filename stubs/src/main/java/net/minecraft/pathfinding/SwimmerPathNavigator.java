// Stand-in for Minecraft 1.16.5: SwimmerPathNavigator (navigator for swimming mobs).
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SwimmerPathNavigator extends PathNavigator {
	public SwimmerPathNavigator(MobEntity entitylivingIn, World worldIn) {
		super(entitylivingIn, worldIn);
	}

	@Override
	protected PathFinder func_179679_a(int maxVisitedNodes) {
		this.field_179695_a = new SwimNodeProcessor(false);
		this.field_179695_a.func_186317_a(true);
		return new PathFinder(this.field_179695_a, maxVisitedNodes);
	}

	@Override
	protected boolean func_75485_k() {
		// Always true here, while the game updates only in liquid or for mobs that may breach.
		return true;
	}

	@Override
	protected Vector3d func_75502_i() {
		return new Vector3d(this.field_75515_a.func_226277_ct_(), this.field_75515_a.func_226278_cu_(), this.field_75515_a.func_226281_cx_());
	}
}
