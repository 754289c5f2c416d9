// Stand-in for GeckoLib 3: GeoVertex (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.geo.render.built;

public class GeoVertex {
}
