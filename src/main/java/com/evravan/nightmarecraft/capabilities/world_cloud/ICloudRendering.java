/*
 * Interface for the per-world cloud area list, implemented by CloudRenderingCapability.
 */
package com.evravan.nightmarecraft.capabilities.world_cloud;

import java.util.List;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

public interface ICloudRendering
{
	/**
	 * Takes two coordinates from each BlockPos and passes them as minX, maxX, minZ, maxZ, so the
	 * pair can be given in either order.
	 */
	default void addArea(String name, BlockPos min, BlockPos max)
	{
		addArea(name, min.func_177958_n(), max.func_177958_n(), min.func_177952_p(), max.func_177952_p());
	}

	void addArea(String name, int minX, int maxX, int minZ, int maxZ);

	void addArea(CloudRenderingCapability.Area area);

	List<CloudRenderingCapability.Area> getAreas();

	void setAreas(List<CloudRenderingCapability.Area> areas);

	CompoundNBT write();

	void read(CompoundNBT compound);
}
