// Stand-in for GeckoLib 3: GeoLayerRenderer (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.renderers.geo;

public class GeoLayerRenderer<T> {
}
