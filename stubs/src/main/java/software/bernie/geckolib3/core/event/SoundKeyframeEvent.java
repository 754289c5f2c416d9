// Stand-in for GeckoLib 3: SoundKeyframeEvent (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.core.event;

public class SoundKeyframeEvent<T> {
}
