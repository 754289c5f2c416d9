// Stand-in for GeckoLib 3: GeoQuad, four vertices with a face normal.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;

public class GeoQuad {
	public GeoVertex[] vertices;
	public final Vector3f normal;
	public Direction direction;

	public GeoQuad(GeoVertex[] verticesIn, float u1, float v1, float uSize, float vSize, float texWidth, float texHeight, Boolean mirrorIn, Direction directionIn) {
		this.direction = directionIn;
		this.vertices = verticesIn;
		float u2 = u1 + uSize;
		float v2 = v1 + vSize;
		u1 /= texWidth;
		u2 /= texWidth;
		v1 /= texHeight;
		v2 /= texHeight;
		if (mirrorIn != null && mirrorIn) {
			vertices[0] = verticesIn[0].setTextureUV(u1, v1);
			vertices[1] = verticesIn[1].setTextureUV(u2, v1);
			vertices[2] = verticesIn[2].setTextureUV(u2, v2);
			vertices[3] = verticesIn[3].setTextureUV(u1, v2);
		} else {
			vertices[0] = verticesIn[0].setTextureUV(u2, v1);
			vertices[1] = verticesIn[1].setTextureUV(u1, v1);
			vertices[2] = verticesIn[2].setTextureUV(u1, v2);
			vertices[3] = verticesIn[3].setTextureUV(u2, v2);
		}
		// The normal is fixed at straight up here whatever directionIn is; GeckoLib takes it from
		// directionIn.
		this.normal = new Vector3f(0.0F, 1.0F, 0.0F);
	}
}
