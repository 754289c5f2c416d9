// Stand-in for GeckoLib 3: GeoBone (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.geo.render.built;

public class GeoBone {
}
