// Stand-in for Minecraft 1.16.5: DimensionRenderInfo, per-dimension sky/cloud render settings (with Forge's render handlers).
package net.minecraft.client.world;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.DimensionType;
import net.minecraftforge.client.ICloudRenderHandler;

public class DimensionRenderInfo {
	private static final Map<DimensionType, DimensionRenderInfo> BY_TYPE = new IdentityHashMap<>();

	private final float cloudLevel;
	private final boolean hasGround;
	private ICloudRenderHandler cloudRenderHandler;

	public DimensionRenderInfo(float cloudLevel, boolean hasGround) {
		this.cloudLevel = cloudLevel;
		this.hasGround = hasGround;
	}

	/** forType: one info object per dimension type */
	public static DimensionRenderInfo func_243495_a(DimensionType dimensionTypeIn) {
		// Every type gets clouds at 128 here; Minecraft picks by the type's effects, giving the
		// Nether and End no cloud level.
		return BY_TYPE.computeIfAbsent(dimensionTypeIn, t -> new DimensionRenderInfo(128.0F, true));
	}

	/** getCloudLevel */
	public float func_239213_a_() {
		return this.cloudLevel;
	}

	/** hasGround */
	public boolean func_239217_c_() {
		return this.hasGround;
	}

	public ICloudRenderHandler getCloudRenderHandler() {
		return this.cloudRenderHandler;
	}

	public void setCloudRenderHandler(ICloudRenderHandler cloudRenderHandler) {
		this.cloudRenderHandler = cloudRenderHandler;
	}
}
