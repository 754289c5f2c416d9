// Stand-in for GeckoLib 3: AnimationBuilder, the queue of animations a controller should play.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
	private final List<RawAnimation> animationList = new ArrayList<>();

	public AnimationBuilder addAnimation(String animationName, Boolean shouldLoop) {
		animationList.add(new RawAnimation(animationName, shouldLoop));
		return this;
	}

	public AnimationBuilder addAnimation(String animationName) {
		animationList.add(new RawAnimation(animationName, null));
		return this;
	}

	public AnimationBuilder addRepeatingAnimation(String animationName, int timesToRepeat) {
		for (int i = 0; i < timesToRepeat; i++) {
			// One repeat queues a looping animation here; GeckoLib adds every repeat with loop
			// false.
			addAnimation(animationName, timesToRepeat == 1);
		}
		return this;
	}

	public AnimationBuilder clearAnimations() {
		animationList.clear();
		return this;
	}

	public List<RawAnimation> getRawAnimationList() {
		return animationList;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof AnimationBuilder && ((AnimationBuilder) obj).animationList.equals(this.animationList);
	}

	@Override
	public int hashCode() {
		return animationList.hashCode();
	}
}
