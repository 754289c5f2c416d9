// Stand-in for Minecraft 1.16.5: RayTraceContext (start, end and modes of a block ray trace).
package net.minecraft.util.math;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
	private final Vector3d startVec;
	private final Vector3d endVec;
	/**
	 * Kept but never read here; Minecraft uses both modes to choose the shapes a trace tests.
	 */
	private final RayTraceContext.BlockMode blockMode;
	private final RayTraceContext.FluidMode fluidMode;
	@Nullable
	private final Entity entity;

	public RayTraceContext(Vector3d startVec, Vector3d endVec, RayTraceContext.BlockMode blockMode, RayTraceContext.FluidMode fluidMode, @Nullable Entity entity) {
		this.startVec = startVec;
		this.endVec = endVec;
		this.blockMode = blockMode;
		this.fluidMode = fluidMode;
		this.entity = entity;
	}

	/** getEndVec */
	public Vector3d func_222250_a() {
		return this.endVec;
	}

	/** getStartVec */
	public Vector3d func_222253_b() {
		return this.startVec;
	}

	@Nullable
	public Entity getEntity() {
		return this.entity;
	}

	public enum BlockMode {
		COLLIDER,
		OUTLINE,
		VISUAL;
	}

	public enum FluidMode {
		NONE,
		SOURCE_ONLY,
		ANY;
	}
}
