// Stand-in for GeckoLib 3: AnimationController, runs its predicate each tick and keeps the animation it was given.
package software.bernie.geckolib3.core.controller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.function.Function;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.RawAnimation;
import software.bernie.geckolib3.core.event.SoundKeyframeEvent;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
	private static final List<ModelFetcher<?>> modelFetchers = new ArrayList<>();

	protected T animatable;
	protected IAnimationPredicate<T> animationPredicate;
	private final String name;
	protected AnimationState animationState = AnimationState.Stopped;
	public double transitionLengthTicks;
	public double animationSpeed = 1.0D;
	private ISoundListener<T> soundListener;
	private IParticleListener<T> particleListener;
	private ICustomInstructionListener<T> customInstructionListener;
	protected Queue<Animation> animationQueue = new LinkedList<>();
	protected Animation currentAnimation;
	protected AnimationBuilder currentAnimationBuilder = new AnimationBuilder();
	protected boolean shouldResetTick = false;
	private boolean needsAnimationReload = false;
	private int predicateCalls;

	public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLengthTicks = transitionLengthTicks;
		this.animationPredicate = animationPredicate;
	}

	public static void addModelFetcher(ModelFetcher<?> fetcher) {
		modelFetchers.add(fetcher);
	}

	public static void removeModelFetcher(ModelFetcher<?> fetcher) {
		modelFetchers.remove(fetcher);
	}

	/** the model the registered fetchers find for an animatable, or null */
	public static IAnimatableModel<?> fetchModel(IAnimatable animatable) {
		for (ModelFetcher<?> fetcher : modelFetchers) {
			IAnimatableModel<?> model = fetcher.apply(animatable);
			if (model != null) {
				return model;
			}
		}
		return null;
	}

	/** takes a new animation queue; the same queue again keeps the current one running */
	public void setAnimation(AnimationBuilder builder) {
		if (builder == null || builder.getRawAnimationList().isEmpty()) {
			this.animationState = AnimationState.Stopped;
			this.currentAnimation = null;
			this.currentAnimationBuilder = builder == null ? new AnimationBuilder() : builder;
			return;
		}
		if (!builder.getRawAnimationList().equals(this.currentAnimationBuilder.getRawAnimationList()) || this.needsAnimationReload) {
			this.animationQueue.clear();
			for (RawAnimation raw : builder.getRawAnimationList()) {
				// No model is fetched: each animation gets length 0, and loop true when the raw
				// flag is null; GeckoLib loads them from the model and does nothing when it finds
				// none.
				this.animationQueue.add(new Animation(raw.animationName, 0.0D, raw.loop == null || raw.loop));
			}
			this.currentAnimationBuilder = builder;
			this.currentAnimation = this.animationQueue.peek();
			this.shouldResetTick = true;
			// GeckoLib always enters Transitioning here; this stub skips to Running when the
			// transition length is 0.
			this.animationState = this.transitionLengthTicks > 0 ? AnimationState.Transitioning : AnimationState.Running;
			this.needsAnimationReload = false;
		} else if (this.animationState == AnimationState.Transitioning) {
			this.animationState = AnimationState.Running;
		}
	}

	/** runs the predicate for this tick; STOP stops the controller */
	public void process(double tick, AnimationEvent<T> event) {
		event.setController(this);
		this.predicateCalls++;
		PlayState state = this.animationPredicate.test(event);
		if (state == PlayState.STOP) {
			this.animationState = AnimationState.Stopped;
		} else if (this.animationState == AnimationState.Stopped && this.currentAnimation != null) {
			this.animationState = AnimationState.Running;
		}
	}

	public int getPredicateCalls() {
		return predicateCalls;
	}

	public String getName() {
		return name;
	}

	public Animation getCurrentAnimation() {
		return currentAnimation;
	}

	public AnimationState getAnimationState() {
		return animationState;
	}

	public AnimationBuilder getCurrentAnimationBuilder() {
		return currentAnimationBuilder;
	}

	public void setAnimationPredicate(IAnimationPredicate<T> animationPredicate) {
		this.animationPredicate = animationPredicate;
	}

	public void registerSoundListener(ISoundListener<T> soundListener) {
		this.soundListener = soundListener;
	}

	public void registerParticleListener(IParticleListener<T> particleListener) {
		this.particleListener = particleListener;
	}

	public void registerCustomInstructionListener(ICustomInstructionListener<T> customInstructionListener) {
		this.customInstructionListener = customInstructionListener;
	}

	/** hands a sound keyframe to the sound listener */
	public void fireSoundKeyframe(double tick, String sound) {
		if (this.soundListener != null) {
			this.soundListener.playSound(new SoundKeyframeEvent<>(this.animatable, tick, sound, this));
		}
	}

	public void markNeedsReload() {
		this.needsAnimationReload = true;
	}

	public void clearAnimationCache() {
		this.currentAnimationBuilder = new AnimationBuilder();
	}

	@FunctionalInterface
	public interface IAnimationPredicate<P extends IAnimatable> {
		PlayState test(AnimationEvent<P> event);
	}

	@FunctionalInterface
	public interface ISoundListener<A extends IAnimatable> {
		void playSound(SoundKeyframeEvent<A> event);
	}

	@FunctionalInterface
	public interface IParticleListener<A extends IAnimatable> {
		void summonParticle(Object event);
	}

	@FunctionalInterface
	public interface ICustomInstructionListener<A extends IAnimatable> {
		void executeInstruction(Object event);
	}

	@FunctionalInterface
	public interface ModelFetcher<T> extends Function<IAnimatable, IAnimatableModel<T>> {
	}
}
