// Stand-in for Minecraft 1.16.5: LightType (sky or block light).
package net.minecraft.world;

public enum LightType {
	SKY(15), BLOCK(0);

	public final int field_77198_c;

	private LightType(int defaultLight) {
		this.field_77198_c = defaultLight;
	}
}
