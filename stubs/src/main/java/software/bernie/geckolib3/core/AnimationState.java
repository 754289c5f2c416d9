// Stand-in for GeckoLib 3: AnimationState (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.core;

public class AnimationState {
	public static class Running {
	}
	public static class Stopped {
	}
	public static class Transitioning {
	}
}
