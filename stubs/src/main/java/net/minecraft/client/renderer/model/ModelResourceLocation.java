// Stand-in for Minecraft 1.16.5: ModelResourceLocation, a resource location with a model variant ("ns:path#variant").
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	/**
	 * A path with no '#' gets the variant "normal" in this stub, unlike Minecraft, which leaves
	 * the variant empty.
	 */
	public ModelResourceLocation(String pathIn) {
		this(pathIn.indexOf('#') >= 0 ? pathIn.substring(0, pathIn.indexOf('#')) : pathIn, pathIn.indexOf('#') >= 0 ? pathIn.substring(pathIn.indexOf('#') + 1) : "normal", true);
	}

	private ModelResourceLocation(String location, String variant, boolean split) {
		super(location);
		this.variant = variant.toLowerCase(java.util.Locale.ROOT);
	}

	public ModelResourceLocation(ResourceLocation location, String variantIn) {
		this(location.toString(), variantIn, true);
	}

	public ModelResourceLocation(String location, String variantIn) {
		this(location, variantIn, true);
	}

	/** getVariant */
	public String func_177518_c() {
		return this.variant;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof ModelResourceLocation && super.equals(other)) {
			return this.variant.equals(((ModelResourceLocation) other).variant);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + this.variant.hashCode();
	}

	@Override
	public String toString() {
		return super.toString() + '#' + this.variant;
	}
}
