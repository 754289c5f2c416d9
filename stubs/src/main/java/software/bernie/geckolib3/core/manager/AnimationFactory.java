// Stand-in for GeckoLib 3: AnimationFactory (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.core.manager;

public class AnimationFactory {
}
