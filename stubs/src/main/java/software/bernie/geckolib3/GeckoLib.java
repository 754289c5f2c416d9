// Stand-in for GeckoLib 3: GeckoLib (skeleton: members added as the mod needs them).
package software.bernie.geckolib3;

public class GeckoLib {
}
