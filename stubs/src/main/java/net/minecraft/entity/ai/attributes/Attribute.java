// Stand-in for Minecraft 1.16.5: Attribute (a named entity attribute with a default value).
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Holds a name, default and watch flag; clampValue passes values through unchanged, as Minecraft's
 * base class does.
 */
public class Attribute extends ForgeRegistryEntry<Attribute> {
	private final double defaultValue;
	private boolean shouldWatch;
	private final String attributeName;

	protected Attribute(String attributeName, double defaultValue) {
		this.defaultValue = defaultValue;
		this.attributeName = attributeName;
	}

	public double func_111110_b() {
		return this.defaultValue;
	}

	public double getDefaultValue() {
		return func_111110_b();
	}

	public boolean func_233756_b_() {
		return this.shouldWatch;
	}

	public Attribute func_233753_a_(boolean watch) {
		this.shouldWatch = watch;
		return this;
	}

	public Attribute setShouldWatch(boolean watch) {
		return func_233753_a_(watch);
	}

	public double func_111109_a(double value) {
		return value;
	}

	public double clampValue(double value) {
		return func_111109_a(value);
	}

	public String func_233754_c_() {
		return this.attributeName;
	}

	public String getAttributeName() {
		return this.attributeName;
	}
}
