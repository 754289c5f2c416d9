// Stand-in for GeckoLib 3: AnimatedGeoModel (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.model;

public class AnimatedGeoModel<T> {
}
