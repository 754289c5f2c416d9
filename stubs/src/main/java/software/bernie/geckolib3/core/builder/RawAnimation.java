// Stand-in for GeckoLib 3: RawAnimation, one queued animation name and its loop flag.
package software.bernie.geckolib3.core.builder;

import java.util.Objects;

public class RawAnimation {
	public String animationName;
	public Boolean loop;

	public RawAnimation(String animationName, Boolean loop) {
		this.animationName = animationName;
		this.loop = loop;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof RawAnimation)) {
			return false;
		}
		RawAnimation animation = (RawAnimation) obj;
		return Objects.equals(animation.loop, this.loop) && animation.animationName.equals(this.animationName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(animationName, loop);
	}
}
