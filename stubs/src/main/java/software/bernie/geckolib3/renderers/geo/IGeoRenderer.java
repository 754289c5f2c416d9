// Stand-in for GeckoLib 3: IGeoRenderer (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.renderers.geo;

public interface IGeoRenderer<T> {
}
