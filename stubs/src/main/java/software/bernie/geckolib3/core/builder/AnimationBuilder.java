// Stand-in for GeckoLib 3: AnimationBuilder (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.core.builder;

public class AnimationBuilder {
}
