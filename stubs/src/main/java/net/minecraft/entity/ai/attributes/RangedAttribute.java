// Stand-in for Minecraft 1.16.5: RangedAttribute (an attribute clamped to [min, max]).
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
	private double minimumValue;
	private double maximumValue;

	public RangedAttribute(String attributeName, double defaultValue, double minimumValueIn, double maximumValueIn) {
		super(attributeName, defaultValue);
		this.minimumValue = minimumValueIn;
		this.maximumValue = maximumValueIn;
		if (minimumValueIn > maximumValueIn) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
		if (defaultValue < minimumValueIn) throw new IllegalArgumentException("Default value cannot be lower than minimum value!");
		if (defaultValue > maximumValueIn) throw new IllegalArgumentException("Default value cannot be bigger than maximum value!");
	}

	public double func_233773_a_() {
		return this.minimumValue;
	}

	public double func_233774_b_() {
		return this.maximumValue;
	}

	@Override
	public double func_111109_a(double value) {
		// A NaN value comes back as NaN here, whereas Minecraft's RangedAttribute returns the
		// minimum for NaN.
		return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
	}
}
