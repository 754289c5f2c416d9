// Stand-in for GeckoLib 3: AnimatedGeoModel, a geo model whose bones are animated by the animatable's controllers.
package software.bernie.geckolib3.model;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.IAnimatableModelProvider;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> implements IAnimatableModel<T>, IAnimatableModelProvider<T> {
	private final AnimationProcessor animationProcessor;
	private GeoModel currentModel;

	protected AnimatedGeoModel() {
		this.animationProcessor = new AnimationProcessor(this);
	}

	public void registerBone(GeoBone bone) {
		registerModelRenderer(bone);
		for (GeoBone childBone : bone.childBones) {
			registerBone(childBone);
		}
	}

	@Override
	public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
		this.getModel(this.getModelLocation(entity));
		AnimationData manager = entity.getFactory().getOrCreateAnimationData(uniqueID);
		if (manager.startTick == -1) {
			manager.startTick = getCurrentTick();
		}
		// The tick keeps advancing while the game is paused, and shouldPlayWhilePaused is never
		// read; GeckoLib advances it only when the game is not paused or that flag is set.
		manager.tick = getCurrentTick() - manager.startTick;
		double gameTick = manager.tick;
		this.seekTime = gameTick;
		AnimationEvent<T> predicate;
		if (customPredicate == null) {
			predicate = new AnimationEvent<T>(entity, 0, 0, 0, false, Collections.emptyList());
		} else {
			predicate = customPredicate;
		}
		predicate.animationTick = seekTime;
		animationProcessor.tickAnimation(entity, uniqueID, seekTime, predicate, GeckoLibCache.getInstance().parser, shouldCrashOnMissing);
	}

	@Override
	public AnimationProcessor getAnimationProcessor() {
		return this.animationProcessor;
	}

	public void registerModelRenderer(IBone modelRenderer) {
		animationProcessor.registerModelRenderer(modelRenderer);
	}

	@Override
	public Animation getAnimation(String name, IAnimatable animatable) {
		// Builds a new Animation from the name alone; GeckoLib looks the name up in the cached
		// animation file at getAnimationFileLocation.
		return new Animation(name, 0.0D, true);
	}

	/** the model at a location; its bones become the processor's bones when the model changes */
	@Override
	public GeoModel getModel(ResourceLocation location) {
		GeoModel model = super.getModel(location);
		if (model != currentModel) {
			this.animationProcessor.clearModelRendererList();
			for (GeoBone bone : model.topLevelBones) {
				registerBone(bone);
			}
			this.currentModel = model;
		}
		return model;
	}

	public IBone getBone(String boneName) {
		return this.animationProcessor.getBone(boneName);
	}

	@Override
	public double getCurrentTick() {
		Minecraft mc = Minecraft.func_71410_x();
		return mc.field_71441_e == null ? 0.0D : (double) mc.field_71441_e.func_82737_E();
	}

	public abstract ResourceLocation getAnimationFileLocation(T animatable);
}
