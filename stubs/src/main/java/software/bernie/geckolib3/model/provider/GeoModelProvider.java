// Stand-in for GeckoLib 3: GeoModelProvider, gives the geo model and texture of an object.
package software.bernie.geckolib3.model.provider;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class GeoModelProvider<T> {
	public double seekTime;
	public double lastGameTickTime;
	public boolean shouldCrashOnMissing = false;

	/** the geo model at a location (read from the class path once; empty when there is no file) */
	public GeoModel getModel(ResourceLocation location) {
		return GeckoLibCache.getInstance().getOrLoadModel(location);
	}

	public abstract ResourceLocation getModelLocation(T object);

	public abstract ResourceLocation getTextureLocation(T object);
}
