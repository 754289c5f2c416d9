// Stand-in for GeckoLib 3: Animation, a named animation of an animation file (its length and loop flag).
package software.bernie.geckolib3.core.builder;

public class Animation {
	public String animationName;
	public Double animationLength;
	public boolean loop = true;

	public Animation() {
	}

	public Animation(String animationName, Double animationLength, boolean loop) {
		this.animationName = animationName;
		this.animationLength = animationLength;
		this.loop = loop;
	}
}
