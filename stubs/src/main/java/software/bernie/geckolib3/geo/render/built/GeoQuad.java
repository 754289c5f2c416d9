// Stand-in for GeckoLib 3: GeoQuad (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.geo.render.built;

public class GeoQuad {
}
