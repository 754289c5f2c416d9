// Stand-in for Minecraft 1.16.5: ClippingHelper, the view frustum test (everything counts as visible here).
package net.minecraft.client.renderer.culling;

import net.minecraft.util.math.AxisAlignedBB;

public class ClippingHelper {
	private double cameraX;
	private double cameraY;
	private double cameraZ;

	/** setCameraPosition */
	public void func_228952_a_(double camX, double camY, double camZ) {
		this.cameraX = camX;
		this.cameraY = camY;
		this.cameraZ = camZ;
	}

	/** isBoundingBoxInFrustum */
	public boolean func_228957_a_(AxisAlignedBB aabbIn) {
		return true;
	}
}
