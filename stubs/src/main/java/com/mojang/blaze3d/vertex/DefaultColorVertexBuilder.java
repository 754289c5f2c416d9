// Stand-in for Minecraft 1.16.5: DefaultColorVertexBuilder, a vertex builder with an optional fixed colour.
package com.mojang.blaze3d.vertex;

public abstract class DefaultColorVertexBuilder implements IVertexBuilder {
	protected boolean field_227855_a_ = false;
	protected int field_227856_b_ = 255;
	protected int field_227857_c_ = 255;
	protected int field_227858_d_ = 255;
	protected int field_227859_e_ = 255;

	/** fixedColor */
	public void func_225611_b_(int red, int green, int blue, int alpha) {
		field_227856_b_ = red;
		field_227857_c_ = green;
		field_227858_d_ = blue;
		field_227859_e_ = alpha;
		field_227855_a_ = true;
	}
}
