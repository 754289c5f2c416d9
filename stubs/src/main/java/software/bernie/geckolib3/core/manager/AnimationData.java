// Stand-in for GeckoLib 3: AnimationData, the controllers (by name) of one animatable instance.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
	/**
	 * The map's values are plain Objects in this stub, unlike GeckoLib, where each bone name maps
	 * to a pair of the bone and its snapshot.
	 */
	private final Map<String, Object> boneSnapshotCollection = new HashMap<>();
	private final LinkedHashMap<String, AnimationController> animationControllers = new LinkedHashMap<>();
	private double resetTickLength = 1.0D;
	public double tick;
	public boolean isFirstTick = true;
	public Double startTick = -1.0D;
	public boolean shouldPlayWhilePaused = false;

	public AnimationController addAnimationController(AnimationController value) {
		return this.animationControllers.put(value.getName(), value);
	}

	public LinkedHashMap<String, AnimationController> getAnimationControllers() {
		return animationControllers;
	}

	public Map<String, Object> getBoneSnapshotCollection() {
		return boneSnapshotCollection;
	}

	public double getResetSpeed() {
		return resetTickLength;
	}

	public void setResetSpeedInTicks(double resetTickLength) {
		this.resetTickLength = resetTickLength < 0 ? 0 : resetTickLength;
	}
}
