// Stand-in for Minecraft 1.16.5: OverlayTexture, packs the hurt/white overlay coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture implements AutoCloseable {
	/** NO_OVERLAY */
	public static final int field_229196_a_ = func_229201_a_(0, 10);

	/** getU */
	public static int func_229199_a_(float u) {
		return (int) (u * 15.0F);
	}

	/** getV */
	public static int func_229202_a_(boolean hurt) {
		return hurt ? 3 : 10;
	}

	/** getPackedUV */
	public static int func_229201_a_(int u, int v) {
		return u | v << 16;
	}

	/** getPackedUV(float, boolean) */
	public static int func_229200_a_(float u, boolean hurt) {
		return func_229201_a_(func_229199_a_(u), func_229202_a_(hurt));
	}

	@Override
	public void close() {
	}
}
