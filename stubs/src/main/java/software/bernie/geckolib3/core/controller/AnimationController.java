// Stand-in for GeckoLib 3: AnimationController (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.core.controller;

public class AnimationController<T> {
	public static class ModelFetcher<T> {
	}
}
