// Stand-in for Minecraft Forge 1.16.5: ModelFile, a model location a block state or model can point at (existing, unchecked or being built).
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourcePackType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelFile {
	protected ResourceLocation location;

	protected ModelFile(ResourceLocation location) {
		this.location = location;
	}

	protected abstract boolean exists();

	public ResourceLocation getLocation() {
		assertExistence();
		return location;
	}

	/** the location without checking the file */
	public ResourceLocation getUncheckedLocation() {
		return location;
	}

	public void assertExistence() {
		if (!exists()) {
			throw new IllegalStateException("Model at " + location + " does not exist");
		}
	}

	public static class UncheckedModelFile extends ModelFile {
		public UncheckedModelFile(String location) {
			this(new ResourceLocation(location));
		}

		public UncheckedModelFile(ResourceLocation location) {
			super(location);
		}

		@Override
		protected boolean exists() {
			return true;
		}
	}

	public static class ExistingModelFile extends ModelFile {
		private final ExistingFileHelper existingHelper;

		public ExistingModelFile(ResourceLocation location, ExistingFileHelper existingHelper) {
			super(location);
			this.existingHelper = existingHelper;
		}

		@Override
		protected boolean exists() {
			if (getUncheckedLocation().func_110623_a().contains(".")) {
				return existingHelper.exists(getUncheckedLocation(), ResourcePackType.CLIENT_RESOURCES, "", "models");
			}
			return existingHelper.exists(getUncheckedLocation(), ResourcePackType.CLIENT_RESOURCES, ".json", "models");
		}
	}
}
