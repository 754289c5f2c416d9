// Stand-in for GeckoLib 3: AnimationProcessor (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.core.processor;

public class AnimationProcessor<T> {
}
