// Stand-in for GeckoLib 3: GeoVertex, a vertex position with its texture coordinates.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.math.vector.Vector3f;

public class GeoVertex {
	public final Vector3f position;
	public float textureU;
	public float textureV;

	public GeoVertex(float x, float y, float z) {
		this.position = new Vector3f(x, y, z);
	}

	public GeoVertex(double x, double y, double z) {
		this((float) x, (float) y, (float) z);
	}

	public GeoVertex setTextureUV(float texU, float texV) {
		return new GeoVertex(this.position, texU, texV);
	}

	public GeoVertex(Vector3f posIn, float texU, float texV) {
		this.position = posIn;
		this.textureU = texU;
		this.textureV = texV;
	}
}
