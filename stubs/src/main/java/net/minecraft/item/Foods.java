// Stand-in for Minecraft 1.16.5: Foods (vanilla food values the mod reuses).
package net.minecraft.item;

public class Foods {
	/** COOKED_COD */
	public static final Food field_221433_i = new Food.Builder().func_221456_a(5).func_221454_a(0.6F).func_221453_d();
	/** MUSHROOM_STEW */
	public static final Food field_221447_w = new Food.Builder().func_221456_a(6).func_221454_a(0.6F).func_221453_d();
}
