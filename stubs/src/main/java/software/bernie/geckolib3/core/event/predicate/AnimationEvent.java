// Stand-in for GeckoLib 3: AnimationEvent (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.core.event.predicate;

public class AnimationEvent<T> {
}
