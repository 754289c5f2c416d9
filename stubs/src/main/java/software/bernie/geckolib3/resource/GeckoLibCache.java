// Stand-in for GeckoLib 3: GeckoLibCache (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.resource;

public class GeckoLibCache {
}
