// Stand-in for GeckoLib 3: KeyframeEvent, a keyframe reached by a controller.
package software.bernie.geckolib3.core.event;

import software.bernie.geckolib3.core.controller.AnimationController;

public abstract class KeyframeEvent<T> {
	private final T entity;
	private final double animationTick;
	private final AnimationController controller;

	public KeyframeEvent(T entity, double animationTick, AnimationController controller) {
		this.entity = entity;
		this.animationTick = animationTick;
		this.controller = controller;
	}

	public double getAnimationTick() {
		return animationTick;
	}

	public T getEntity() {
		return entity;
	}

	public AnimationController getController() {
		return controller;
	}
}
