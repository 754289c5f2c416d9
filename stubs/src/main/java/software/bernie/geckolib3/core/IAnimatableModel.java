// Stand-in for GeckoLib 3: IAnimatableModel, a model that animates an animatable's bones.
package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;

public interface IAnimatableModel<E> {
	default double getCurrentTick() {
		return (double) System.nanoTime() / 1000000L / 50.0D;
	}

	default void setLivingAnimations(E entity, Integer uniqueID) {
		this.setLivingAnimations(entity, uniqueID, null);
	}

	void setLivingAnimations(E entity, Integer uniqueID, AnimationEvent customPredicate);

	AnimationProcessor getAnimationProcessor();

	Animation getAnimation(String name, IAnimatable animatable);

	default void setMolangQueries(IAnimatable animatable, double currentTick) {
	}
}
