// Stand-in for Minecraft 1.16.5: LightTexture, packs block and sky light into one int.
package net.minecraft.client.renderer;

public class LightTexture implements AutoCloseable {
	/** packLight */
	public static int func_228451_a_(int blockLight, int skyLight) {
		return blockLight << 4 | skyLight << 20;
	}

	/** getLightBlock */
	public static int func_228450_a_(int packedLight) {
		return packedLight >> 4 & 65535;
	}

	/** getLightSky */
	public static int func_228454_b_(int packedLight) {
		return packedLight >> 20 & 65535;
	}

	/** enableLightmap */
	public void func_205109_c() {
	}

	/** disableLightmap */
	public void func_205108_b() {
	}

	@Override
	public void close() {
	}
}
