// Stand-in for GeckoLib 3: RenderUtils (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.util;

public class RenderUtils {
}
