// Stand-in for Minecraft 1.16.5: ConfiguredCarver (a carver with its configuration).
package net.minecraft.world.gen.carver;

public class ConfiguredCarver<WC> {
	public final Object field_222732_a;
	public final WC field_222733_b;

	public ConfiguredCarver(Object carver, WC config) {
		this.field_222732_a = carver;
		this.field_222733_b = config;
	}
}
