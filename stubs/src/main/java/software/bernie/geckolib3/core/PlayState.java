// Stand-in for GeckoLib 3: PlayState (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.core;

public class PlayState {
}
