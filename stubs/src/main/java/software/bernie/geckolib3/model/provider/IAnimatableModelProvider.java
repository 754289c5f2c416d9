// Stand-in for GeckoLib 3: IAnimatableModelProvider, gives the animation file of an object.
package software.bernie.geckolib3.model.provider;

import net.minecraft.util.ResourceLocation;

public interface IAnimatableModelProvider<E> {
	ResourceLocation getAnimationFileLocation(E animatable);
}
