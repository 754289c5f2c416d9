// Stand-in for GeckoLib 3: GeoItemRenderer (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.renderers.geo;

public class GeoItemRenderer<T> {
}
