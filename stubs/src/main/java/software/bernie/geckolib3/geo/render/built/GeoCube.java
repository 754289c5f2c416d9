// Stand-in for GeckoLib 3: GeoCube, a cuboid of a bone (pivot, rotation, size and its quads).
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.math.vector.Vector3f;

public class GeoCube {
	public GeoQuad[] quads = new GeoQuad[6];
	public Vector3f pivot;
	public Vector3f rotation;
	public Vector3f size = new Vector3f(0.0F, 0.0F, 0.0F);
	public double inflate;
	public Boolean mirror;

	public GeoCube(Vector3f pivot, Vector3f rotation, Vector3f size) {
		this.pivot = pivot;
		this.rotation = rotation;
		this.size = size;
	}
}
