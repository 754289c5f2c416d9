// Stand-in for GeckoLib 3: AnimationProcessor, the model's bones by name; each tick runs the controllers' predicates.
package software.bernie.geckolib3.core.processor;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class AnimationProcessor<T extends IAnimatable> {
	public boolean reloadAnimations = false;
	private final List<IBone> modelRendererList = new ArrayList<>();
	private double lastTickValue = -1;
	private final IAnimatableModel animatedModel;

	public AnimationProcessor(IAnimatableModel animatedModel) {
		this.animatedModel = animatedModel;
	}

	/** tickAnimation: every controller of the instance runs its predicate */
	@SuppressWarnings("unchecked")
	public void tickAnimation(IAnimatable entity, Integer uniqueID, double seekTime, AnimationEvent event, Object parser, boolean crashWhenCantFindBone) {
		AnimationData manager = entity.getFactory().getOrCreateAnimationData(uniqueID);
		// In this stub each controller only runs process; the parser and crashWhenCantFindBone are
		// ignored and no bone is moved, rotated, scaled or reset, whereas GeckoLib applies the
		// keyframe values to the registered bones.
		for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
			if (reloadAnimations) {
				controller.markNeedsReload();
			}
			controller.process(seekTime, event);
		}
		this.reloadAnimations = false;
		this.lastTickValue = seekTime;
		manager.isFirstTick = false;
	}

	public IBone getBone(String boneName) {
		for (IBone bone : modelRendererList) {
			if (bone.getName().equals(boneName)) {
				return bone;
			}
		}
		return null;
	}

	public void registerModelRenderer(IBone modelRenderer) {
		modelRendererList.add(modelRenderer);
	}

	public void clearModelRendererList() {
		this.modelRendererList.clear();
	}

	public List<IBone> getModelRendererList() {
		return modelRendererList;
	}

	public double getLastTickValue() {
		return lastTickValue;
	}
}
