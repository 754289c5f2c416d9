// Stand-in for GeckoLib 3: GeoBlockRenderer (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.renderers.geo;

public class GeoBlockRenderer<T> {
}
