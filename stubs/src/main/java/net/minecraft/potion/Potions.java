// Stand-in for Minecraft 1.16.5: Potions (the vanilla potions the mod names).
package net.minecraft.potion;

public class Potions {
	/** EMPTY */
	public static final Potion field_185229_a = register("empty", new Potion());
	/** WATER */
	public static final Potion field_185230_b = register("water", new Potion());
	/**
	 * Keys here are field names, not vanilla potion names.
	 */
	public static final Potion field_185246_r = register("field_185246_r", new Potion(new EffectInstance(Effects.field_76421_d, 1800)));
	public static final Potion field_185249_u = register("field_185249_u", new Potion(new EffectInstance(Effects.field_76428_l, 900)));
	public static final Potion field_185219_B = register("field_185219_b", new Potion(new EffectInstance(Effects.field_76437_t, 1800)));

	private static Potion register(String key, Potion potion) {
		potion.setRegistryName("minecraft", key);
		net.minecraftforge.registries.ForgeRegistries.POTION_TYPES.register(potion);
		return potion;
	}
}
